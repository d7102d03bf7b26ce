/*
 * Stand-in for the Vserv ad SDK (vAdEngine): no ad network is reached here.
 * The MIDlet's side of the full-screen billboard: called back when a billboard is done.
 */
package vAdEngine;

public interface VservInterface {

    public void constructorMainApp();

    public void startMainApp();

    public void resumeMainApp();
}
