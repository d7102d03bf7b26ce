/*
 * Plays the insect game through the DrawAll canvas of a MIDlet started once. It covers insects
 * coming down and turning, the finger following keys and touches, killed flies scoring and raising
 * the level, and the butterfly or escaped flies ending the game. It also checks banners pausing
 * and opening, and the MIDlet's banner drawn in the game. Insects are read from drawableObjects by
 * field name, placed with Host.set, and touched with pointer events on their sprite. Each test
 * starts from Host.play with Host.opened emptied.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.drawables.Finger;
import com.belvelio.drawables.Insects;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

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
        Host.opened.clear();
    }

    Insects insect(int i) {
        return ((Insects[]) Host.get(objects, "insect"))[i];
    }

    int pos(Insects insect, String axis) {
        return (Integer) Host.get(insect, axis);
    }

    /** The first insect on screen that is a fly (true) or the butterfly (false). */
    Insects find(boolean fly) {
        for (int i = 0; i < DrawableObjects.toDraw; i++) {
            // A fly is an insect whose sprite is not spriteBug[0], while the butterfly uses
            // spriteBug[0]. Only the first toDraw insects are searched.
            if ((insect(i).spriteBug != DrawableObjects.spriteBug[0]) == fly) {
                return insect(i);
            }
        }
        throw new AssertionError("no such insect");
    }

    /** Brings an insect into the middle of the field and touches it until the game has seen the touch. */
    void touch(Insects insect, java.util.function.BooleanSupplier seen) {
        long end = System.currentTimeMillis() + 3000;
        while (!seen.getAsBoolean()) {
            assertTrue("the touch was never seen", System.currentTimeMillis() < end);
            // Re-placing the insect on every pass keeps it under the touch while the game moves
            // it. The press lands half a sprite width right of and below its corner, inside the
            // sprite.
            Host.set(insect, "posX", game.getWidth() / 2);
            Host.set(insect, "posY", game.getHeight() / 2);
            int w = insect.spriteBug.getWidth() / 2;
            game.pointerPressed(game.getWidth() / 2 + w, game.getHeight() / 2 + w);
            Host.sleep(30);
        }
        game.pointerReleased(game.getWidth() / 2, game.getHeight() / 2);
    }

    @Test
    public void insectsComeDownAndTurnTheFingerMovesWithKeysAndPresses() {
        assertEquals(DrawAll.INTRO_STATE, DrawAll.STATE);
        // -5 leaves the intro. The first insect must then drop by more than 5 pixels within 2
        // seconds.
        game.keyPressed(-5);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        final Insects first = insect(0);
        final int y = pos(first, "posY");
        Host.waitUntil("an insect to come down", 2000, () -> pos(first, "posY") > y + 5);
        // Every active insect is moved to a third of the height, and within 10 seconds at least
        // one must be moving LEFT or RIGHT.
        for (int i = 0; i < DrawableObjects.toDraw; i++) {
            Host.set(insect(i), "posY", game.getHeight() / 3);
        }
        Host.waitUntil("an insect to turn", 10000, () -> {
            for (int i = 0; i < DrawableObjects.toDraw; i++) {
                if (insect(i).STATE == insect(i).LEFT || insect(i).STATE == insect(i).RIGHT) {
                    return true;
                }
            }
            return false;
        });

        // Each direction has a digit key and a letter key. After each press, the finger's
        // displacement projected on moves[k] must exceed 8 pixels within 2 seconds. For example,
        // '2' with (0, -1) needs y to fall by more than 8.
        int[][] keys = {{'2', 't'}, {'8', 'b'}, {'4', 'f'}, {'6', 'h'}};
        int[][] moves = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}};
        for (int k = 0; k < keys.length; k++) {
            for (int q = 0; q < 2; q++) {
                final int x0 = Finger.posX, y0 = Finger.posY, dx = moves[k][0], dy = moves[k][1];
                game.keyPressed(keys[k][q]);
                Host.waitUntil("the finger to move with key " + (char) keys[k][q], 2000,
                        () -> (Finger.posX - x0) * dx + (Finger.posY - y0) * dy > 8);
                game.keyReleased(keys[k][q]);
            }
        }
        // '5' and 'g' put the finger DOWN while held, and releasing 'g' brings it back UP.
        game.keyPressed('5');
        assertEquals(Finger.DOWN, Finger.STATE);
        game.keyReleased('5');
        game.keyPressed('g');
        assertEquals(Finger.DOWN, Finger.STATE);
        game.keyReleased('g');
        assertEquals(Finger.UP, Finger.STATE);
        // A press puts the finger down centred on the touch, so posX is 70 minus half the sprite
        // width.
        game.pointerPressed(70, 150);
        assertEquals(Finger.DOWN, Finger.STATE);
        assertEquals(70 - fingerHalf(), Finger.posX);
        game.pointerReleased(70, 150);
    }

    int fingerHalf() {
        return ((javax.microedition.lcdui.game.Sprite) Host.get(objects.finger, "spriteFinger")).getWidth() / 2;
    }

    @Test
    public void aKilledFlyScoresFiveShowsDeadComesBackAndEachHundredIsALevelUp() {
        game.keyPressed(-5);
        final Insects fly = find(true);
        // A killed fly gives 5 points and returns alive within 2 seconds, above the top edge.
        touch(fly, () -> fly.DEAD_OR_ALIVE == Insects.DEAD);
        assertEquals(5, DrawableObjects.score);
        Host.waitUntil("the fly to come back from the top", 2000, () -> fly.DEAD_OR_ALIVE == Insects.ALIVE);
        assertTrue(pos(fly, "posY") < 0);

        // From 95, a second fly reaches 100 and level 2, which draws 5 insects. The game must then
        // return paused with the canvas current.
        DrawableObjects.score = 95;
        final Insects next = find(true);
        touch(next, () -> next.DEAD_OR_ALIVE == Insects.DEAD);
        assertEquals(100, DrawableObjects.score);
        Host.waitUntil("level 2", 2000, () -> DrawableObjects.level == 2);
        assertEquals(5, DrawableObjects.toDraw);
        Host.waitUntil("the mid billboard to hand back, paused", 3000, () -> DrawAll.STATE == DrawAll.PAUSE_STATE);
        assertTrue(Host.current(midlet) == game);
    }

    @Test
    public void theButterflyEndsTheGameAndTheHighScoreIsStored() {
        game.keyPressed(-5);
        // With the score above HIGH_SCORE, touching the butterfly ends the game and stores the
        // score. A later touch restarts with score 0, level 1, paused.
        DrawableObjects.score = DrawableObjects.HIGH_SCORE + 15;
        final Insects butterfly = find(false);
        touch(butterfly, () -> DrawAll.STATE == DrawAll.GAME_OVER);
        assertEquals("" + DrawableObjects.score, rms_counter.Get("HIGH_SCORE"));
        assertEquals(DrawableObjects.score, DrawableObjects.HIGH_SCORE);

        game.pointerPressed(game.getWidth() / 2, game.getHeight() / 2);
        assertEquals(0, DrawableObjects.score);
        assertEquals(1, DrawableObjects.level);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        Host.sleep(300);
        assertTrue(Host.current(midlet) == game);
    }

    @Test
    public void anEscapedFlyTakesALifeAndWithNoneLeftTheGameIsOver() {
        game.keyPressed(-5);
        final Insects fly = find(true);
        // A fly placed at the bottom edge escapes and clears life[4] first. With lives 1 to 3 also
        // cleared, the next escape takes life[0], ends the game and stores the higher score.
        Host.set(fly, "posY", game.getHeight());
        Host.waitUntil("a life to go", 2000, () -> !DrawableObjects.life[4]);
        assertTrue(DrawableObjects.life[3]);
        for (int i = 1; i < 4; i++) {
            DrawableObjects.life[i] = false;
        }
        DrawableObjects.score = DrawableObjects.HIGH_SCORE + 20;
        Host.set(fly, "posY", game.getHeight());
        Host.waitUntil("the game to end", 2000, () -> DrawAll.STATE == DrawAll.GAME_OVER);
        assertFalse(DrawableObjects.life[0]);
        assertEquals("" + DrawableObjects.score, rms_counter.Get("HIGH_SCORE"));
        game.keyPressed(-5);
        assertEquals(0, DrawableObjects.score);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
    }

    @Test
    public void bannersPauseAndOpenAndTheBackButtonGoesToTheMenu() {
        game.keyPressed(-5);
        // From play, -1 pauses and -5 opens an address. -2 then resumes, -2 again pauses, -5 opens
        // a second address, and -1 resumes.
        game.keyPressed(-1);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.keyPressed(-5);
        assertEquals("[http://www.gamemaker.example]", Host.opened.toString());
        game.keyPressed(-2);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        game.keyPressed(-2);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
        game.keyPressed(-5);
        assertEquals(2, Host.opened.size());
        game.keyPressed(-1);
        assertEquals(DrawAll.RESUME_STATE, DrawAll.STATE);
        // -7 during play returns to the menu. A fresh game left by a touch released at the
        // bottom-right corner also ends on the menu in PAUSE_STATE.
        game.keyPressed(-7);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);

        play();
        game.keyPressed(-5);
        game.pointerReleased(game.getWidth() - 1, game.getHeight() - 1);
        Host.waitForScreen(midlet, MenuScreen.class, 3000);
        assertEquals(DrawAll.PAUSE_STATE, DrawAll.STATE);
    }

    @Test
    public void theMidletAsksForABannerEveryTwelveSecondsAndTheGameShowsIt() throws Exception {
        final Object request = midlet.vservAdBanner;
        // The MIDlet must replace vservAdBanner within 14 seconds.
        Host.waitUntil("a new banner request", 14000, () -> midlet.vservAdBanner != request);

        Image banner = Image.createImage(game.getWidth(), 10);
        javax.microedition.lcdui.Graphics bg = banner.getGraphics();
        bg.setColor(0x00ff00);
        bg.fillRect(0, 0, game.getWidth(), 10);
        // A green image ad passed to vservAdReceived goes into the static Midlet.adImgV.
        // drawAdvert must paint it so that the pixel at mid-width, 5 pixels above BannerHeight, is
        // green. adImgV is cleared afterwards.
        midlet.vservAdReceived(new vInAppAdEngine.VservAd(null) {
            public String getAdType() {
                return "image";
            }

            public Object getAd() {
                return banner;
            }
        });
        Image screen = Image.createImage(game.getWidth(), game.getHeight());
        game.drawAdvert(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, game.getWidth() / 2, MenuScreen.BannerHeight - 5, 1, 1);
        assertEquals(0x00ff00, pixel[0] & 0xffffff);
        Midlet.adImgV = null;
    }
}
