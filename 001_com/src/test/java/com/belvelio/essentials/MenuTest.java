/*
 * Exercises the menu canvas of a MIDlet started once for the class: moving the selection, opening
 * items by key and by touch, the scrolling options text, the sound and vibrate switches, and the
 * addresses that get opened. Before each test, showMenu returns to the menu, records the canvas
 * size and empties Host.opened.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.resource_manager.SettingsManager;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    static Midlet midlet;
    static MenuScreen menu;
    int w;
    int h;

    @BeforeClass
    public static void start() {
        midlet = Host.start();
        menu = Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }

    @Before
    public void showMenu() {
        midlet.showMenu();
        menu.CURRENT_SCREEN = menu.MENU_SCREEN;
        w = menu.getWidth();
        h = menu.getHeight();
        Host.opened.clear();
    }

    @Test
    public void upAndDownMoveThroughEveryItemAndWrap() {
        // From the selection showMenu leaves, each -2 adds one and wraps from 7 to 0, so there are
        // eight items. Two -1 presses from 1 pass 0 and wrap to the last item, BOTTOM_ADVERT.
        int[] down = {2, 3, 4, 5, 6, 7, 0, 1};
        for (int i = 0; i < down.length; i++) {
            menu.keyPressed(-2);
            assertEquals(down[i], menu.CurrentSelection);
        }
        menu.keyPressed(-1);
        menu.keyPressed(-1);
        assertEquals(menu.BOTTOM_ADVERT, menu.CurrentSelection);
    }

    @Test
    public void touchingAnItemSelectsAndOpensIt() {
        // Item height is the larger side divided by 8. Four items with three 5 pixel gaps are
        // centred vertically, and the touch lands in the middle of the second item. For a 240 by
        // 320 screen: itemH is 40, top is 160 - 175/2 = 73, and the touch y is 73 + 40 + 5 + 20 =
        // 138.
        int itemH = (int) (Math.max(w, h) / 8.0);
        int top = h / 2 - (itemH * 4 + 5 * 3) / 2;
        menu.pointerPressed(w / 2, top + itemH + 5 + itemH / 2);
        menu.pointerReleased(w / 2, top + itemH + 5 + itemH / 2);
        assertEquals(menu.OPTIONS, menu.CurrentSelection);
        assertEquals(menu.OPTION_SCREEN, menu.CURRENT_SCREEN);
    }

    @Test
    public void optionsTextScrollsUpAndBackReturnsToPlay() {
        menu.keyPressed(-2);
        menu.keyPressed(-5);
        assertEquals(menu.OPTION_SCREEN, menu.CURRENT_SCREEN);
        // ReduceHieghtBy of the OScreen field must grow by more than 5 within 2 seconds as the
        // text scrolls.
        final Options options = (Options) Host.get(menu, "OScreen");
        final int first = options.ReduceHieghtBy;
        Host.waitUntil("the text to scroll", 2000, () -> options.ReduceHieghtBy > first + 5);
        // Both -7 and a touch released at the bottom-right corner leave the options for the menu
        // with PLAY selected.
        menu.keyPressed(-7);
        assertEquals(menu.MENU_SCREEN, menu.CURRENT_SCREEN);
        assertEquals(menu.PLAY, menu.CurrentSelection);

        menu.CurrentSelection = menu.OPTIONS;
        menu.keyPressed(-5);
        menu.pointerReleased(w - 1, h - 1);
        assertEquals(menu.MENU_SCREEN, menu.CURRENT_SCREEN);
        assertEquals(menu.PLAY, menu.CurrentSelection);
    }

    @Test
    public void soundAndVibrateToggleTheirSettingAndIcon() {
        // The test expects sound to be on when it begins. With sound off, FRAME_SOUND must be 0
        // and play(1) must leave the selection player not started. A second -5 turns sound on,
        // sets FRAME_SOUND to 1, and play(1) then starts the player.
        Player selection = (Player) Host.get(midlet.objsound, "soundSelection");
        menu.CurrentSelection = menu.SOUND;
        menu.keyPressed(-5);
        assertFalse(SettingsManager.isSoundOn());
        assertEquals(0, Host.get(menu, "FRAME_SOUND"));
        midlet.objsound.stop();
        midlet.objsound.play(1);
        assertTrue("with sound off nothing starts", selection.getState() != Player.STARTED);
        menu.keyPressed(-5);
        assertTrue(SettingsManager.isSoundOn());
        assertEquals(1, Host.get(menu, "FRAME_SOUND"));
        midlet.objsound.play(1);
        assertEquals(Player.STARTED, selection.getState());

        // Vibrate follows the same pattern through FRAME_VIBRATION.
        menu.CurrentSelection = menu.VIBRATE;
        menu.keyPressed(-5);
        assertFalse(SettingsManager.isVibrateOn());
        assertEquals(0, Host.get(menu, "FRAME_VIBRATION"));
        menu.keyPressed(-5);
        assertTrue(SettingsManager.isVibrateOn());
        assertEquals(1, Host.get(menu, "FRAME_VIBRATION"));
    }

    @Test
    public void privacyPolicyAndBannersOpenTheirAddress() {
        // -5 on the policy item opens its address. Touches released at the middle of the top and
        // of the bottom each open the banner address, recorded in that order.
        menu.CurrentSelection = menu.policy_sel;
        menu.keyPressed(-5);
        menu.pointerReleased(w / 2, 1);
        menu.pointerReleased(w / 2, h - 1);
        assertEquals("[http://www.appmaker.example/privacy-policy.html, http://www.studio.example, http://www.studio.example]",
                Host.opened.toString());
    }
}
