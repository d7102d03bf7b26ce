/*
 * Holds the game board: ten reusable Insects, one Finger, and the shared sprites, score, level and
 * life flags, most of them static. resetAllValues starts a game by reading the stored high score,
 * starting the tick timer and calling reset, which raises the level and places insects through
 * checkLevel. AnimationTimer then calls move and animate, while draw paints everything and also
 * resolves hits between the finger's centre and live insects. A hit either adds score, which may
 * switch DrawAll.STATE to LEVEL_UP, or ends the game through GAME_OVER, which saves a new high
 * score.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.rms_counter;

import common.Common;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects{
	
	//variable required
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	/**
	 * Shorter and longer screen side, so sprite sizes follow the smaller side whatever the
	 * orientation.
	 */
	int tempscreesx;
	int tempscreeny;
	/**
	 * Timer period in milliseconds; AnimationTimer also divides its delays by it.
	 */
	int time = 30;
	
	//public values
	public static int score;
	public static int HIGH_SCORE;
	public static final int maxBugsImagesAvailable  =4; 
	public static final int maxInsects  =10;
	public static String RMS_HIGH_SCORE;
	public static Sprite[] spriteBug;
	public static Sprite spriteBugDead;
	public static Sprite spriteLife;
	public static int level = 1;
	/**
	 * How many leading entries of insect are in play; checkLevel sets it, never above maxInsects.
	 */
	public static int toDraw = 1;
	/**
	 * Remaining lives, kept as a prefix of true entries: lifeLost clears from the right and
	 * drawLife stops at the first false.
	 */
	public static boolean[] life = { true, true, true, true, true};
	/**
	 * Frame order for the eight-frame life strip.
	 */
	public static int[] lifeAnimation = {0,1,2,3,4,5,6,7};

	//variables 
	Timer Animate;
	DrawAll drawAll;
	Insects[] insect;
	public Finger finger;
	
		
	public DrawableObjects(DrawAll drawAll) {
		this.drawAll = drawAll;
		
		if(ScreenW<ScreenH){
			tempscreesx=ScreenW;
			tempscreeny=ScreenH;
		}
		else{
			tempscreesx=ScreenH;
			tempscreeny=ScreenW;
		}
		
		// All ten Insects are made once and reused; levels only reset them.
		insect = new Insects[maxInsects];
		for(int i = 0; i<maxInsects;i++){
			insect[i] = new Insects(this);
		}
		finger = new Finger(this);
				
		getRequiredImages();
	}
	
	public void resetAllValues(){
		score = 0;
		// Set to 0 so that the increment in reset starts the game at level 1.
		level = 0;
		
		RMS_HIGH_SCORE = rms_counter.Get("HIGH_SCORE");
		// An empty stored value means no high score yet; a value that fails to parse leaves
		// HIGH_SCORE as it was.
		if(RMS_HIGH_SCORE.length()==0)
			HIGH_SCORE = 0;
		else
			try {
				HIGH_SCORE = Integer.parseInt(RMS_HIGH_SCORE);
			} catch (Exception e) {e.printStackTrace();}
			
		for(int i = 0; i < life.length; i++){
			life[i] = true;
		}
		
		// startTimer creates the timer only on its first call, so a later new game keeps the ticks
		// already running.
		startTimer();
		reset();
	}
	
	public void reset(){
		// Each call moves up one level; AnimationTimer calls it during LEVEL_UP, and
		// resetAllValues calls it for a new game.
		level++;
		checkLevel();	
		finger.resetAllValues();
	}

	/**
	 * Chooses how many insects a level has and places them: levels 1 to 6 use the level plus 3,
	 * level 7 and above use all 10, and a level below 1 matches no branch and leaves toDraw and
	 * the insects as they were. Each insect gets a random x, a y above the screen, and a bug image
	 * taken round-robin from a shuffled order, so insect i gets image temp[i % 4].
	 */
	private void checkLevel() {
        int[]temp = new int[maxBugsImagesAvailable];
        // temp holds 1 to 4 in random order, hence the minus one when indexing spriteBug.
        temp = generateRandomInsects(temp);
        
		if(level == 1){
			toDraw = 4;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];

			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		} else if(level == 2){
			toDraw = 5;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		} else if(level == 3){
			toDraw = 6;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		} else if(level == 4){
			toDraw = 7;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		} else if(level == 5){
			toDraw = 8;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		} else if(level == 6){
			toDraw = 9;
			int []tempx = new int [toDraw];
			int []tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for(int i = 0; i < toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1], tempx[i], tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k = 0;
			}
		}  
		else if(level ==7){
			toDraw = 10;
			int[]tempx = new int [toDraw];
			int[] tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for (int i = 0; i<toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1],tempx[i],tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k=0;
			}
		}
		else if(level ==8){
			toDraw = 10;
			int[]tempx = new int [toDraw];
			int[] tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for (int i = 0; i<toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1],tempx[i],tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k=0;
			}
		}
		else if(level ==9){
			toDraw = 10;
			int[]tempx = new int [toDraw];
			int[] tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for (int i = 0; i<toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1],tempx[i],tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k=0;
			}
		}
		else if(level >= 10){
			toDraw = 10;
			int[]tempx = new int [toDraw];
			int[] tempy = new int [toDraw];
			
			tempx = ExactRandom_forX(tempx);
			tempy = ExactRandom_forY(tempy);
			
			int k = 0;
			for (int i = 0; i<toDraw; i++){
				insect[i].resetAllValues(spriteBug[temp[k]-1],tempx[i],tempy[i]);
				k++;
				if(k>(maxBugsImagesAvailable-1))
					k=0;
			}
		}
		
	}
	void getRequiredImages(){
		loadBugAnimation();
		
		spriteLife = loadLifeAnimationSprite();
		spriteLife.setFrameSequence(lifeAnimation);
	}
	
	/**
	 * Builds the eight-frame life strip with a frame side of one fifteenth of the short screen
	 * side, cut down to a multiple of the column count; a 240 pixel side gives 16, so a 128 by 16
	 * strip. Returns null if loading or resizing throws.
	 */
	Sprite loadLifeAnimationSprite(){
		int Tempx_=0;
		int Tempy_=0;
		int MaxCol_man1_ = 8;
		int MaxRow_man1_ = 1;
		
		try{
			Tempx_=(int)(tempscreesx*(1.00/15));
			Tempy_=(int)(tempscreesx*(1.00/15));
			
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
			 
			Image  Tempimage  =  Common.Resizer(Image.createImage("/images/game/life.png"),Tempx_,Tempy_);
			Sprite TempSprite =  new Sprite(Tempimage, Tempx_/MaxCol_man1_, Tempy_/MaxRow_man1_);
			return  TempSprite;	
			
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * Each bug sheet is a 4 by 4 grid whose cell is the short side over 6.4, cut down to a
	 * multiple of 4; 240 gives 37 then 36, so every sheet is resized to 144 by 144. The dead-bug
	 * image is one frame at the uncut 37 by 37. On any exception the stack trace is printed and
	 * sprites not yet assigned stay as they were.
	 */
	void  loadBugAnimation(){
		int Tempx_=0;
		int Tempy_=0;
		int MaxCol_man1_ = 4;
		int MaxRow_man1_ = 4;
		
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
			 
			 Image[] TempimageBugs = new Image[maxBugsImagesAvailable];
			 
			 for(int i = 0; i<maxBugsImagesAvailable;i++){
				 TempimageBugs[i]  =  Common.Resizer(Image.createImage("/images/game/bug_"+(i+1)+".png"), Tempx_, Tempy_);	 
			 }
			 
			Image  TempImageBugDead  =  Common.Resizer(Image.createImage("/images/game/bug_dead.png"),(int)(tempscreesx*(1.00/6.4)),(int)(tempscreesx*(1.00/6.4)));
		
			spriteBug = new Sprite[maxBugsImagesAvailable];
			for(int i =0; i<maxBugsImagesAvailable;i++){
				spriteBug[i] =  new Sprite(TempimageBugs[i], Tempx_/MaxCol_man1_, Tempy_/MaxRow_man1_);	
			}

			spriteBugDead = new Sprite(TempImageBugDead, TempImageBugDead.getWidth(),TempImageBugDead.getHeight());

		}catch(Exception e){
			e.printStackTrace();
	
			}
	}
	
	
	/**
	 * Each kill is worth 5, so the level-up check fires every 20 kills, at 100, 200 and so on.
	 */
	private void scoreUp(){
		score+=5;
		if(score%100==0){
			DrawAll.STATE=DrawAll.LEVEL_UP;
		}
		
	}
	/**
	 * Paints each active insect and, while the finger is pressed, checks hits in stages: pixel
	 * collision with the finger sprite, then the finger's centre inside the insect's box
	 * horizontally, then vertically. A live insect hit this way dies; one whose sprite is the same
	 * object as spriteBug[0] ends the game, any other adds score.
	 */
	public void draw(Graphics g){
		
		for(int i = 0; i < toDraw; i++){
			insect[i].draw(g);
			if(insect[i].spriteBug.collidesWith(finger.spriteFinger, true)){
				if(Finger.STATE==Finger.DOWN){
					if((Finger.posX+(finger.spriteFinger.getWidth()/2))>=insect[i].posX && 
							(Finger.posX+(finger.spriteFinger.getWidth()/2))<=(insect[i].posX+(insect[i].spriteBug.getWidth()))){
						if(insect[i].DEAD_OR_ALIVE==Insects.ALIVE){
							if((Finger.posY+(finger.spriteFinger.getHeight()/2))>=insect[i].posY && 
									(Finger.posY+(finger.spriteFinger.getHeight()/2))<=(insect[i].posY+(insect[i].spriteBug.getHeight()))){

								insect[i].DEAD_OR_ALIVE=Insects.DEAD;
								if(insect[i].spriteBug==spriteBug[0])
									GAME_OVER();
								else
									scoreUp();
							}
						}
					}
				}
			}
				
		}			
		// Finger, lives and score are drawn after the insects so they stay on top.
		finger.draw(g);
		drawLife(g);
		drawScore(g);
	}
	
	private void drawLife(Graphics g){
		// Lives are right-aligned: the row starts five icon widths from the right edge and grows
		// rightward.
		int x = (ScreenW)-(life.length*spriteLife.getWidth());
		int y = MenuScreen.BannerHeight+spriteLife.getHeight()/2; 
		for(int i = 0; i < life.length; i++){
			if(life[i]){
				spriteLife.setPosition(x, y);
				spriteLife.paint(g);
				x+=spriteLife.getWidth();
			}
			else{
				break;
			}
		}
	}
	
	private void drawScore(Graphics g) {
		g.setColor(25, 25, 25);
		int temp;
		// While playing, the score sits at the top left below the banner; after game over both
		// scores move to the bottom, the high score right-aligned by the width of the drawAll
		// font.
		if(DrawAll.STATE!=DrawAll.GAME_OVER){
			temp = MenuScreen.BannerHeight+spriteLife.getHeight()/2;
			g.drawString("SCORE :"+score, 1, temp, Graphics.LEFT|Graphics.TOP);
		}
		if(DrawAll.STATE==DrawAll.GAME_OVER){
			g.drawString("Your score:"+DrawableObjects.score, 0, ScreenH-MenuScreen.BannerHeight-drawAll.font.getHeight(), Graphics.LEFT|Graphics.TOP);
			g.drawString("High Score:"+DrawableObjects.HIGH_SCORE, ScreenW-drawAll.font.stringWidth("High Score:"+DrawableObjects.HIGH_SCORE), ScreenH-MenuScreen.BannerHeight-drawAll.font.getHeight(), Graphics.LEFT|Graphics.TOP);
		}
	}
	
	

	/**
	 * Clears the rightmost remaining life; once the first entry is false all five are gone and the
	 * game ends. With no life left the loop changes nothing and GAME_OVER runs again.
	 */
	public void lifeLost() {
		for(int i = life.length-1; i >= 0 ; i--){
			if(life[i]){
				life[i] = false;
				break;
			}
		}
		if(!life[0]){
			GAME_OVER();
	}
		
	}

	void animate(){
		for(int i = 0; i < toDraw; i++)
			insect[i].animate();
		spriteLife.nextFrame();
	}
	
	void move(){
		for(int i = 0; i < toDraw; i++)
			insect[i].move();
		finger.move();
	}
	
	public void keyReleased(){
	}
	
	/**
	 * Switches state, stops the sound, and stores the high score as a decimal string under
	 * HIGH_SCORE only when the score beats it.
	 */
	public void GAME_OVER() {
		DrawAll.STATE=DrawAll.GAME_OVER;
		
		drawAll.AppMidlet.objsound.stop();
		
		if(score>HIGH_SCORE){
			HIGH_SCORE=score;
			rms_counter.Set("HIGH_SCORE",""+HIGH_SCORE);
		}
		
	}
	
	
	/**
	 * Schedules AnimationTimer after 100 ms and then every time milliseconds; the null check keeps
	 * a single timer across games.
	 */
	void startTimer(){
		if(Animate==null){
			Animate = new Timer();
			Animate.schedule(new AnimationTimer(this), 100, time);
		}
	}
	/**
	 * Fills a with distinct x positions from 0 up to the screen width minus a bug width, so a bug
	 * never starts past the right edge. Duplicates are drawn again, and because unfilled slots
	 * still hold 0, an x of 0 is rejected too. The loop runs until every slot is filled, so a must
	 * be shorter than the range.
	 */
	public int[] ExactRandom_forX(int[] a)
    {
        int RandomNumber;
        int i=0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while(UnfilledArray)
        {
            RandomNumber=randam(0,(ScreenW-spriteBug[0].getWidth()));
            for(int j=0;j<a.length;j++)
            {
                if(a[j]==RandomNumber)
                {
                    Found=true;                         
                    break;
                }
                else
                {                               
                    Found=false;
                }
            }
            if(Found)
            {
                Found=false;                    
            }
            else
            {
                a[i++]=RandomNumber;
            }
            if(i>a.length-1)
                UnfilledArray=false;
        }
        return a;
    }
    /**
     * Same scheme for y, drawing from minus the screen height up to minus one bug height, so every
     * insect starts fully above the visible area.
     */
    public int[] ExactRandom_forY(final int[] a)
    {
        int RandomNumber;
        int i=0;
        int position=0;

        int dest=spriteBug[0].getHeight();
		int temp_ = ScreenH/spriteBug[0].getHeight();
		int temp_goes = temp_-spriteBug[0].getHeight();

        boolean UnfilledArray = true;
        boolean Found = false;
        
        while(UnfilledArray)
        {
            RandomNumber=randam(-(ScreenH),-spriteBug[0].getHeight());
            for(int j=0;j<a.length;j++)
            {
                if(a[j]==RandomNumber)
                {
                    Found=true;                         
                    position=j;
                    break;
                }
                else
                {                               
                    Found=false;
                }
            }
            if(Found)
            {
                Found=false;                    
            }
            else
            {
                a[i++]=RandomNumber;
                int temp = dest;
                dest = temp_goes;
                temp_goes+=temp_;
            }
            if(i>a.length-1)
                UnfilledArray=false;
        }
        return a;
    }
    
    // fills the array with distinct bug image numbers, 1 to maxBugsImagesAvailable
    public int[] generateRandomInsects(int[] a)
    {
        int RandomNumber;
        int i=0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while(UnfilledArray)
        {
            // Draws 0 to 4; a must come in all zeros, so a 0 always matches an empty slot and is
            // drawn again, which leaves exactly 1 to 4 once all four slots are filled.
            RandomNumber=randam(0,maxBugsImagesAvailable+1);
            for(int j=0;j<a.length;j++)
            {
                if(a[j]==RandomNumber)
                {
                    Found=true;                         
                    break;
                }
                else
                {                               
                    Found=false;
                }
            }
            if(Found)
            {
                Found=false;                    
            }
            else
            {
                a[i++]=RandomNumber;
            }
            if(i>a.length-1)
                UnfilledArray=false;
        }
        return a;
    }
    
    // random value from st (inclusive) to end (exclusive)
    public static int randam(int st, int end)
    {  
        int Start = st;
        int Range = end;
        Random random = new Random();
        // The unsigned shift clears the sign bit so the modulo below is never negative; for st
        // -320 and end -36, results run from -320 to -37.
        int no = random.nextInt() >>> 1;
        int Sno = Start + (no % (Range-Start));
        return Sno;
    }	
}
