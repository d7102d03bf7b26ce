/*
 * Checks game and helper rules without playing: the level table applied by DrawableObjects.reset,
 * a Sound whose resources cannot load, name-based storage in rms_counter, and row wrapping in
 * Common.Text_Row_Conversion. One MIDlet, started for the class, provides the game canvas and its
 * drawables.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.DrawableObjects;

import common.Common;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {

    static Midlet midlet;

    @BeforeClass
    public static void start() {
        midlet = Host.start();
    }

    /** speed, enemies, coins and nitrous of levels 1 to 10; later levels play as 10. */
    static final int[][] LEVELS = {
        {2, 2, 4, 1}, {3, 3, 5, 2}, {2, 4, 6, 1}, {3, 2, 5, 2}, {4, 4, 4, 1},
        {4, 3, 5, 2}, {2, 2, 6, 1}, {3, 4, 5, 2}, {2, 2, 4, 2}, {2, 4, 4, 1}, {2, 4, 4, 1},
    };

    @Test
    public void eachLevelLaysOutItsCoinsEnemiesAndNitrousOffScreenToTheRight() {
        DrawableObjects objects = ((DrawAll) Host.get(midlet, "gameScreen")).drawableObjects;
        int w = Common.SCREEN_WIDTH;
        // Screens taller than 240 pixels add 1 to every level's speed.
        int extra = Common.SCREEN_HEIGHT <= 240 ? 0 : 1;
        for (int level = 1; level <= LEVELS.length; level++) {
            // level is set one below the row number before reset(), and that row is then expected.
            // The eleventh row repeats the tenth.
            DrawableObjects.level = level - 1;
            objects.reset();
            int[] expected = LEVELS[level - 1];
            assertEquals("speed of level " + level, expected[0] + extra, DrawableObjects.SPEED);
            assertEquals(expected[1], DrawableObjects.maxEnemy);
            assertEquals(expected[2], DrawableObjects.maxPoints);
            assertEquals(expected[3], DrawableObjects.maxNos);
            // All three kinds must be laid out with x from one screen width up to, but not
            // including, two, so they enter from the right.
            assertPlaced(objects, "points", expected[2], w, 2 * w);
            assertPlaced(objects, "enemies", expected[1], w, 2 * w);
            assertPlaced(objects, "nitrous", expected[3], w, 2 * w);
        }
    }

    /**
     * Requires exactly count drawables in the named array, each with x in [from, to) and y greater
     * than BannerHeight.
     */
    static void assertPlaced(DrawableObjects objects, String name, int count, int from, int to) {
        Object[] drawables = (Object[]) Host.get(objects, name);
        assertEquals(count, drawables.length);
        for (int i = 0; i < count; i++) {
            int x = (Integer) Host.get(drawables[i], "posX");
            int y = (Integer) Host.get(drawables[i], "posY");
            assertTrue(name + " x " + x, x >= from && x < to);
            assertTrue(name + " y " + y, y > MenuScreen.BannerHeight);
        }
    }

    @Test
    public void aSoundThatCannotBeLoadedIsSilentAndStopsNothing() throws Exception {
        // Host.withoutResources supplies the Sound class with nothing to load. The test passes if
        // construction, requests 1 to 6 and stop all run without throwing.
        Class<?> sound = Host.withoutResources("com.belvelio.resource_manager.Sound");
        Object silent = sound.getConstructor(Midlet.class).newInstance(midlet);
        for (int request = 1; request <= 6; request++) {
            sound.getMethod("play", int.class).invoke(silent, request);
        }
        sound.getMethod("stop").invoke(silent);
    }

    @Test
    public void rmsCounterAddsSetsAndGetsByName() {
        // An absent name reads as the empty string. Set replaces a value, and Add stores a new
        // name without disturbing the others.
        assertEquals("", rms_counter.Get("NOT_STORED"));
        rms_counter.Set("LEVEL_TEST", "3");
        assertEquals("3", rms_counter.Get("LEVEL_TEST"));
        rms_counter.Set("LEVEL_TEST", "12");
        assertEquals("12", rms_counter.Get("LEVEL_TEST"));
        rms_counter.Add("OTHER_TEST", "x");
        assertEquals("x", rms_counter.Get("OTHER_TEST"));
        assertEquals("12", rms_counter.Get("LEVEL_TEST"));
    }

    @Test
    public void textRowsWrapAtTheWidthAndBreakAtAnExclamationMark() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        // The expected rows show the space in "ico n." dropped and the "!" ending a row without
        // being kept.
        String[] rows = Common.Text_Row_Conversion("the app ico n. ! 2. Select Play", font, 1000);
        assertArrayEquals(new String[] {"the app icon.", "2. Select Play"}, rows);
        // With the limit set to the width of "three four", every row must fit. The rows joined by
        // spaces must give back the input, so no word is lost or split.
        int width = font.stringWidth("three four");
        rows = Common.Text_Row_Conversion("one two three four five six", font, width);
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= width);
        }
        assertEquals("one two three four five six", String.join(" ", rows));
    }
}
