/*
 * Models one scrolling enemy that stands on one of three platform rows. posX is its screen x and
 * posY is the row index into DrawableObjects.enemyPathArray. move shifts it left by the level
 * speed plus any boost. Once it has fully left the screen, it respawns at a random x beyond the
 * right edge on a random row. Every enemy uses the same shared Sprite, so draw positions the
 * sprite just before painting it, and each enemy's animate advances that one shared frame counter.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    int tempscreesx, tempscreeny;
    public int posX, posY, dX, dY;
    DrawableObjects DO;
    Sprite spriteEnemy;
    public boolean collision;
    int frameSequence[] = {
        0, 1, 2, 3, 4};

    public Enemy(DrawableObjects DO) {
        this.DO = DO;
        if (ScreenW < ScreenH) {
            tempscreesx = ScreenW;
            tempscreeny = ScreenH;
        } else {
            tempscreesx = ScreenH;
            tempscreeny = ScreenW;
        }
        getRequiredImages();
    }

    /**
     * Clears the hit flag so the enemy can hurt again, and picks row 0, 1 or 2; the y argument is
     * not used.
     */
    void resetAllValues(int x, int y) {
        collision = false;
        posX = x;
        posY = randam(0, 3);
    }

    /**
     * Builds a set of distinct x values sized to the enemy count but uses only the first, which
     * lies in [ScreenW, 2*ScreenW).
     */
    void reset() {
        int tempX[] = new int[DrawableObjects.maxEnemy];
        tempX = ExactRandom_forX(tempX);
        resetAllValues(tempX[0], 0);
    }

    private void getRequiredImages() {
        spriteEnemy = DrawableObjects.spriteEnemy;
        // Resets the shared sprite's sequence to its five frames; each new enemy repeats this.
        spriteEnemy.setFrameSequence(frameSequence);
    }

    public void draw(Graphics g) {
        spriteEnemy.setPosition(posX, DrawableObjects.enemyPathArray[posY]);
        spriteEnemy.paint(g);
    }

    public void animate() {
        if (DrawAll.STATE == DrawAll.RESUME_STATE) {
            spriteEnemy.nextFrame();
        }
    }

    public void move() {
        posX = posX - DrawableObjects.SPEED - DrawableObjects.nosSpeed;
        // Respawns only after the whole sprite width has left the left edge.
        if (posX < -(spriteEnemy.getWidth())) {
            reset();
        }
    }

    public int[] ExactRandom_forX(int array[]) {
        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            int RandomNumber = randam(ScreenW, 2 * ScreenW);
            for (int j = 0; j < array.length; j++) {
                if (array[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found == true) {
                Found = false;
            } else {
                array[i] = RandomNumber;
                i++;
            }
            if (i > (array.length - 1)) {
                UnfilledArray = false;
            }
        }
        return (array);
    }

    /**
     * Returns a value in [start, end - 1], drawing on a new Random each call; end must be greater
     * than start.
     */
    public static int randam(int start, int end) {
        int Start = start;
        int Range = end;
        Random random = new Random();
        int no;
        int Sno;
        no = random.nextInt() >>> 1;
        Sno = Start + no % (Range - Start);
        return (Sno);
    }
}
