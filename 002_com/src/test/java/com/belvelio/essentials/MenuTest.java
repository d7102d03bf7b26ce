/*
 * Drives the menu of the game MIDlet running in MicroEmulator. It checks that the options screen
 * paints the disclaimer heading one font row above its text. It checks that the help text scrolls
 * and that a corner tap returns to the menu with Play selected. It checks that the sound item
 * silences and restores the insect sound, and that Exit ends the MIDlet. The MIDlet and menu start
 * once for the whole class, so both tests share one running menu.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.resource_manager.SettingsManager;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

    static Midlet midlet;
    static MenuScreen menu;

    @BeforeClass
    public static void start() {
        // Host.start runs the MIDlet, and the wait gives it up to 15 s to pass its opening
        // screens.
        midlet = Host.start();
        menu = Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }

    @Test
    public void theDisclaimerHeadingStandsOneRowAboveItsText() {
        Options options = (Options) Host.get(menu, "OScreen");
        final Map<String, Integer> rowY = new HashMap<String, Integer>();
        // This Graphics only records the last y at which each string was drawn, so painting needs
        // no real screen.
        options.paint(new Graphics() {
            public void setColor(int rgb) {
            }

            public void setClip(int x, int y, int width, int height) {
            }

            public void drawImage(javax.microedition.lcdui.Image image, int x, int y, int anchor) {
            }

            public void drawString(String text, int x, int y, int anchor) {
                rowY.put(text, y);
            }
        });
        int heading = rowY.get(options.DisclaimerArray[0]);
        assertEquals(rowY.get(options.DisclaimerArray[1]) - options.font.getHeight(), heading);
    }

    @Test
    public void optionsScrollFlyKillersTextAndSoundOffStartsNothingThenExit() {
        // Down, then fire, opens the options screen, which the test then reads through its private
        // field.
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        final Options options = (Options) Host.get(menu, "OScreen");
        assertTrue(options.HelpText.indexOf("kill bug s") > 0);
        final int first = options.ReduceHieghtBy;
        // ReduceHieghtBy grows as the help text scrolls, so it must pass its first value by more
        // than 5 within 2 s.
        Host.waitUntil("the text to scroll", 2000, () -> options.ReduceHieghtBy > first + 5);
        // A release on the bottom right pixel leaves options for the menu, with the selection back
        // on Play.
        menu.pointerReleased(menu.getWidth() - 1, menu.getHeight() - 1);
        assertEquals(menu.MENU_SCREEN, menu.CURRENT_SCREEN);
        assertEquals(menu.PLAY, menu.CurrentSelection);

        Player insects = (Player) Host.get(midlet.objsound, "soundInsects");
        menu.CurrentSelection = menu.SOUND;
        // Selecting the sound item toggles the setting, so this press turns sound off and the one
        // further down turns it back on.
        menu.keyPressed(-5);
        assertFalse(SettingsManager.isSoundOn());
        // With sound off, play(2) must leave the insect player unstarted; after the second toggle
        // the same call starts it.
        midlet.objsound.play(2);
        assertTrue(insects.getState() != Player.STARTED);
        menu.keyPressed(-5);
        midlet.objsound.play(2);
        assertEquals(Player.STARTED, insects.getState());

        menu.CurrentSelection = menu.EXIT;
        menu.keyPressed(-5);
        // Exit only counts once the emulator's current MIDlet is no longer this one.
        Host.waitUntil("the MIDlet to be destroyed", 3000, () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
