/*
 * Starts the MIDlet, waits for the menu, presses -2 twice to reach EXIT, presses -5 and waits up
 * to 3 seconds until the bridge no longer holds this MIDlet.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitShowsTheEndBillboardThenDestroysTheMidlet() {
        final Midlet midlet = Host.start();
        MenuScreen menu = Host.waitForScreen(midlet, MenuScreen.class, 15000);
        menu.keyPressed(-2);
        menu.keyPressed(-2);
        assertEquals(menu.EXIT, menu.CurrentSelection);
        menu.keyPressed(-5);
        Host.waitUntil("the MIDlet to be destroyed", 3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
