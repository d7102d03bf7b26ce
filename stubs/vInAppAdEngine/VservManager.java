/*
 * Stand-in for the Vserv ad SDK (vInAppAdEngine): no ad network is reached here.
 * Holds the banner configuration; there is nothing to connect to.
 */
package vInAppAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
    }
}
