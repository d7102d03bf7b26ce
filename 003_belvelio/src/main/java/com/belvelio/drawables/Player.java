/*
 * Builds the player's animated sprite from player.png, scaled to the screen, and tracks which of
 * three lanes (posY 0 to 2) the player is in; each lane's y position is looked up in
 * DrawableObjects.playerPathArray. The constructor only loads the sprite, so resetAllValues must
 * run before draw to set the lane and frame. animate picks the frame range from DrawAll.STATE, and
 * each lane change plays sound 7.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	
	int tempscreesx , tempscreeny;
	
	 public int posX;
		
	 public int posY; // path
	 
	 public Sprite spritePlayer;

	 DrawableObjects DO;
	 
	 	private int frame;
	 	
	 	//Player State
		public static final int PLAYER_NORMAL=1;
		public static final int PLAYER_NOS=2;
		/**
		 * Static, so every Player shares one state; resetAllValues puts it back to normal.
		 */
		public static int PLAYER_STATE=PLAYER_NORMAL;
		
		public Player(DrawableObjects DO)
		{
			this.DO=DO;
			if(ScreenW<ScreenH)
			{
				tempscreesx=ScreenW;
				tempscreeny=ScreenH;
			}else
			{
				tempscreesx=ScreenH;
				tempscreeny=ScreenW;
			}
			getRequiredImages(); 	 //get the player
		}

		public void resetAllValues() 
	  {
		 posX=10;
		 posY=1;
		 frame=0;
		 PLAYER_STATE=PLAYER_NORMAL;
	  }
 
	  //getRequiredImages : load the player sprite.
	  void getRequiredImages(){
		spritePlayer=loadPlayerSprite();
	  }

	  //loadPlayerSprite : create the player sprite (5 columns x 2 rows of frames)
	  Sprite loadPlayerSprite(){
		  int Tempx_=0,Tempy_=0;
		  int MaxCol_man1_=5;
		  int MaxRow_man1_=2;
		  try{
			  	// Each frame is 20% of the shorter screen side, rounded down to fit the grid: a
			  	// side of 240 gives 48, trimmed to 45 wide (48 % 5 = 3), 48 high, so the sheet is
			  	// 225 by 96.
			  	Tempx_=(int)(tempscreesx*.2);
				Tempy_=(int)(tempscreesx*.2);
				if(Tempx_ % MaxCol_man1_ != 0){
					int Tempx1_=Tempx_ % MaxCol_man1_;
					Tempx_=Tempx_-Tempx1_;
				}
				if(Tempy_ % MaxRow_man1_ != 0){
					int Tempy1_=Tempy_ % MaxRow_man1_;
					Tempy_=Tempy_-Tempy1_;
				}
				Tempx_=Tempx_*MaxCol_man1_;
				Tempy_=Tempy_*MaxRow_man1_;
				Image Tempimage=Common.Resizer(Image.createImage("/images/game/player.png"),Tempx_,Tempy_);
				Sprite TempSprite=new Sprite(Tempimage,Tempx_/MaxCol_man1_,Tempy_/MaxRow_man1_);
				return TempSprite;
			}catch (Exception e) {
				return null;
			} 
		  }
  public void draw(Graphics g){
	  if(DrawAll.STATE==DrawAll.GAME_OVER){
			spritePlayer.setFrame(frame);
			spritePlayer.setPosition(posX, DrawableObjects.playerPathArray[posY]);
			spritePlayer.paint(g);
			}else{
				spritePlayer.setFrame(frame);
				spritePlayer.setPosition(posX, DrawableObjects.playerPathArray[posY]);
				
				spritePlayer.paint(g);
			}
  }
	  
	  public void moveOneLevelUp(){  if(posY!=0){ posY--; DO.drawAll.AppMidlet.objsound.play(7);}}
	  public void moveOneLevelDown(){  if(posY!=2){ posY++; DO.drawAll.AppMidlet.objsound.play(7);} }
	  
	  public void animate(){
	      if(DrawAll.STATE==DrawAll.RESUME_STATE){
				// While running, frames cycle 0 to 4.
				frame++;
				if(frame>4)
					frame=0;
	      }
	      if(DrawAll.STATE==DrawAll.GAME_OVER){
						// On game over the frame climbs to 9 and then stays there.
						frame++;
						if(frame>9)
							frame=9;
			      }
	  }
}
