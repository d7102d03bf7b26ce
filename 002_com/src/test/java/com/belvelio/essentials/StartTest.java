/*
 * Starts the MIDlet and waits for the splash screen, then checks that a banner was requested and
 * sound set up before the menu appears.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class StartTest {

    @Test
    public void startBillboardBuildsTheScreensShowsTheSplashAsksForABannerThenTheMenu() {
        Midlet midlet = Host.start();
        Host.waitForScreen(midlet, SplashScreen.class, 3000);
        assertNotNull("a banner was asked for", midlet.vservAdBanner);
        assertNotNull(midlet.objsound);
        Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }
}
