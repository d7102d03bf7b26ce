package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;

import common.Common;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Collectible that scrolls left along one of the three paths and respawns to the right once it
 * leaves the screen or is collected.
 */
public class Points {

	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	
	int tempscreesx , tempscreeny;
	
	 public int posX;
		
	 public int posY;
		 
	 public int dX;
	 
	 public int dY;
	 
	 DrawableObjects DO;

	 Sprite spritePoints;
	 
	 public boolean collision;
	 
	 int frameSequence[]={0,1,2,3,4,5,6,7};
	 
	 
	 public Points(DrawableObjects DO)
	{
		this.DO=DO;
		// tempscreesx always holds the shorter screen side and tempscreeny the longer.
		if(ScreenW<ScreenH)
		{
			tempscreesx=ScreenW;
			tempscreeny=ScreenH;
		}else
		{
			tempscreesx=ScreenH;
			tempscreeny=ScreenW;
		}
		getRequiredImages(); 	 //get the point
	}

	 void resetAllValues(int x,int y) 
	  {
		 collision=false;
		 posX=x;
		 // randam(0, 3) yields 0, 1 or 2, which matches the three entries used from
		 // playerPathArray.
		 posY=randam(0, 3);
	  }
	 
	   void reset(){
		    int tempX[]=new int[DrawableObjects.maxEnemy ];
			tempX=ExactRandom_forX(tempX);
			resetAllValues(tempX[0],0);
		}
  private void getRequiredImages()
  {
	  // The sprite is shared static state, so this sequence affects every Points instance; all
	  // eight indices must be frames of the image.
	  spritePoints=DrawableObjects.spritePoints;
	  spritePoints.setFrameSequence(frameSequence);
  }
  public void draw(Graphics g){
		 spritePoints.setPosition(posX, DrawableObjects.playerPathArray[posY]);
         spritePoints.paint(g);
  }
  public void animate(){
      // Frames advance only in the running state and stay frozen otherwise.
      if(DrawAll.STATE==DrawAll.RESUME_STATE)	spritePoints.nextFrame();
  	}


  public void move(){
        posX=posX-DrawableObjects.SPEED-DrawableObjects.nosSpeed;
	  // Respawn when fully past the left edge or after a collision.
	  if(posX<-spritePoints.getWidth ()|| collision==true  ) 
	 {
			 reset();
	 }
  }
 public int [] ExactRandom_forX(int[]a)    { 
    /**
       * we have a array and we want to put the numbers
       * which are not same
     */
        int i=0,RandomNumber;
        boolean Found=false;
        boolean UnfilledArray=true;
        //--repeat upto we fill the entire array with random numbers
        while(UnfilledArray)   {
              // Values fall in ScreenW up to 2*ScreenW - 1, e.g. 240 to 479 for a 240 wide screen,
              // so it reappears just beyond the right edge.
              RandomNumber=randam(ScreenW,2*ScreenW);
               //we have the number now we check for dublicates in out array
              //if found than set found to true and get a new number
              //otherwise add it to the array
               for (int j = 0; j < a.length; j++) {
                    if(a[j]==RandomNumber) {
                         Found=true;
                         break;
                    }
               }//checking for dublicates ends here
              
              if(Found)   {
                   Found=false;
              }
              else {
                   //this is a new random number 
                   //hence allot it to an unfilled array position
                   //increment i
                   a[i]=RandomNumber;
                   i++;
              }  
              // Retries until all slots hold distinct values; this cannot finish if the array is
              // longer than ScreenW.
              if(i>a.length-1)   {
                   UnfilledArray=false;
              }
        }

   return a;
 }
 
 public int [] ExactRandom_forY(int[]a)    { 
	 /**
	    * we have a array and we want to put the numbers
	    * which are not same
	  */
	     int i=0,RandomNumber,position=0;
	     boolean Found=false;
	     boolean UnfilledArray=true;
	     //--repeat upto we fill the entire array with random numbers
	     while(UnfilledArray)   {
	           // The bounds must differ, otherwise randam divides by zero.
	           RandomNumber=randam(MenuScreen.BannerHeight+spritePoints.getHeight(),ScreenH-MenuScreen.BannerHeight-spritePoints.getHeight());
	            //we have the number now we check for dublicates in out array
	           //if found than set found to true and get a new number
	           //otherwise add it to the array
	            for (int j = 0; j < a.length; j++) {
	                 if(a[j]==RandomNumber) {
	                      position=j;
	                      Found=true;
	                      break;
	                 }
	            }//checking for dublicates ends here
	           
	           if(Found)   {
	                Found=false;
	           }
	           else {
	                //this is a new random number 
	                //hence allot it to an unfilled array position
	                //increment i
	                a[i]=RandomNumber;
	                i++;
	           }  
	           if(i>a.length-1)   {
	                UnfilledArray=false;
	           }
	     }

	return a;
	}
 
 
 /**
  * Returns st up to end - 1; the unsigned shift keeps the remainder non-negative. Equal bounds
  * throw ArithmeticException.
  */
 public static int randam(int st,int end){
		int Start = st;
		int Range = end;
		Random random = new Random();
		int no = random.nextInt() >>> 1;
		int Sno = Start + (no % (Range-Start));
		return Sno;
}
	 
	 
	
}
