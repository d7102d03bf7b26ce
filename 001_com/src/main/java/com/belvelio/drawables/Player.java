/*
 * Controls the player character, which stays at a fixed x and moves only vertically. floatUp and
 * floatDown set a static float state, and each move call shifts posY by the game speed within a
 * band between the banner and the ground line, choosing the animation row as it goes.
 * resetAllValues places the player on the ground line and restores the normal states. gameOver
 * switches to the last row and forces descent, and floatUp and floatDown cannot undo that. The
 * sprite sheet is loaded and scaled here instead of being taken from DrawableObjects.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Player {

     private int ScreenH = Common.SCREEN_HEIGHT;
     private int ScreenW = Common.SCREEN_WIDTH;
     int 		tempscreesx;
	 int 		tempscreeny;
	
	public int  posX;
	public int 	posY;
	public int 	dX;
	public int 	dY;
	
	public Sprite spritePlayer;
	
	private int frameI;
	private int frameJ;
	
	DrawableObjects DO;
	
	/**
	 * The power and float states are static, so every instance shares them and they persist until
	 * resetAllValues sets them.
	 */
	public static final int PLAYER_POWER_NORMAL = 1;
	public static final int PLAYER_POWER_NOS = 2;
	public static int PLAYER_POWER_STATE = PLAYER_POWER_NORMAL;
	
	
	public static final int PLAYER_FLOAT_UP = 0;
	public static final int PLAYER_FLOAT_DOWN = 1;
	public static int PLAYER_FLOAT_STATE = PLAYER_FLOAT_UP;
	
	
			
	/**
	 * Row 0 is used near the ground, row 1 while rising and row 2 after gameOver; each row has six
	 * columns.
	 */
	int [][] animateFrame = {
			{ 0,1,2,3,4,5 },
			{ 6,7,8,9,10,11 },
			{ 12,13,14,15,16,17 },
			};
	
	
	public  Player(DrawableObjects DO){
		this.DO=DO;
		
		if(ScreenW<ScreenH)			//Setting Orientation
		{
			tempscreesx=ScreenW;
			tempscreeny=ScreenH;
		}
		else
		{
			tempscreesx=ScreenH;
			tempscreeny=ScreenW;
		}
			
		getRequiredImages();
	}
	
	public void resetAllValues(){
		
		posX=10;
		// Places the sprite's bottom on the ground line, a quarter of the screen height above the
		// bottom.
		posY=ScreenH-ScreenH/4-spritePlayer.getHeight();
		dY=1;
		frameI=0;
		frameJ=0;
		
		PLAYER_FLOAT_STATE = PLAYER_FLOAT_DOWN;
		PLAYER_POWER_STATE = PLAYER_POWER_NORMAL;
	}
	
	void getRequiredImages()
	{
		spritePlayer=loadPlayerSprite();
	}
	
	Sprite loadPlayerSprite()
	{
		int Tempx_=0;
		int Tempy_=0;
		
		int MaxCol_man1_=6;
		int MaxRow_man1_=3;
		try
		{
			// The frame size comes from the shorter screen side, so it scales the same way in
			// either orientation.
			Tempx_=( int ) (  tempscreesx*( 0.208333333333333333333333333333 )	);
			Tempy_=( int )  (  tempscreesx*( 0.208333333333333333333333333333 )	);
			// Rounds down to a multiple of the column count; e.g. a product of 50 becomes 48,
			// giving a 288-wide sheet of 48-wide frames, and the height likewise becomes a
			// 144-tall sheet of 48-tall frames.
			if(Tempx_%MaxCol_man1_!=0)
			{
				int Tempx1_=Tempx_%MaxCol_man1_;				
					Tempx_=Tempx_-Tempx1_;
			}
			if(Tempy_%MaxRow_man1_!=0)
			{
				int Tempy1_=Tempy_%MaxRow_man1_;				
					Tempy_=Tempy_-Tempy1_;
			}
						
			Tempx_=Tempx_*MaxCol_man1_;
			Tempy_=Tempy_*MaxRow_man1_;
			
			Image Tempimage = Common.Resizer( Image.createImage( "/images/game/player.png" ) , Tempx_, Tempy_  );
			Sprite TempSprite = new Sprite(Tempimage, Tempx_/MaxCol_man1_, Tempy_/MaxRow_man1_);
			
			return TempSprite;

			}
		catch(Exception e)
		{
			// Any failure in loading or resizing the image leaves spritePlayer null.
			return null;
		}
	
	}
	
	public void draw(Graphics g)
	{
		
		spritePlayer.setFrame(animateFrame[frameI][frameJ]);
		spritePlayer.setPosition(posX, posY);
		spritePlayer.paint(g);
	}
	
	public void gameOver(){
		
		frameI = 2;
		PLAYER_FLOAT_STATE = PLAYER_FLOAT_DOWN;

				
	}
	
	public void move()
	{
		if ( DrawAll.STATE == DrawAll.RESUME_STATE || DrawAll.STATE == DrawAll.GAME_OVER)
		{
			
			if ( PLAYER_FLOAT_STATE == PLAYER_FLOAT_UP )
			{
				// Rising continues only while posY is at or below the banner height.
				if ( posY >= MenuScreen.BannerHeight)
				{
					frameI = 1;
					posY  -= DrawableObjects.SPEED;
				}
			}
			else if ( PLAYER_FLOAT_STATE == PLAYER_FLOAT_DOWN  )
			{
				if ( posY <= ScreenH-ScreenH/4)
				{
					// Row 0 is chosen only within one sprite height above the ground line and only
					// while play is not over; otherwise the current row stays.
					if ( posY > ScreenH-ScreenH/4-spritePlayer.getHeight()  && DrawAll.STATE != DrawAll.GAME_OVER)
					{
											
						frameI = 0;
					}
					
						
					posY  += DrawableObjects.SPEED;
				}
			}
		
			
			
		}
		
	}
	
public void animate()
{
	if ( DrawAll.STATE == DrawAll.RESUME_STATE || DrawAll.STATE == DrawAll.GAME_OVER)
	{
		frameJ ++;
		if ( frameJ > ( animateFrame[frameI].length - 1 )    )
			frameJ = 0;
	}
}
	
	
public void floatUp()
	{
		// Ignored during game over, so the descent set by gameOver holds.
		if ( DrawAll.STATE != DrawAll.GAME_OVER )
			PLAYER_FLOAT_STATE = PLAYER_FLOAT_UP;
		
	}
	
public void floatDown()
	{
	
		if ( DrawAll.STATE != DrawAll.GAME_OVER )
			PLAYER_FLOAT_STATE = PLAYER_FLOAT_DOWN;
		
		
	}

}
