/*
 * Stand-in for the Vserv ad SDK (vInAppAdEngine): no ad network is reached here.
 * A banner request: there is never an ad to be had, so the listener is told
 * it failed, and the ad has no type, content or action.
 */
package vInAppAdEngine;

public class VservAd {

    public boolean hasAction = false;
    private VservAdListener listener;

    public VservAd(VservAdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        listener.vservAdFailed(this);
    }

    public String getAdType() {
        return null;
    }

    public Object getAd() {
        return null;
    }

    public void handleAdAction() {
    }
}
