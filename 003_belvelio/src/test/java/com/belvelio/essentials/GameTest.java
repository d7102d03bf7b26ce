/*
 * Plays the running game as a user would, with key codes, taps and swipes, and waits on its own
 * timer for the results. The tests cover platform changes, coins and level up with the ad screen,
 * lives and game over with the stored high score, turbo from nitrous, pause and the way back to
 * the menu. Each test first goes back to the menu and presses Play, so it starts from a fresh
 * game. Addresses the game asks the phone to open are collected by Host.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.drawables.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    static Midlet midlet;
    DrawAll game;
    DrawableObjects objects;
    int w;
    int h;

    @BeforeClass
    public static void start() {
        midlet = Host.start();
        Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }

    @Before
    public void play() {
        // Host.play goes through the menu each time, so a test inherits no state from the previous
        // one.
        game = Host.play(midlet);
        objects = game.drawableObjects;
        w = game.getWidth();
        h = game.getHeight();
        // opened is static and shared, so it is cleared before each test counts its own addresses.
        Host.opened.clear();
    }

    Object[] all(String name) {
        return (Object[]) Host.get(objects, name);
    }

    int posX(Object drawable) {
        return (Integer) Host.get(drawable, "posX");
    }

    /** Holds a coin, enemy or nitrous on the player's platform, at the player, until the game shows it has met it. */
    void putOnPlayer(String what, Object drawable, java.util.function.BooleanSupplier seen) {
        long end = System.currentTimeMillis() + 3000;
        while (!seen.getAsBoolean()) {
            assertTrue(what + " never met the player", System.currentTimeMillis() < end);
            Host.set(drawable, "posX", objects.player.posX + 4);
            Host.set(drawable, "posY", objects.player.posY);
            Host.sleep(10);
        }
    }

    @Test
    public void thePlayerChangesPlatformWhileEverythingComesFromTheRight() {
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        // A new game starts in the intro state with the player on the middle platform, 1.
        assertEquals(1, objects.player.posY);
        final Object coin = all("points")[0];
        final Object enemy = all("enemies")[0];
        final Object nitrous = all("nitrous")[0];
        final int coinX = posX(coin), enemyX = posX(enemy), nitrousX = posX(nitrous);
        String[] kinds = {"points", "enemies", "nitrous"};
        for (int k = 0; k < kinds.length; k++) {
            Object[] drawables = all(kinds[k]);
            for (int i = 0; i < drawables.length; i++) {
                int path = (Integer) Host.get(drawables[i], "posY");
                assertTrue(kinds[k] + " on platform " + path, path >= 0 && path < 3);
                assertTrue(posX(drawables[i]) >= w);
            }
        }
        // Fire starts the run, then up and down move one platform each, clamped to 0 and 2.
        game.keyPressed(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        game.keyPressed(-1);
        assertEquals(0, objects.player.posY);
        game.keyPressed(-1);
        assertEquals(0, objects.player.posY);
        game.keyPressed(-2);
        game.keyPressed(-2);
        game.keyPressed(-2);
        assertEquals(2, objects.player.posY);

        // A swipe up longer than h / 8 moves one platform up. With h 320, a release 42 px higher
        // moves the player and one 38 px higher does not.
        game.pointerPressed(w / 2, h / 2);
        game.pointerReleased(w / 2, h / 2 - h / 8 - 2);
        assertEquals(1, objects.player.posY);
        game.pointerPressed(w / 2, h / 2);
        game.pointerReleased(w / 2, h / 2 - h / 8 + 2);
        assertEquals(1, objects.player.posY);

        Host.waitUntil("everything to scroll left", 2000,
                () -> posX(coin) < coinX && posX(enemy) < enemyX && posX(nitrous) < nitrousX);
    }

    @Test
    public void aCoinAddsTwoAndEachHundredLaysOutTheNextLevelThenTheAdScreen() {
        game.keyPressed(-5);
        putOnPlayer("a coin", all("points")[0], () -> DrawableObjects.score > 0);
        assertEquals(2, DrawableObjects.score);
        DrawableObjects.score = 98;
        // At 98, one more coin of 2 reaches 100, which brings on the next level.
        putOnPlayer("a coin", all("points")[1], () -> DrawableObjects.score > 98);
        assertEquals(100, DrawableObjects.score);
        Host.waitUntil("the next level", 2000, () -> DrawableObjects.level == 2);
        // 4 enemies matches the second row of the level table in RulesTest.
        assertEquals(4, DrawableObjects.maxEnemy);
        Host.waitUntil("the ad screen", 3000, () -> DrawAll.CURRENT_SCREEN == DrawAll.IN_APP_ADD_SCREEN);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        // The right soft key leaves the ad screen for the game, which stays paused.
        game.keyPressed(-7);
        assertEquals(DrawAll.GAME_SCREEN, DrawAll.CURRENT_SCREEN);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);

        game.In_App_Update();
        // The left soft key on the ad screen asks the phone to open one address and returns to the
        // game.
        game.keyPressed(-6);
        assertEquals("[http://www.appmaker.example]", Host.opened.toString());
        assertEquals(DrawAll.GAME_SCREEN, DrawAll.CURRENT_SCREEN);

        game.In_App_Update();
        Host.sleep(200);
        // skipY is 2 px below the centred image, the row where the test taps at both edges of the
        // screen.
        int skipY = h / 2 + MenuScreen.lolz.getHeight() / 2 + 2;
        game.pointerPressed(w - 2, skipY);
        game.pointerReleased(w - 2, skipY);
        assertEquals(DrawAll.GAME_SCREEN, DrawAll.CURRENT_SCREEN);
        // A tap at the right edge returns to the game without opening anything, while a press at
        // the left edge opens a second address.
        assertEquals(1, Host.opened.size());
        game.In_App_Update();
        Host.sleep(200);
        game.pointerPressed(2, skipY);
        assertEquals(2, Host.opened.size());
        assertEquals(DrawAll.GAME_SCREEN, DrawAll.CURRENT_SCREEN);
    }

    @Test
    public void enemiesTakeLivesThenTheGameIsOverAndANewGameWaitsReady() {
        game.keyPressed(-5);
        putOnPlayer("an enemy", all("enemies")[0], () -> !DrawableObjects.life[0]);
        assertFalse(DrawableObjects.life[0]);
        assertTrue(DrawableObjects.life[1]);
        // With every life cleared, the next enemy ends the game.
        for (int i = 0; i < DrawableObjects.life.length; i++) {
            DrawableObjects.life[i] = false;
        }
        // A score above the stored best must be written to the record store and copied to
        // HIGH_SCORE.
        DrawableObjects.score = DrawableObjects.HIGH_SCORE + 10;
        putOnPlayer("an enemy", all("enemies")[1], () -> DrawAll.STATE == DrawAll.GAME_OVER);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        assertEquals("" + DrawableObjects.score, rms_counter.Get("HIGH_SCORE"));
        assertEquals(DrawableObjects.score, DrawableObjects.HIGH_SCORE);
        // A tap on the game-over screen sets up a new game in intro with the score at 0 and the
        // lives back.
        game.pointerPressed(w / 2, h / 2);
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        assertEquals(0, DrawableObjects.score);
        assertTrue(DrawableObjects.life[0]);
    }

    @Test
    public void nitrousGivesTurboForAboutFourSeconds() {
        game.keyPressed(-5);
        putOnPlayer("a nitrous", all("nitrous")[0], () -> Player.PLAYER_STATE == Player.PLAYER_NOS);
        long start = System.currentTimeMillis();
        assertEquals(Player.PLAYER_NOS, Player.PLAYER_STATE);
        Host.waitUntil("faster scrolling", 500, () -> DrawableObjects.nosSpeed == 1);
        // nosWidth is a static field, so it is read through the class rather than an instance.
        final int full = (Integer) Host.get(DrawableObjects.class, "nosWidth");
        Host.waitUntil("the turbo bar to shrink", 1000, () -> (Integer) Host.get(DrawableObjects.class, "nosWidth") < full - 5);
        Host.waitUntil("the turbo to end", 8000, () -> Player.PLAYER_STATE == Player.PLAYER_NORMAL);
        long took = System.currentTimeMillis() - start;
        // The 3 s lower bound fits the timer's turbo of about 4000 ms worth of ticks.
        assertTrue("turbo lasted " + took + " ms", took > 3000);
        assertEquals(0, DrawableObjects.nosSpeed);
    }

    @Test
    public void pauseBannersAndBackToTheMenu() {
        game.keyPressed(-5);
        // The left soft key and a tap on the bottom left corner each toggle between pause and
        // resume.
        game.keyPressed(-6);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.keyPressed(-6);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        game.pointerPressed(1, h - 1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.pointerPressed(1, h - 1);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);

        // Right pauses the game, fire then opens one address, and left resumes.
        game.keyPressed(-4);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.keyPressed(-5);
        assertEquals("[http://www.gamemaker.example]", Host.opened.toString());
        game.keyPressed(-3);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // The right soft key goes back to the menu and leaves the game paused.
        game.keyPressed(-7);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);

        // A fresh game is started here because this test has left the game for the menu.
        play();
        game.keyPressed(-5);
        game.pointerPressed(w - 1, h - 1);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);
    }
}
