/*
 * Moves one falling insect sprite down the play area. It turns the insect left or right at random
 * intervals and bounces it off the side edges. It respawns the insect above the screen when the
 * insect passes the bottom banner or when a short death animation ends. A caller hands in the
 * sprite and start point through resetAllValues, then calls move, animate and draw on each tick.
 * move changes position, heading and life state, and draw reads the frame indices that animate and
 * the turn helpers leave behind. Reaching the bottom costs a life through the owning
 * DrawableObjects, unless the insect uses the first shared bug sprite.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Insects {

    private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;

 /**
  * Shorter and longer screen side, chosen in the constructor whatever the orientation; e.g. a
  * 320x240 screen gives 240 and 320.
  */
 int tempscreesx;
 int tempscreeny;

    DrawableObjects DO;

    public final int LEFT = 1;
    public final int RIGHT = 2;
    public final int DOWN = 3;
    /**
     * Current heading, one of LEFT, RIGHT or DOWN. It is 0 only before the first reset, and move
     * then leaves the insect standing still.
     */
    public int STATE = 0;

    public final int dx = 1;
    public final int dy = 1;

    public final int FRAME_UP = 0;
    public final int FRAME_RIGHT = 1;
    public final int FRAME_DOWN = 2;
    public final int FRAME_LEFT = 3;

    public static final int ALIVE = 1;
    public static final int DEAD = 2;
    /**
     * DEAD makes draw show the shared dead sprite, and makes move count countDeadAnimation instead
     * of walking.
     */
    public int DEAD_OR_ALIVE = ALIVE;

    int posX;
    int posY;

    int frameI;
    int frameJ;
    /**
     * Ticks since the last random turn, compared against ScreenH/6 in move.
     */
    int countChangeDirection;
    /**
     * Ticks spent walking sideways in either direction; after ScreenH/4 of them the insect sets
     * boolMoveOut and heads straight down.
     */
    int countMoveOut;

    int countDeadAnimation;

    public Sprite spriteBug;
    public Sprite spriteBugDead;
    
    /**
     * Once true, move skips random turning and sideways timing, so the insect keeps falling
     * straight down until reset.
     */
    boolean boolMoveOut;

    /**
     * The row is the heading (frameI: 1 right, 2 down, 3 left) and the column is the walk step
     * (frameJ 0..3), giving a sprite frame index 0..15.
     */
    public int[][] animate
	= { { 0, 1, 2, 3}, {4, 5, 6, 7}, {8, 9, 10, 11}, {12, 13, 14, 15}, };

    public Insects(DrawableObjects DO) {

        this.DO = DO;
		
        if(ScreenW < ScreenH)
	{
		tempscreesx = ScreenW;
		tempscreeny = ScreenH;
	}
 else
	{
		tempscreesx = ScreenH;
		tempscreeny = ScreenW;
	}

        getRequiredImages();
    }

    /**
     * Starts the insect at a caller-given point with a given sprite, heading down. This must run
     * before move can trigger reset, because reset sizes its random range from spriteBug.
     */
    public void resetAllValues(Sprite s, int x, int y){
        spriteBug = s;
        posX = x;
        posY = y;
        frameI = 0;
        frameJ = 0;
        boolMoveOut = false;
        countChangeDirection = 0;
        countDeadAnimation = 0;
        DEAD_OR_ALIVE = ALIVE;
        goDown();

    }

    /**
     * Respawns the insect above the screen at a random x, keeping the same sprite and heading
     * down.
     */
    void reset() {
       int[] tempx = new int[1];
       int[] tempy = new int[1];
       // The one-slot arrays start at 0 and the helpers treat values already present as taken, so
       // x is never 0; y is always negative, so its first draw is kept.
       tempx = ExactRandom_forX(tempx);
       tempy = ExactRandom_forY(tempy);

        posX = tempx[0];
        posY = tempy[0];
        frameI = 0;
        frameJ = 0;
        boolMoveOut = false;
        countChangeDirection = 0;
        countDeadAnimation = 0;
        DEAD_OR_ALIVE = ALIVE;
        goDown();

    }

    void getRequiredImages() {



    }

    public void draw(Graphics g) {

        if(DEAD_OR_ALIVE == ALIVE){
            // frameI picks the heading row and frameJ the walk step; e.g. frameI 3 with frameJ 2
            // shows frame 14.
            spriteBug.setFrame(animate[frameI][frameJ]);
            spriteBug.setPosition(posX, posY);
            spriteBug.paint(g);
        }else if(DEAD_OR_ALIVE == DEAD){
           // The dead sprite is one static instance shared by every insect, so it is positioned
           // and painted in a single step for each insect.
           DrawableObjects.spriteBugDead.setFrame(0);
           DrawableObjects.spriteBugDead.setPosition(posX, posY);
           DrawableObjects.spriteBugDead.paint(g);
        }

    }

    public void animate() {
        // Cycles the walk step 0, 1, 2, 3, 0 and leaves the heading row alone.
        frameJ++;
        if (frameJ > 3) {
            frameJ = 0;
        }
    }

    public void move() {
        if(DEAD_OR_ALIVE == ALIVE){
            // Random steering runs only below the top banner and before boolMoveOut is set, so
            // insects still entering from above just fall.
            if ( posY > MenuScreen.BannerHeight && !boolMoveOut) {
                countChangeDirection++;
                // With ScreenH 320 the insect turns every 54 ticks, because the counter must go
                // past 53.
                if (countChangeDirection > ScreenH/6) {
                    countChangeDirection = 0;

                    // A fresh zero array makes getDirection treat 0 as taken, so direction is 1, 2
                    // or 3 with equal chance: right, down or left.
                    int [] temp = new int [3];
                    int direction = getDirection(temp);
                    
                    if (direction == 1) {

                        goRight();
                    } else if (direction == 2) {

                        goDown();
                    } else if (direction == 3) {

                        goLeft();
                    }
                }
                // Left and right share countMoveOut, so sideways time adds up across turns; with
                // ScreenH 320 it takes 80 sideways ticks before the insect is sent down for good.
                if (STATE == LEFT) {
                    countMoveOut++;
                    if (countMoveOut >= ScreenH/4) {
                        countMoveOut = 0;
                        boolMoveOut = true;
                        goDown();
                    }

                }
                if (STATE == RIGHT) {
                    countMoveOut++;
                    if (countMoveOut >=ScreenH/4) {
                        countMoveOut = 0;
                        boolMoveOut = true;
                        goDown();
                    }
                }
            }
            if (STATE == LEFT) {
                posX--;
                // Stepping past a side edge flips the heading; the right bound subtracts the
                // sprite width so the whole sprite stays on screen.
                if (posX < 0) {
                    goRight();
                }
            } else if (STATE == RIGHT) {

                posX++;
                if (posX > ScreenW - spriteBug.getWidth()-1) {

                    goLeft();
                }
                

            } else if (STATE == DOWN) {

                posY+=1;
            }
        }

            // Passing the top of the bottom banner ends this run through lifeLostReset.
            if(posY > ScreenH - MenuScreen.BannerHeight)
                lifeLostReset();
        if(DEAD_OR_ALIVE == DEAD){
            countDeadAnimation++;
            // The dead image shows for 15 ticks, then the insect respawns without a life penalty.
            if(countDeadAnimation >= 15){
                countDeadAnimation = 0;
                WinCaseReset();
            }
        }
    }

    private void lifeLostReset(){
        // Insects drawn with the first shared bug sprite leave the screen without costing a life;
        // all others call DO.lifeLost.
        if(spriteBug != DrawableObjects.spriteBug[0])
            DO.lifeLost();

        reset();
    }

    private void WinCaseReset(){

        reset();
    }

    private void goUp() {

    }

    private void goRight() {

        STATE = RIGHT;
        frameI = 1;
    }

    private void goDown() {

        STATE = DOWN;
        frameI = 2;
    }

    private void goLeft() {

        STATE = LEFT;
        frameI = 3;
    }

    // Fills the array with distinct random values in 0..3; values already in the array count as taken.
    public int getDirection(int[] values) {


        int i = 0;

        boolean UnfilledArray =true;
        boolean Found = false;


        while (UnfilledArray) {
            int RandomNumber =  randam(0,4);
                for (int j = 0; j < values.length; j++) {
                    if (values[j] == RandomNumber) {
                        Found = true;
                        break;
                    }
                    else
                    {
                        Found = false;
                    }
                }
                if (Found == false) {
                    values[i] = RandomNumber;
                    i++;
                    Found = false;

                }
            

            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }
        return values[0];

    }

    public int[] ExactRandom_forX(int[] values) {

        int i = 0;

        boolean UnfilledArray =true;
        boolean Found = false;


        while (UnfilledArray) {
            // The range runs from 0 to ScreenW minus the sprite width minus 3, which keeps the
            // spawned sprite inside the screen width.
            int RandomNumber =  randam(0,ScreenW - spriteBug.getWidth() - 2);
                for (int j = 0; j < values.length; j++) {
                    if (values[j] == RandomNumber) {
                        Found = true;
                        break;
                    }
                    else
                    {
                        Found = false;
                    }
                }
                if (Found == false) {
                    values[i] = RandomNumber;
                    i++;
                    Found = false;

                }
            

            if (i > values.length - 1) {
                UnfilledArray = false;
            }
        }
        return values;

    }

    public int[] ExactRandom_forY(int[] values) {
        int dest = spriteBug.getHeight();
         int temp_ = ScreenH/spriteBug.getHeight();
        int temp_goes = temp_-spriteBug.getHeight();


        int i = 0;
        int position = 0;

        boolean UnfilledArray =true;
        boolean Found = false;


        while (UnfilledArray) {
            // Gives -ScreenH up to -height-1, so the insect spawns fully above the visible area;
            // e.g. -320..-33 for a 32-pixel sprite on a 320-pixel screen.
            int RandomNumber =  randam(-ScreenH,-spriteBug.getHeight()  );
                for (int j = 0; j < values.length; j++) {
                    if (values[j] == RandomNumber) {
                        Found = true;
                        position  = j;
                        break;
                    }
                    else
                    {
                        Found = false;
                    }
                }
                if (Found == false) {
                    values[i] = RandomNumber;
                    i++;
                    Found = false;
                     int temp = dest;
                    dest = temp_goes;
                    temp_goes = temp_goes+temp_;
                }
           

            if (i > values.length - 1) {
                UnfilledArray = false;
            }


        }
        return values;

    }

        public static  int randam(int st, int end)
        {
               int Start=st;
               int Range=end;
               java.util.Random random=new java.util.Random();
               // Shifting right by one clears the sign bit, so no is never negative and the modulo
               // keeps the result in st..end-1.
               int no=random.nextInt() >>> 1;
               int Sno=Start+(no%(Range-Start));
               return Sno;
        }

}
