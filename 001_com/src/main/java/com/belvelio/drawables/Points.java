/*
 * Manages an item that scrolls leftward. It uses DrawableObjects' points Sprite with an
 * eight-frame sequence and respawns at a random point one to two screen widths right of the left
 * edge. While the game is resumed, it moves left by the game speed plus nosSpeed. Leaving the left
 * edge or a set collision flag triggers reset, which draws fresh random coordinates and clears the
 * flag.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Points {
	
	 private int ScreenH = Common.SCREEN_HEIGHT;
     private int ScreenW = Common.SCREEN_WIDTH;
     int 		tempscreesx;
	 int 		tempscreeny;
	
	public int  posX;
	public int 	posY;
	public int 	dX;
	public int 	dY;
	
	
	DrawableObjects DO;
	Sprite spritePoints;
	public boolean collision;
	
//  Animate Frames
	int [] frameSequence = 
		{
			0,1,2,3,4,5,6,7
		};

public Points(DrawableObjects DO){
		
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
		// Only the first of the maxPoints distinct values in each array is used.
		int tempX[]=new int[DrawableObjects.maxPoints];
		int tempY[]=new int[DrawableObjects.maxPoints];
	
		tempX=ExactRandom_forX(tempX);
		tempY=ExactRandom_forY(tempY);
	
		resetAllValues(tempX[0],tempY[0]);
	
	}

	
	private void getRequiredImages() 
	{
			// Every Points instance refers to this same Sprite, which is why draw sets the
			// position right before painting.
			spritePoints = DrawableObjects.spritePoints;
		
		spritePoints.setFrameSequence(frameSequence);
	}
	
	
	public void draw(Graphics g)
	{
	
		spritePoints.setPosition(posX, posY);
		spritePoints.paint(g);
	}
	
	public void animate()
	{
		spritePoints.nextFrame();
	}
	
	public void move()
	{
		if ( DrawAll.STATE == DrawAll.RESUME_STATE )
		{
			// Unlike Enemy, there is no extra pixel per call.
			posX = posX - DrawableObjects.SPEED - DrawableObjects.nosSpeed;
			if ( posX < -spritePoints.getWidth() || collision   )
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
        // The spawn x lies in [ScreenW, 2*ScreenW), just beyond the right edge.
        int RandomNumber=randam(ScreenW,2*ScreenW);	      
        for(int j=0;j<a.length;j++)
        {
            // A value already present is drawn again; i advances only when a value is stored.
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
        // Keeps y between the banner plus one sprite height and two sprite heights above the
        // bottom.
        int RandomNumber = randam( MenuScreen.BannerHeight+spritePoints.getHeight(), ScreenH-2*spritePoints.getHeight()	   );	      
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
	        // The unsigned shift makes the value non-negative; e.g. st 100 and end 300 yield a
	        // result in 100..299.
	        int no = random.nextInt() >>> 1;
	        int Sno = ( Start+( no % (Range-Start) ) );       
	        return Sno;
	}

}
