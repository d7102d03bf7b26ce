/*
 * Plays the game on a started MIDlet by sending key codes and touches to the DrawAll canvas and by
 * holding coins, enemies and nitrous on the player. It then checks the score, level, lives, power
 * state and game STATE that result. The MIDlet starts once for the class. Before each test
 * Host.play returns the game canvas, whose drawableObjects supplies the player and the drawable
 * arrays, read by field name through Host.get.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.drawables.Player;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    /**
     * Shared by every test, because the MIDlet is started only once, in start().
     */
    static Midlet midlet;
    DrawAll game;
    DrawableObjects objects;

    @BeforeClass
    public static void start() {
        midlet = Host.start();
        Host.waitForScreen(midlet, MenuScreen.class, 15000);
    }

    @Before
    public void play() {
        game = Host.play(midlet);
        objects = game.drawableObjects;
    }

    Object first(String objectsArray) {
        return ((Object[]) Host.get(objects, objectsArray))[0];
    }

    int posX(Object drawable) {
        return (Integer) Host.get(drawable, "posX");
    }

    /** Holds a coin, enemy or nitrous on the player until the game shows it has met it. */
    void putOnPlayer(String what, Object drawable, java.util.function.BooleanSupplier seen) {
        long end = System.currentTimeMillis() + 3000;
        while (!seen.getAsBoolean()) {
            assertTrue(what + " never met the player", System.currentTimeMillis() < end);
            // The 4 pixel offset puts the drawable inside the player's area. It is reapplied on
            // every pass because the world keeps scrolling it away.
            Host.set(drawable, "posX", objects.player.posX + 4);
            Host.set(drawable, "posY", objects.player.posY + 4);
            Host.sleep(10);
        }
    }

    @Test
    public void readyWaitsThenOkFloatsUpAndTheWorldScrollsLeft() {
        // With no key pressed, the game stays in INTRO_STATE, still there after 300 ms.
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        Host.sleep(300);
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        final Object coin = first("points");
        final Object enemy = first("enemies");
        final Object nitrous = first("nitrous");
        final Object background = Host.get(objects, "background");
        final int coinX = posX(coin), enemyX = posX(enemy), nitrousX = posX(nitrous);
        final int backgroundX = ((int[]) Host.get(background, "tunnelBgX"))[0];

        // The first -5 leaves the intro for RESUME_STATE. The second -5, held until keyReleased,
        // lifts the player by more than 20 pixels, and releasing it lets the player drop by more
        // than 20.
        game.keyPressed(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        game.keyPressed(-5);
        final int ground = objects.player.posY;
        Host.waitUntil("the player to float up", 2000, () -> objects.player.posY < ground - 20);
        game.keyReleased(-5);
        final int high = objects.player.posY;
        Host.waitUntil("the player to fall", 2000, () -> objects.player.posY > high + 20);
        // Every tracked x, the background's included, must be smaller than at the start, so the
        // world moved left during the flight.
        assertTrue(posX(coin) < coinX);
        assertTrue(posX(enemy) < enemyX);
        assertTrue(posX(nitrous) < nitrousX);
        assertTrue(((int[]) Host.get(background, "tunnelBgX"))[0] < backgroundX);
    }

    @Test
    public void aCoinAddsTwoAndEachHundredIsALevelUpBehindTheMidBillboard() {
        game.keyPressed(-5);
        putOnPlayer("a coin", first("points"), () -> DrawableObjects.score > 0);
        // From a score of 0, one coin gives 2.
        assertEquals(2, DrawableObjects.score);

        // From 98, a second coin reaches 100. That must raise the level to 2, with 3 enemies, 5
        // coins and 2 nitrous, and the game must come back paused on the canvas.
        DrawableObjects.score = 98;
        putOnPlayer("a coin", ((Object[]) Host.get(objects, "points"))[1], () -> DrawableObjects.score > 98);
        assertEquals(100, DrawableObjects.score);
        Host.waitUntil("the next level", 2000, () -> DrawableObjects.level == 2);
        assertEquals(3, DrawableObjects.maxEnemy);
        assertEquals(5, DrawableObjects.maxPoints);
        assertEquals(2, DrawableObjects.maxNos);
        Host.waitUntil("the mid billboard to hand back, paused", 3000, () -> DrawAll.STATE == DrawAll.PAUSE_STATE);
        assertTrue(Host.current(midlet) == game);
    }

    @Test
    public void enemiesTakeLivesThenTheGameIsOverAndTheHighScoreStored() {
        game.keyPressed(-5);
        // The first enemy hit clears life[0], leaves life[1] set, and play goes on in
        // RESUME_STATE.
        putOnPlayer("an enemy", first("enemies"), () -> !DrawableObjects.life[0]);
        assertFalse(DrawableObjects.life[0]);
        assertTrue(DrawableObjects.life[1]);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);

        // With every life cleared and the score above HIGH_SCORE, the next hit must end the game
        // and store the score as a decimal string under HIGH_SCORE.
        for (int i = 0; i < DrawableObjects.life.length; i++) {
            DrawableObjects.life[i] = false;
        }
        DrawableObjects.score = DrawableObjects.HIGH_SCORE + 10;
        putOnPlayer("an enemy", ((Object[]) Host.get(objects, "enemies"))[1], () -> DrawAll.STATE == DrawAll.GAME_OVER);
        assertEquals(DrawAll.GAME_OVER, DrawAll.STATE);
        assertEquals("" + DrawableObjects.score, rms_counter.Get("HIGH_SCORE"));
        assertEquals(DrawableObjects.score, DrawableObjects.HIGH_SCORE);

        // A -5 after game over restarts with score 0, level 1, life[0] restored and the game
        // paused, and the canvas must still be current 300 ms later.
        game.keyPressed(-5);
        assertEquals(0, DrawableObjects.score);
        assertEquals(1, DrawableObjects.level);
        assertTrue(DrawableObjects.life[0]);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.sleep(300);
        assertTrue(Host.current(midlet) == game);
    }

    @Test
    public void nitrousGivesTurboForAboutFourSeconds() {
        game.keyPressed(-5);
        putOnPlayer("a nitrous", first("nitrous"), () -> Player.PLAYER_POWER_STATE == Player.PLAYER_POWER_NOS);
        // Timing starts once the power state is NOS. nosSpeed must become 1 within 500 ms, and the
        // static nosWidth must shrink by more than 5 within a second. The turbo must end within 8
        // seconds but after more than 3, leaving nosSpeed at 0.
        long start = System.currentTimeMillis();
        assertEquals(Player.PLAYER_POWER_NOS, Player.PLAYER_POWER_STATE);
        Host.waitUntil("faster scrolling", 500, () -> DrawableObjects.nosSpeed == 1);
        final int full = (Integer) Host.get(DrawableObjects.class, "nosWidth");
        Host.waitUntil("the turbo bar to shrink", 1000, () -> (Integer) Host.get(DrawableObjects.class, "nosWidth") < full - 5);
        Host.waitUntil("the turbo to end", 8000, () -> Player.PLAYER_POWER_STATE == Player.PLAYER_POWER_NORMAL);
        long took = System.currentTimeMillis() - start;
        assertTrue("turbo lasted " + took + " ms", took > 3000);
        assertEquals(0, DrawableObjects.nosSpeed);
    }

    @Test
    public void pauseResumeLeaveAndBackToTheMenu() {
        game.keyPressed(-5);
        // -6 toggles between PAUSE_STATE and RESUME_STATE, and so does a touch on the bottom-left
        // pixel.
        game.keyPressed(-6);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.keyPressed(-6);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        game.pointerPressed(1, game.getHeight() - 1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.pointerPressed(1, game.getHeight() - 1);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);

        // Showing any other screen, here a Form, must pause the game within 3 seconds. -7 then
        // returns to the menu with the state still paused.
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(new Form("call"));
        Host.waitUntil("leaving to pause", 3000, () -> DrawAll.STATE == DrawAll.PAUSE_STATE);
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(game);
        Host.waitForScreen(midlet, DrawAll.class, 3000);
        game.keyPressed(-7);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);

        // A fresh game is left by a touch released at the bottom-right corner, again ending on the
        // menu in PAUSE_STATE.
        play();
        game.keyPressed(-5);
        game.pointerReleased(game.getWidth() - 1, game.getHeight() - 1);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
    }
}
