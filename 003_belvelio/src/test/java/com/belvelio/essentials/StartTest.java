/*
 * Starts the MIDlet, waits for the splash screen and then the menu, and checks that fire there
 * opens the game screen.
 */
package com.belvelio.essentials;

import org.junit.Test;

public class StartTest {

    @Test
    public void startBillboardHandsBackToTheSplashThenTheMenu() {
        Midlet midlet = Host.start();
        Host.waitForScreen(midlet, SplashScreen.class, 3000);
        MenuScreen menu = Host.waitForScreen(midlet, MenuScreen.class, 15000);
        menu.keyPressed(-5);
        Host.waitForScreen(midlet, DrawAll.class, 3000);
    }
}
