/*
 * Runs one obstacle that scrolls from right to left. The constructor takes the enemy Sprite held
 * by DrawableObjects, reset picks a random spawn point beyond the right edge, and resetAllValues
 * chooses a pair of frame rows from the spawn height. While the game is resumed, move shifts it
 * left each call and respawns it once it is fully past the left edge. animate steps through the
 * columns of its row, and draw sets frame and position on the Sprite just before painting, so the
 * instances that reference that one Sprite can share it.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public  class Enemy {
	
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    /**
     * Shorter and longer screen sides, filled by the constructor whatever the orientation.
     */
    int 		tempscreesx;
	int 		tempscreeny;
	
	public int  posX;
	public int 	posY;
	public int 	dX;
	public int 	dY;
	
	DrawableObjects DO;
	Sprite spriteEnemy;
	public boolean collision;
	
// Animate variables
	int frameI;
	int frameJ;
//  Required Frames of each type of enemy so to make a proper flow of animation 
	
	int [][] enemyFrame =
	{
		{ 0,1,2,3 },
		{ 4,5,6,7 },
		{ 8,9,10,11 },
		{ 12,13,14,15},
	};
	
	
	public  Enemy(DrawableObjects DO){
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
	
	void resetAllValues(int x,int y){
		
		collision=false;
		posX=x;
		posY=y;
	System.out.println(posY);
		// The threshold is the ground line (a quarter of the height up from the bottom) minus the
		// sprite height; e.g. ScreenH 320 and height 40 give 200, so posY 210 takes row 2 or 3 and
		// posY 150 takes row 0 or 1.
		if ( posY > ScreenH-ScreenH/4-spriteEnemy.getHeight()     )			// Lower enemy: use the last two frame rows
		{
			// randam(2,4) returns 2 or 3.
			frameI = randam (2,4);
			
		}
		else if ( posY <= ScreenH-ScreenH/4  )								// Upper enemy: use the first two frame rows
		{
			frameI = randam (0,2);
		}
		
		System.out.println ( posY+" "+( ScreenH-ScreenH/4 ) +" " +frameI    );
		frameJ=0;
	}
	void reset(){
		int tempX[]=new int[DrawableObjects.maxEnemy];
		int tempY[]=new int[DrawableObjects.maxEnemy];
		 
		// Both arrays are filled with distinct random values, but only index 0 of each becomes the
		// new position.
		tempX=ExactRandom_forX(tempX);
		tempY=ExactRandom_forY(tempY);
		
		resetAllValues(tempX[0],tempY[0]);
		
	}
	
	
	private void getRequiredImages(){
		spriteEnemy = DrawableObjects.spriteEnemy;
	}
	
	public void draw(Graphics g)
	{  
		spriteEnemy.setFrame(enemyFrame[frameI][frameJ]);
		spriteEnemy.setPosition(posX, posY);
		spriteEnemy.paint(g);
	}
	
	public void animate()
	{
		frameJ ++;
		// After the fourth column the index wraps back to 0.
		if ( frameJ > ( enemyFrame[frameI].length - 1 )    )
			frameJ = 0;
	}
	
	public void move()
	{
		if ( DrawAll.STATE == DrawAll.RESUME_STATE )
		{
		
			// Moves one pixel per call faster than Nitrous and Points at the same speeds.
			posX = posX - DrawableObjects.SPEED - DrawableObjects.nosSpeed - 1   ;
			
			if ( posX < -spriteEnemy.getWidth() )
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
	        // Values fall in [ScreenW, 2*ScreenW), so the enemy restarts off screen to the right.
	        int RandomNumber=randam(ScreenW,2*ScreenW);	      
	        for(int j=0;j<a.length;j++)
	        {
	            // A value already in the array is discarded and drawn again; i advances only when
	            // a value is stored.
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
	        // The range keeps the sprite below the banner and at least two sprite heights above
	        // the bottom.
	        int RandomNumber = randam( MenuScreen.BannerHeight+spriteEnemy.getHeight(), ScreenH-2*spriteEnemy.getHeight()	   );	      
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
	        // The unsigned shift clears the sign bit so the remainder is never negative; the
	        // result lies in [st, end) when end > st, e.g. randam(0,2) gives 0 or 1.
	        int no = random.nextInt() >>> 1;
	        int Sno = ( Start+( no % (Range-Start) ) );       
	        return Sno;
	}
	

}
