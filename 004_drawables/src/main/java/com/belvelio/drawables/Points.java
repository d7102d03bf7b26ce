package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Every Points object shares DrawableObjects.spritePoints. Once collision is set, the next move
 * call moves it back out to the right.
 */
public class Points {
	
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	
	int tempscreesx, tempscreeny;
	
	public int posX, posY;
	public int dX, dY;

	DrawableObjects DO;
	Sprite spritePoints;
	public boolean collision;
	
	int frameSequence[]= new int []{0,1,2,3,4,5,6,7};
	
	//initialises all values to there default values
	public Points(DrawableObjects DO) {
		this.DO = DO;
		if (ScreenW < ScreenH) {
			tempscreesx = ScreenW;
			tempscreeny = ScreenH;
		}
		else {
			tempscreesx = ScreenH;
			tempscreeny = ScreenW;
		}
		getRequiredImages();
	}
	
	//resets all the values of the Points
	void resetAllValues(int x , int y){
		collision = false;
		posX = x;
		// Row 0, 1 or 2 into playerPathArray. The y argument does not affect the result.
		posY = randam(0,3);
	}
	
	//sets the value of sprites to Default again after then once the Points cross the left boundary of screen or are collected
	void reset(){
		int []tempX  = new int [DrawableObjects.maxEnemy];
		tempX = ExactRandom_forX(tempX);
		resetAllValues(tempX[0],0);
	}
	
	// get all the Images/Sprites Required by the  Points
	private void getRequiredImages() {
		spritePoints = DrawableObjects.spritePoints;
		spritePoints.setFrameSequence(frameSequence);
	}
		
	//draws the points on their coordinates
	public void draw(Graphics g){
		
		// Drawn one sprite height below the player's row position for the same index.
		spritePoints.setPosition(posX,DrawableObjects.playerPathArray[posY]+spritePoints.getHeight());
		spritePoints.paint(g);
	}

	//animates the points
	public void animate(){
		if (DrawAll.STATE == DrawAll.RESUME_STATE)
				spritePoints.nextFrame();
	}
	
	//move points left side
	public void move(){
		// A collision makes the next move call reposition it at once, even while it is still on
		// screen.
		posX  = posX - DrawableObjects.SPEED - DrawableObjects.nosSpeed;
		//to reset the value if sprite will cross the left boundary or has collided
		if (posX < -spritePoints.getWidth() || collision)
			reset();
	}
	
	// this function gives the Unique Random Number in array
	public int[] ExactRandom_forX(int[] a) {
		int i = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {
			// x lies in [ScreenW, 2*ScreenW), so the points come back from off the right edge. The
			// loop needs a.length no larger than ScreenW to finish.
			int RandomNumber = randam(ScreenW, ScreenW * 2);
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found) {
				Found = false;
			} else {
				a[i] = RandomNumber;
				i++;
			}
			if (i > a.length - 1) {
				UnfilledArray = false;
			}
		}
		return a;
	}
	
	// this function gives the Unique Random Number in array
	public int[] ExactRandom_forY(int[] a) {
		int i = 0, position=0;
	
		boolean UnfilledArray = true;
		boolean Found = false;
		while (UnfilledArray) {
			// The bounds keep a banner plus one sprite height clear at the top and bottom. ScreenH
			// must exceed twice that sum, because equal bounds divide by zero in randam.
			int RandomNumber = randam(MenuScreen.BannerHeight+spritePoints.getHeight(), ScreenH - (MenuScreen.BannerHeight+spritePoints.getHeight()));
			for (int j = 0; j < a.length; j++) {
				if (a[j] == RandomNumber) {
					Found = true;
					position = j;
					break;
				}
			}
			if (Found) {
				Found = false;
			} else {
				a[i] = RandomNumber;
				i++;
				
			}
			if (i > a.length - 1) {
				UnfilledArray = false;
			}
		}
	
		return a;
	}
	
	// returns a random number from st (inclusive) to end (exclusive)
	public static int randam(int st, int end) {
		int Start = st;
		int Range = end;
		Random random = new Random();
		// Keeps the result in [st, end). For example, randam(0,3) with no = 8 gives 2.
		int no = random.nextInt() >>> 1;
		int Sno = Start + no % (Range - Start);
		return Sno;
	}
}
