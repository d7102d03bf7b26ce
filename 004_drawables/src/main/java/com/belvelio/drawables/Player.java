package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {
	
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	
	int tempscreesx, tempscreeny;
	
	public int posX, posY;
	public Sprite spritePlayer;
	private int frame;
	
	DrawableObjects DO;
	
	public static final int PLAYER_NORMAL = 1;
	public static final int PLAYER_NOS = 2;

	/**
	 * Static, so the value is shared by every Player and survives a new instance until
	 * resetAllValues runs.
	 */
	public static int PLAYER_STATE = PLAYER_NORMAL;

	//initialises all values to there default values
	public Player(DrawableObjects DO) {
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
	
	
	
	//resets all the values of the player
	public void resetAllValues(){
		posX = 10;
		// posY is a row index into playerPathArray. The move methods keep it between 0 and 2.
		posY = 1;
		frame = 0;
		PLAYER_STATE  = PLAYER_NORMAL;
	}
	
	
	// get all the Images/Sprites Required by the  player
	void getRequiredImages() {
		spritePlayer = loadPlayerSprite();
	}
	
	// it loads and resizes the player image and divides it into frames
	Sprite loadPlayerSprite() {
		try {
			
		int Tempx_ = 0, Tempy_ = 0;
		int MaxCol_man1_ = 3; // max column in the grid available
		int MaxRow_man1_ = 2; // max rows in the grid available
		
		

			// Frame size comes from the shorter screen side. With 176: 44 is cut to 42 to make a
			// multiple of 3, and 44 stays 44 as a multiple of 2. The image becomes 126x88, split
			// into 42x44 frames.
			Tempx_ = (int) (tempscreesx * 0.25);
			Tempy_ = (int) (tempscreesx * 0.25);

			if ((Tempx_ % MaxCol_man1_) != 0) {
				int Tempx1_ = Tempx_ % MaxCol_man1_;
				Tempx_ = Tempx_ - Tempx1_;
			}
			if ((Tempy_ % MaxRow_man1_) != 0) {
				int Tempy1_ = Tempy_ % MaxRow_man1_;
				Tempy_ = Tempy_ - Tempy1_;
			}

			Tempx_ = Tempx_ * MaxCol_man1_;
			Tempy_ = Tempy_ * MaxRow_man1_;

			Image Tempimage = Common.Resizer(Image.createImage("/images/game/player.png"), Tempx_, Tempy_);
			
			Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
			
			return TempSprite;
			} catch (Exception e) {
					return null;
				}
		
		
	}
	
	//draws the player on his coordinates
	public void draw(Graphics g){
		if (DrawAll.STATE == DrawAll.GAME_OVER) {
			spritePlayer.setFrame(frame);
			spritePlayer.setPosition(posX, DrawableObjects.playerPathArray[posY]);
			spritePlayer.paint(g);
		}
		else {
			spritePlayer.setFrame(frame);
			spritePlayer.setPosition(posX, DrawableObjects.playerPathArray[posY]);
			spritePlayer.paint(g);
		}
	}
	
	public void moveOneLevelUp(){
		if (posY!=0) {
		posY--;
		// Sound 7 plays only when the player actually changes row.
		DO.drawAll.AppMidlet.objsound.play(7);
		}
	}
	
	public void moveOneLevelDown(){
		if (posY!=2) {
		posY++;
		DO.drawAll.AppMidlet.objsound.play(7);
		}
	}
	
	// cycles frames 0-2 in state 1 and frames 3-5 in state 4
	public void animate(){
			if (DrawAll.STATE == DrawAll.RESUME_STATE) {
				frame++;
				if (frame>2)
					frame = 0;
			}
			// After game over, frame steps up from its current value and then cycles through 3 to
			// 5.
			if (DrawAll.STATE == DrawAll.GAME_OVER) {
				frame++;
				if (frame>5)
					frame = 3;
			}

	}

	
	
}
