/*
 * Checks rules of the insect game's drawables by calling them directly: how reset lays out insects
 * per level, how an Insects object moves and turns, how the Finger is kept inside the field, and
 * how lives and the high score behave. It also covers a Sound without resources and the saving and
 * restoring of settings. The DrawableObjects comes from the game screen of a MIDlet started once.
 */
package com.belvelio.drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.essentials.Host;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.rms_counter;
import com.belvelio.resource_manager.SettingsManager;

import common.Common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    static DrawableObjects objects;

    @BeforeClass
    public static void start() {
        Midlet midlet = Host.start();
        objects = (DrawableObjects) Host.get(Host.get(midlet, "gameScreen"), "drawableObjects");
    }

    @Test
    public void eachLevelHasOneInsectMoreFromFourUpToTenAllAboveTheScreen() {
        // Level n draws 3 + n insects, capped at 10. level is set to n - 1 before reset().
        int[] sizes = {4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 10};
        for (int level = 1; level <= sizes.length; level++) {
            DrawableObjects.level = level - 1;
            objects.reset();
            assertEquals("level " + level, sizes[level - 1], DrawableObjects.toDraw);
            for (int i = 0; i < DrawableObjects.toDraw; i++) {
                // Each new insect is alive, above the top edge, and horizontally on screen.
                assertTrue(objects.insect[i].posY < 0);
                assertTrue(objects.insect[i].posX >= 0 && objects.insect[i].posX < Common.SCREEN_WIDTH);
                assertEquals(Insects.ALIVE, objects.insect[i].DEAD_OR_ALIVE);
            }
        }
    }

    @Test
    public void insectsBounceOffTheSidesAndLeaveDownwards() {
        Insects insect = objects.insect[0];
        insect.posY = Common.SCREEN_HEIGHT / 2;
        // Set far below the SCREEN_HEIGHT / 6 that aChangeOfDirectionCanTurnRightDownOrLeft uses
        // to force a direction choice.
        insect.countChangeDirection = -1000;
        insect.STATE = insect.LEFT;
        insect.posX = 0;
        // At x 0, moving left flips the insect to RIGHT. One pixel short of the right edge, moving
        // right flips it to LEFT.
        insect.move();
        assertEquals(insect.RIGHT, insect.STATE);
        insect.posX = Common.SCREEN_WIDTH - insect.spriteBug.getWidth() - 1;
        insect.move();
        assertEquals(insect.LEFT, insect.STATE);
        insect.posX = Common.SCREEN_WIDTH / 2;
        // With countMoveOut reset, a quarter of the screen height of moves must switch the insect
        // to DOWN. After that, each move adds 1 to posY.
        insect.countMoveOut = 0;
        for (int i = 0; i < Common.SCREEN_HEIGHT / 4; i++) {
            insect.move();
        }
        assertEquals(insect.DOWN, insect.STATE);
        int y = insect.posY;
        insect.move();
        assertEquals(y + 1, insect.posY);
    }

    @Test
    public void aChangeOfDirectionCanTurnRightDownOrLeft() {
        objects.reset();
        Insects insect = objects.insect[0];
        java.util.Set<Integer> chosen = new java.util.HashSet<Integer>();
        for (int i = 0; i < 100; i++) {
            insect.posX = Common.SCREEN_WIDTH / 2;
            insect.posY = Common.SCREEN_HEIGHT / 2;
            insect.boolMoveOut = false;
            insect.countMoveOut = 0;
            insect.STATE = insect.LEFT;
            // This count makes the next move choose a direction. Over 100 tries, RIGHT, DOWN and
            // LEFT must all occur, and nothing else.
            insect.countChangeDirection = Common.SCREEN_HEIGHT / 6;
            insect.move();
            chosen.add(insect.STATE);
        }
        assertEquals(new java.util.HashSet<Integer>(java.util.Arrays.asList(insect.RIGHT, insect.DOWN, insect.LEFT)), chosen);
    }

    @Test
    public void theFingerStaysBetweenTheBannersAndOnScreen() {
        // Finger's position is static. Pushed one pixel past each limit, a move leaves it one
        // pixel inside: BannerHeight + 1 at the top, SCREEN_HEIGHT - BannerHeight - h - 1 at the
        // bottom, 1 at the left, and SCREEN_WIDTH - w - 1 at the right.
        Finger finger = objects.finger;
        int w = finger.spriteFinger.getWidth();
        int h = finger.spriteFinger.getHeight();
        finger.goUp();
        Finger.posY = MenuScreen.BannerHeight - 1;
        finger.move();
        assertEquals(MenuScreen.BannerHeight + 1, Finger.posY);
        finger.goDown();
        Finger.posY = Common.SCREEN_HEIGHT - MenuScreen.BannerHeight - h + 1;
        finger.move();
        assertEquals(Common.SCREEN_HEIGHT - MenuScreen.BannerHeight - h - 1, Finger.posY);
        finger.goLeft();
        Finger.posX = -1;
        finger.move();
        assertEquals(1, Finger.posX);
        finger.goRight();
        Finger.posX = Common.SCREEN_WIDTH - w + 1;
        finger.move();
        assertEquals(Common.SCREEN_WIDTH - w - 1, Finger.posX);
        // After FingerUp, a move no longer shifts x.
        finger.FingerUp();
        finger.move();
        assertEquals(Common.SCREEN_WIDTH - w - 1, Finger.posX);
    }

    @Test
    public void livesGoFromTheEndAndOnlyAHigherScoreIsStored() {
        for (int i = 0; i < DrawableObjects.life.length; i++) {
            DrawableObjects.life[i] = true;
        }
        // lifeLost clears the last entry, life[4], first.
        objects.lifeLost();
        assertFalse(DrawableObjects.life[4]);
        assertTrue(DrawableObjects.life[3]);

        // GAME_OVER stores the score under HIGH_SCORE only when it beats the best so far. 40 over
        // 0 is kept, and a later 30 is not.
        DrawableObjects.HIGH_SCORE = 0;
        DrawableObjects.score = 40;
        objects.GAME_OVER();
        assertEquals("40", rms_counter.Get("HIGH_SCORE"));
        DrawableObjects.score = 30;
        objects.GAME_OVER();
        assertEquals("40", rms_counter.Get("HIGH_SCORE"));
        assertEquals(40, DrawableObjects.HIGH_SCORE);
    }

    @Test
    public void aSoundThatCannotBeLoadedIsSilentAndStopsNothing() throws Exception {
        Class<?> sound = Host.withoutResources("com.belvelio.resource_manager.Sound");
        // The Sound is built with a null MIDlet and must still take play requests and stop without
        // throwing.
        Object silent = sound.getConstructor(Midlet.class).newInstance((Object) null);
        sound.getMethod("play", int.class).invoke(silent, 1);
        sound.getMethod("play", int.class).invoke(silent, 2);
        sound.getMethod("stop").invoke(silent);
    }

    @Test
    public void settingsAreSavedAndRestored() throws Exception {
        // Expects both settings on at the start. Saved after one sound toggle, the state must come
        // back as sound off and vibrate on, undoing the toggles made after saving.
        SettingsManager.toggleSoundOn();
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        SettingsManager.saveState(new DataOutputStream(saved));
        SettingsManager.toggleSoundOn();
        SettingsManager.toggleVibrateOn();
        SettingsManager.restoreState(new DataInputStream(new ByteArrayInputStream(saved.toByteArray())));
        assertFalse(SettingsManager.isSoundOn());
        assertTrue(SettingsManager.isVibrateOn());
    }
}
