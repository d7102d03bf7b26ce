/*
 * Stand-in for the Vserv ad SDK (vInAppAdEngine): no ad network is reached here.
 * Told whether a banner request brought an ad.
 */
package vInAppAdEngine;

public interface VservAdListener {

    public void vservAdReceived(Object obj);

    public void vservAdFailed(Object obj);
}
