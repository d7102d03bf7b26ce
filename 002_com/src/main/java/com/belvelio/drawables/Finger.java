/*
 * Tracks the player's finger cursor: a two-frame sprite whose frame shows whether it is pressed,
 * moved by a key direction on each tick or placed straight at a touch point. Position, pressed
 * state and direction are static, so every instance shares them and DrawableObjects reads
 * Finger.posX, posY and STATE directly for hit tests.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.MenuScreen;

import common.Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Finger{
	//variable for screen Size;
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	int tempscreesx;
	int tempscreeny;
	
	//staticconstants
	public static final int UP = 0;
	public static final int DOWN = 1;
	/**
	 * Also the sprite frame index: frame 0 is up, frame 1 is down.
	 */
	public static int STATE = UP;
		
	public static final int MOVE_UP  = 1;	//constants
	public static final int MOVE_RIGHT  = 2;	//constants
	public static final int MOVE_DOWN  = 3;	//constants
	public static final int MOVE_LEFT  = 4;	//constants

	/**
	 * Current key direction, one of the MOVE_ constants; 0 means standing still.
	 */
	public static int MOVE =  0;
		
	/**
	 * Pixels moved per timer tick; with a 30 ms tick that is about 133 pixels a second.
	 */
	public final static int dx = 4;
	public final static int dy = 4;
	
	public static int posX;
	public static int posY;
		
	DrawableObjects DO;
	
	Sprite spriteFinger;
	
	//constructor 
	public Finger(DrawableObjects DO){
		this.DO = DO;
		
		if(ScreenW<ScreenH){
			tempscreesx=ScreenW;
			tempscreeny=ScreenH;
		}
		else{
			tempscreesx=ScreenH;
			tempscreeny=ScreenW;
		}
		
		getRequiredImages();
	}
	
	public void resetAllValues(){
		STATE = UP;
		MOVE  = 0;
		// Centres the finger on the screen using the sprite size.
		posX = ScreenW/2 - spriteFinger.getWidth()/2;
		posY = ScreenH/2-spriteFinger.getHeight()/2;
	} 
	
	void getRequiredImages(){
		
		spriteFinger = loadFingerSprite();
	}
	
	/**
	 * Two frames side by side, each the short screen side over 6.4 cut to an even number; 240
	 * gives 37 then 36, so a 72 by 36 sheet. Returns null if loading throws.
	 */
	Sprite loadFingerSprite(){
		int Tempx_=0;
		int Tempy_=0;
		int MaxCol_man1_ = 2;
		int MaxRow_man1_ = 1;
		
		try{
			Tempx_=(int)(tempscreesx*(1.00/6.4));
			Tempy_=(int)(tempscreesx*(1.00/6.4));
			
			 if(Tempx_ % MaxCol_man1_ != 0){
					int Tempx1_ = Tempx_ % MaxCol_man1_;
					Tempx_ = Tempx_ - Tempx1_; 
				}
			 if(Tempy_ % MaxRow_man1_ != 0){
					int Tempy1_ = Tempy_ % MaxRow_man1_;
					Tempy_ = Tempy_ - Tempy1_; 
				}
			 
			 Tempx_ =  Tempx_*MaxCol_man1_;
			 Tempy_ =  Tempy_*MaxRow_man1_;
			 
			 
			Image  Tempimage  =  Common.Resizer(Image.createImage("/images/game/finger.png"),Tempx_,Tempy_);
			Sprite TempSprite =  new Sprite(Tempimage, Tempx_/MaxCol_man1_, Tempy_/MaxRow_man1_);
			return  TempSprite;	
			
		}catch(Exception e){
			return null;
					
		}
	}
	
	//drawing methods
	public void draw(Graphics g){
		spriteFinger.setFrame(STATE);
		spriteFinger.setPosition(posX, posY);
		spriteFinger.paint(g);
	}
	
	public void move(){
		if(MOVE==MOVE_UP){
			// At an edge the position snaps just inside instead of stepping, so it may pass the
			// limit by up to one step before the next tick brings it back.
			if(posY<MenuScreen.BannerHeight)
				posY=MenuScreen.BannerHeight+1;
			else
				posY-=dy;
		}
		else if(MOVE==MOVE_RIGHT){
			if(posX+spriteFinger.getWidth()>ScreenW)
				posX = ScreenW-spriteFinger.getWidth()-1;
			else
				posX+=dx;
		}
		else if(MOVE==MOVE_DOWN){
			if(posY+spriteFinger.getHeight() > ScreenH-MenuScreen.BannerHeight)
				posY = ScreenH-MenuScreen.BannerHeight-spriteFinger.getHeight()-1;
			else
				posY+=dy;
		}
		else if(MOVE==MOVE_LEFT){
			if(posX<0)
				posX = 1;
			else
				posX-=dx;
		}
		
		
	}
	
	public void goUp(){
		MOVE = MOVE_UP;
	}
	public void goRight(){
		MOVE = MOVE_RIGHT;
	}
	public void goDown(){
		MOVE = MOVE_DOWN;
	}
	public void goLeft(){
		MOVE = MOVE_LEFT;
	}
	
	public void FingerDown(){
		STATE = DOWN;
	}
	
	/**
	 * Unlike pointerReleased, this also stops key movement.
	 */
	public void FingerUp(){
		STATE = UP;
		MOVE  = 0;
	}
	public void pointerPressed(int x , int y){
		STATE=DOWN;
		// Centres the sprite on the touch point.
		posX=x-spriteFinger.getWidth()/2;
		posY=y-spriteFinger.getHeight()/2;
	}
	public void pointerReleased(){
		STATE=UP;
	}
}
