/*
 * Drives a pickup that scrolls leftward. It uses DrawableObjects' nitrous Sprite, gives it an
 * eight-frame sequence, and places itself at a random point three to four screen widths right of
 * the left edge. While the game is resumed, move shifts it left by the game speed plus nosSpeed
 * and respawns it when it leaves the left edge or once collision is set. animate advances the
 * shared Sprite's sequence, and draw positions the Sprite before painting.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Nitrous {

	 private int ScreenH = Common.SCREEN_HEIGHT;
     private int ScreenW = Common.SCREEN_WIDTH;
     /**
      * Shorter and longer screen sides, set in the constructor.
      */
     int 		tempscreesx;
	 int 		tempscreeny;
	
	public int  posX;
	public int 	posY;
	public int 	dX;
	public int 	dY;
	
	DrawableObjects DO;
	Sprite spriteNitrous;
	public boolean collision;
	
//  Animate Frames
	int [] frameSequence = 
		{
			0,1,2,3,4,5,6,7
		};
	
	public Nitrous(DrawableObjects DO){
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
	
	void resetAllValues(int x, int y){
		
			collision=false;
			posX=x;
			posY=y;
	
	}
	
	void reset()
	{
		// The arrays are sized by maxNos and filled with distinct values, but only index 0 becomes
		// the new position.
		int tempX[]=new int[DrawableObjects.maxNos];
		int tempY[]=new int[DrawableObjects.maxNos];
		 
		tempX=ExactRandom_forX(tempX);
		tempY=ExactRandom_forY(tempY);
		
		resetAllValues(tempX[0],tempY[0]);
		
	}
	
	private void getRequiredImages()
	{
			spriteNitrous = DrawableObjects.spriteNitrous;
		
		// This changes the sequence on the Sprite object itself, which every Nitrous instance
		// built from that field references.
		spriteNitrous.setFrameSequence(frameSequence);
	}
	
	
	public void draw(Graphics g)
	{
		spriteNitrous.setPosition(posX, posY);
		spriteNitrous.paint(g);
	}
	
	public void animate()
	{
		spriteNitrous.nextFrame();
	}
	
	public void move()
	{
		if ( DrawAll.STATE == DrawAll.RESUME_STATE)
		{
			posX = posX - DrawableObjects.SPEED - DrawableObjects.nosSpeed   ;
			// A set collision flag triggers a respawn on the next resumed move, and resetAllValues
			// clears it again.
			if ( posX < -spriteNitrous.getWidth() || collision   )
			{
				reset();
			}
		}
	}
	
	public int [] ExactRandom_forX(int [] a){
		
		int i=0;
		boolean UnfilledArray=true;
	    boolean Found=false;
	    
	    while(UnfilledArray){
	        // The spawn x lies in [3*ScreenW, 4*ScreenW), so it stays off screen longer than
	        // enemies and points before coming into view.
	        int RandomNumber=randam(3*ScreenW,4*ScreenW);	      
	        for(int j=0;j<a.length;j++)
	        {
	            if(a[j]==RandomNumber){
	                Found=true;
	                break;
	            }
	        }
	        
	        if(Found)
	        {
	            Found=false;
	        }
	        else
	        {    a[i]=RandomNumber;
	            i=i+1;
	           }
	        
	        if(i>a.length-1){
	            UnfilledArray=false;
	        }
	    }
		
		return a;
	}
	
public int [] ExactRandom_forY(int[] a){
		
		int i=0;
		int position=0;
		boolean UnfilledArray=true;
	    boolean Found=false;
	    
	    while(UnfilledArray){
	        // The bounds keep it below the banner plus one sprite height and two sprite heights
	        // above the bottom.
	        int RandomNumber = randam( MenuScreen.BannerHeight+spriteNitrous.getHeight(), ScreenH-2*spriteNitrous.getHeight()	   );	      
	        for(int j=0;j<a.length;j++)
	        {
	            if(a[j]==RandomNumber){
	                Found=true;
	                position=j;
	                break;
	            }
	        }
	        
	        if(Found)
	        {
	            Found=false;
	        }
	        else
	        {   
	            a[i]=RandomNumber;
	            i=i+1;
	           }
	        
	        if(i>a.length-1){
	            UnfilledArray=false;
	        }
	    }	
		
		return a;
	}
	
	public static int randam( int st, int end )
	{
		 	int Start=	st;		
			int Range=	end;
	        Random random= new Random();
	        // Clearing the sign bit keeps the remainder non-negative; e.g. with ScreenW 240 the x
	        // call yields a value in 720..959.
	        int no = random.nextInt() >>> 1;
	        int Sno = ( Start+( no % (Range-Start) ) )	;       
	        return Sno;
	}
	
}
