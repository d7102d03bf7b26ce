/*
 * Checks the game's rules directly on its DrawableObjects: the layout of each level, the three
 * platforms between the banners, the timer's turbo and level-up steps, and platform scrolling.
 * Setup starts the MIDlet, takes the object holder from the game screen through reflection, and
 * cancels the running timer. The tests then call AnimationTimer.run and Platform.animate by hand,
 * free of real time.
 */
package com.belvelio.drawables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.Host;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;

import common.Common;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    static DrawableObjects objects;

    @BeforeClass
    public static void start() {
        Midlet midlet = Host.start();
        // gameScreen and drawableObjects are private, so both are read through Host.get.
        objects = (DrawableObjects) Host.get(Host.get(midlet, "gameScreen"), "drawableObjects");
        objects.resetAllValues();
        // the rules below run the game's timer by hand
        objects.Animate.cancel();
        DrawAll.STATE = 0;
    }

    /** speed, enemies, coins and nitrous of levels 1 to 10; later levels play as 10. */
    static final int[][] LEVELS = {
        {2, 3, 5, 1}, {3, 4, 5, 2}, {2, 4, 6, 1}, {3, 2, 5, 2}, {4, 4, 4, 1},
        {4, 3, 5, 2}, {2, 2, 6, 1}, {3, 4, 5, 2}, {2, 2, 4, 2}, {2, 4, 4, 1}, {2, 4, 4, 1},
    };

    @Test
    public void eachLevelLaysOutItsObjectsOnTheThreePlatformsToTheRight() {
        // LEVELS has 11 rows, so level 11 checks that a level past 10 plays as 10.
        for (int level = 1; level <= LEVELS.length; level++) {
            // level is zero-based while the table rows are counted from 1.
            DrawableObjects.level = level - 1;
            objects.reset();
            int[] expected = LEVELS[level - 1];
            assertEquals("speed of level " + level, expected[0], DrawableObjects.SPEED);
            assertEquals(expected[1], objects.enemies.length);
            assertEquals(expected[2], objects.points.length);
            assertEquals(expected[3], objects.nitrous.length);
            for (int i = 0; i < objects.enemies.length; i++) {
                // posY is a platform index from 0 to 2, and every object must start at or past the
                // right edge of the screen.
                assertTrue(objects.enemies[i].posX >= Common.SCREEN_WIDTH && objects.enemies[i].posY >= 0 && objects.enemies[i].posY < 3);
            }
            for (int i = 0; i < objects.points.length; i++) {
                assertTrue(objects.points[i].posX >= Common.SCREEN_WIDTH && objects.points[i].posY >= 0 && objects.points[i].posY < 3);
            }
        }
    }

    @Test
    public void threeEvenPlatformsBetweenTheBannersWithPathsStandingOnThem() {
        // With a height of 320 and a banner height of 40, gap is 80, and the platform bottoms lie
        // at 120, 200 and 280.
        int gap = (Common.SCREEN_HEIGHT - 2 * MenuScreen.BannerHeight) / 3;
        for (int i = 0; i < 3; i++) {
            int top = DrawableObjects.platformArray[i];
            assertEquals(MenuScreen.BannerHeight + (i + 1) * gap, top + DrawableObjects.spritePlatform.getHeight());
            // Player and enemy paths are the y values that set each sprite's bottom on its
            // platform's top.
            assertEquals(top, DrawableObjects.playerPathArray[i] + objects.player.spritePlayer.getHeight());
            assertEquals(top, DrawableObjects.enemyPathArray[i] + DrawableObjects.spriteEnemy.getHeight());
        }
    }

    @Test
    public void theTimerRunsTheTurboForItsTicksAndTheLevelUpToTheAdScreen() {
        // A new timer recomputes the static nosDelay from objects.time before the loop reads it.
        AnimationTimer timer = new AnimationTimer(objects);
        DrawAll.STATE = 0;
        Player.PLAYER_STATE = Player.PLAYER_NOS;
        DrawableObjects.count_nos = 0;
        // Half of nosDelay is the amount the turbo bar loses over a full turbo, so it should end
        // near 0.
        DrawableObjects.nosWidth = AnimationTimer.nosDelay / 2;
        // nosDelay - 1 runs leave count_nos one short, so the turbo is still on; the next run
        // reaches nosDelay and ends it.
        for (int i = 1; i < AnimationTimer.nosDelay; i++) {
            timer.run();
        }
        assertEquals(Player.PLAYER_NOS, Player.PLAYER_STATE);
        assertEquals(1, DrawableObjects.nosSpeed);
        timer.run();
        assertEquals(Player.PLAYER_NORMAL, Player.PLAYER_STATE);
        assertEquals(0, DrawableObjects.nosSpeed);
        // The delta of 1 allows for the bar losing one step every second tick.
        assertEquals(0, DrawableObjects.nosWidth, 1);

        int level = DrawableObjects.level;
        DrawAll.STATE = 3;
        // Two runs leave the level unchanged and the third lays out the next level, matching the
        // reset at count 2.
        timer.run();
        timer.run();
        assertEquals(level, DrawableObjects.level);
        timer.run();
        assertEquals(level + 1, DrawableObjects.level);
        // After 3 runs the counter is 3, and this loop brings it to levelUpDelay - 1. The next run
        // then reaches levelUpDelay and shows the ad screen paused.
        for (int i = 3; i < 1500 / objects.time - 1; i++) {
            timer.run();
        }
        assertEquals(3, DrawAll.STATE);
        timer.run();
        assertEquals(DrawAll.IN_APP_ADD_SCREEN, DrawAll.CURRENT_SCREEN);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
    }

    @Test
    public void platformsScrollLeftAndAreLaidOutAgainAfterAScreen() {
        Platform platform = objects.platform[0];
        DrawableObjects.SPEED = 3;
        DrawableObjects.nosSpeed = 0;
        DrawAll.STATE = 1;
        // Index 2 puts the platform on the third row, as its Y shows.
        platform.setIndex(2);
        // At SPEED 3 with no turbo, one step moves the piece from 0 to -3.
        platform.animate();
        assertEquals(-3, platform.X[0]);
        assertEquals(DrawableObjects.platformArray[2], platform.Y[0]);
        // One step short of a full screen to the left, the next step lays the pair out again at 0
        // and one platform width.
        platform.X[0] = -Common.SCREEN_WIDTH + 3;
        platform.animate();
        assertEquals(0, platform.X[0]);
        assertEquals(DrawableObjects.spritePlatform.getWidth(), platform.X[1]);
        // With the state at 0 the platform no longer moves.
        DrawAll.STATE = 0;
        platform.animate();
        assertEquals(0, platform.X[0]);
    }
}
