/*
 * Starts the MIDlet and requires the splash screen within 3 seconds, still current 4 seconds
 * later, and then replaced by the menu within 15 seconds.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startBillboardHandsBackToTheSplashThenTheMenu() {
        Midlet midlet = Host.start();
        Host.waitForScreen(midlet, SplashScreen.class, 3000);
        Host.sleep(4000);
        assertTrue("the splash shows for its whole time", Host.current(midlet) instanceof SplashScreen);
        Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }
}
