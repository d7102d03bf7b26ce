package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * The two pieces alternate drawing with one shared sprite. setIndex must run before draw or
 * animate, because it creates X and Y.
 */
public class Platform {
	
	Sprite sprite[];
	int max =2;
	int X[], Y[];
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	int index;
	
	DrawableObjects DO;
	
	public Platform(DrawableObjects DO) {
		this.DO = DO;
		createSprite();
	}
	
	void setIndex(int index){
		this.index = index;
		setCoordinates();
	}
	
	public void createSprite() {
		sprite = new Sprite[max];
		for (int i = 0; i<max; i++ )
			sprite[i] = DrawableObjects.spritePlatform;
	}

	// places the platform pieces side by side on the row given by index
	private void setCoordinates() {
		max =2;
		X=new int[max]; 
		Y=new int[max];
		
		int temp_back = 0;
		for (int i = 0; i<max; i++) {
			X[i] = temp_back;
			// Pieces sit edge to edge. With a width of 120, X is 0 and 120.
			temp_back += sprite [0].getWidth();
			Y[i] = DrawableObjects.platformArray[index];
		}
	}
	
	public void draw(Graphics g) {
			sprite[0].setFrame(0);
			sprite[0].setPosition(X [0], Y [0]);
			sprite[0].paint(g);
			
			sprite[1].setFrame(0);
			sprite[1].setPosition(X [1], Y [1]);
			sprite[1].paint(g);
		}
	
	void animate(){
		if (DrawAll.STATE == DrawAll.RESUME_STATE) {
			// Scrolls only while the game state is RESUME_STATE.
			for (int i = 0; i<max; i++)
				X[i] -= DrawableObjects.SPEED + DrawableObjects.nosSpeed;
		
			// once the first piece has scrolled a screen width off, lay the pieces out again from the left edge
			if ((X [0] <= (-ScreenW))) {
				int temp_back = 0;
				for (int i = 0; i<max; i++) {
					X[i] = temp_back;
					temp_back += sprite [0].getWidth();
					Y [i] = DrawableObjects.platformArray[index];
				}
			}
		}
			
	}

}
