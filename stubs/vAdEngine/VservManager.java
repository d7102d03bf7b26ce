/*
 * Stand-in for the Vserv ad SDK (vAdEngine): no ad network is reached here.
 * The full-screen billboard shows no ad and hands control back to the MIDlet
 * as the SDK does when a billboard is skipped: "start" builds and starts the
 * application, "mid" resumes it, "end" ends the MIDlet.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        String showAt = (String) config.get("showAt");
        if ("start".equals(showAt)) {
            ((VservInterface) midlet).constructorMainApp();
            ((VservInterface) midlet).startMainApp();
        } else if ("mid".equals(showAt)) {
            ((VservInterface) midlet).resumeMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
