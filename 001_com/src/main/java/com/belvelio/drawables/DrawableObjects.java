/*
 * Holds the game world and its rules: the player, the scrolling background and the arrays of
 * point, enemy and nitrous objects, plus static score, level, lives and boost state read by the
 * timer and other classes. The constructor loads shared sprites sized from the screen's shorter
 * side and builds the player and background; resetAllValues then reads the stored high score,
 * starts the timer and builds the first level. The timer calls move on every tick and animate
 * every few ticks, while draw paints everything and checks collisions, which add score, take
 * lives, start the boost or switch to the level-up state.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.rms_counter;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects{
       //some definitions
    private int ScreenH = Common.SCREEN_HEIGHT;
     private int ScreenW = Common.SCREEN_WIDTH;
     
                      // declarations
                        int tempscreesx, tempscreeny;
                        
                        
                        //time interval between animation steps in ms
                        int time=30;
                        //score int
                        public static int score;
                        /**
                         * Best score so far; the string form is what is read from the record store
                         * under the key HIGH_SCORE.
                         */
                        public static int HIGH_SCORE;
                        public static String RMS_HIGH_SCORE;
                        /**
                         * resetAllValues sets this to 0 and reset increments it before choosing a
                         * layout, so every new game starts at level 1.
                         */
                        public static int level=1;
                        Timer Animate;
                        DrawAll drawAll;
                        public Player player;
                        Background background;
                        Points points[];
                        Enemy enemies[];
                        Nitrous nitrous[];
                        
                    /**
                     * Shared sprites loaded once in the constructor; the points sprite's height
                     * also bounds the random y positions.
                     */
                    public static Sprite spritePoints;
                    public static Sprite spriteNitrous;
                    public static Sprite spriteEnemy;
                    public static Sprite spritePlayerButton;
                    public static Image imageFrame;
                        
                                                      // points properties
                    public static int maxPoints=5;
                    public static int maxNos=5;
                    public static int maxEnemy;    
                    /**
                     * Pixels per tick the background scrolls, chosen per level by createLevel.
                     */
                    public static int SPEED;

                        // power properties

                        static int nosWidth=0;
                        /**
                         * Extra scroll speed, 1 while the boost is active and 0 otherwise.
                         */
                        public static int nosSpeed;
                        /**
                         * Ticks spent in the current boost; the timer ends the boost when this
                         * reaches its boost length.
                         */
                        static int count_nos=0;
                    
                    public static Sprite spriteLife;
                    /**
                     * One flag per life; lives are cleared from the front, so the last flag is the
                     * last to go.
                     */
                    public static boolean[] life={true,true,true,true,true};
                    /**
                     * Play order for the eight frames of the life sprite.
                     */
                    public static int[] lifeAnimation={0,1,2,3,4,5,6,7};
     
    public DrawableObjects(DrawAll drawAll) {                        
                            //set screensize
                        if(ScreenW<ScreenH){
                                tempscreesx=ScreenW;
                                tempscreeny=ScreenH;        
                        }
                        else{
                                tempscreesx=ScreenH;
                                tempscreeny=ScreenW;   
                        }        
                        //get all images
                       getRequiredImages();                
                        //create all sprites and other objects
                        this.drawAll=drawAll;
                        player=new Player(this);
                        background=new Background(this);
                        
    }
     
    /**
     * Starts a new game: zeros score and level, reads the stored high score, resets the player,
     * starts the timer if it is not running yet, builds level 1 through reset and restores all
     * five lives.
     */
    public void resetAllValues() {
        this.score=0;
        this.level=0;
        
        RMS_HIGH_SCORE = rms_counter.Get("HIGH_SCORE");
        // An empty stored value means nothing was saved yet; text that does not parse is printed
        // and leaves HIGH_SCORE at its previous value.
        if(RMS_HIGH_SCORE.length()==0){
            HIGH_SCORE=0;        
        }        
        else{
            try{
            HIGH_SCORE=Integer.parseInt(RMS_HIGH_SCORE);
            }
            catch(Exception e){e.printStackTrace();}
        }
        player.resetAllValues();
        startTimer();
        reset();
        for(int i=0;i<life.length;i++){
            life[i]=true;
        }
     }    
    //change sprites and make sprites random again
        public  void reset(){
            // Each call moves to the next layout; the timer calls this during the level-up pause,
            // and resetAllValues calls it after setting level to 0. Clearing nosWidth hides the
            // turbo bar for the new level.
            level++;
            checkLevel();
            nosWidth=0;

        }        
        /**
         * Maps the level to speed, enemy count, point count and nitrous count; level 2, for
         * example, gives speed 3, 3 enemies, 5 points and 2 nitrous, and every level from 10 on
         * uses the same layout.
         */
        private void checkLevel(){
            if(level==1){
              createLevel(2,2,4,1);
            }
            else if(level==2){
              createLevel(3,3,5,2);
            }            
            else if(level==3){
              createLevel(2,4,6,1);
            }            
            else if(level==4){
              createLevel(3,2,5,2);
            }            
            else if(level==5){
              createLevel(4,4,4,1);
            }            
            else if(level==6){
              createLevel(4,3,5,2);
            }            
            else if(level==7){
              createLevel(2,2,6,1);
            }            
            else if(level==8){
              createLevel(3,4,5,2);
            } 
            else if(level==9){
              createLevel(2,2,4,2);
            }            
            else if(level>=10){
              createLevel(2,4,4,1);
            }            
        }
      
        private void createLevel(int speed,int maxEnemies,int maxPoints,int maxNitrous){
                    // Screens taller than 240 pixels scroll one pixel faster per tick, so level 1
                    // runs at 3 there instead of 2.
                    if(ScreenH<=240){        
                    SPEED= speed;
                    }
                    else{
                    SPEED= speed+1;
                    }

                    this.maxEnemy=maxEnemies;
                    this.maxPoints=maxPoints;
                    this.maxNos=maxNitrous;

                    // Every level builds new objects, so no state carries over from the previous
                    // level's objects.
                    points=null;
                    points=new Points[maxPoints];
                    for(int i=0;i<maxPoints;i++){
                        points[i]=new Points(this);
                    }
                    // x values are distinct within each kind and lie off the right edge, and y
                    // values are distinct too, so no two objects of one kind start on the same
                    // column or row.
                    int[] tempX=new int[this.maxPoints];
                    int[] tempY=new int[this.maxPoints];
                    tempX=ExactRandom_forX(tempX);
                    tempY=ExactRandom_forY(tempY);
                    for(int i=0;i<maxPoints;i++){
                        points[i].resetAllValues(tempX[i], tempY[i]);
                    }            


                    enemies=null;
                    enemies=new Enemy[maxEnemy];
                    for(int i=0;i<maxEnemy;i++){
                        enemies[i]=new Enemy(this);
                    }
                    int[] tempX_=new int[maxEnemy];
                    int[] tempY_=new int[maxEnemy];
                    tempX_=ExactRandom_forX(tempX_);
                    tempY_=ExactRandom_forY(tempY_);
                    for(int i=0;i<maxEnemy;i++){
                        enemies[i].resetAllValues(tempX_[i], tempY_[i]);
                    }            

                    nitrous=null;
                    nitrous=new Nitrous[maxNitrous];
                    for(int i=0;i<maxNos;i++){
                        nitrous[i]=new Nitrous(this);
                    }
                    int[] tempX__=new int[maxNos];
                    int[] tempY__=new int[maxNos];
                    tempX__=ExactRandom_forX(tempX__);
                    tempY__=ExactRandom_forY(tempY__);
                    for(int i=0;i<maxNos;i++){
                        nitrous[i].resetAllValues(tempX__[i], tempY__[i]);
                    }        
        }
        
        
        /**
         * Loads the shared sprites; the life sprite gets its frame sequence at once, so its load
         * must have succeeded.
         */
        void getRequiredImages(){
            spritePoints=loadPointsSprite();
            spriteNitrous=loadNitrousSprite();
            spriteEnemy=loadEnemySprite();
            spriteLife=loadLifeAnimationSprite();
            spriteLife.setFrameSequence(lifeAnimation);
            loadImages();
        }

        /**
         * Builds an eight-frame strip sprite whose frames are one fifteenth of the shorter screen
         * side, rounded down to a multiple of 8. For a 240-pixel side: 240/15 = 16 is already a
         * multiple of 8, so the image is scaled to 128 × 16 and cut into 16 × 16 frames. Any
         * failure is printed and gives null.
         */
        Sprite loadPointsSprite() {
                                
                    int Tempx_ = 0, Tempy_ = 0;
                    int MaxCol_man1_ = 8, MaxRow_man1_ = 1;
                    try {
                            Tempx_ = (int) (tempscreesx*0.06666666666666667);
                            Tempy_ = (int) (tempscreesx*0.06666666666666667);

                            // Round down to a multiple of the column count; with a 176-pixel side,
                            // 176/15 = 11 becomes 8.
                            if (Tempx_ % MaxCol_man1_ != 0) {
                                    int Tempx1_ = Tempx_ % MaxCol_man1_;
                                    Tempx_ = Tempx_ - Tempx1_;
                            }

                            // With a single row this step leaves the height unchanged.
                            if (Tempy_ % MaxRow_man1_ != 0) {
                                    int Tempy1_ = Tempy_ % MaxRow_man1_;
                                    Tempy_ = Tempy_ - Tempy1_;
                            }
                            // Scaling the image to exactly frame size times columns and rows lets
                            // the Sprite constructor divide it into whole frames.
                            Tempx_ = Tempx_ * MaxCol_man1_;
                            Tempy_ = Tempy_ * MaxRow_man1_;
                            Image Tempimage = Common.Resizer(
                                            Image.createImage("/images/game/points.png"), Tempx_,
                                            Tempy_);

                            Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
                                            Tempy_ / MaxRow_man1_);
                            return TempSprite;

                    } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                    }
             }        
                    
        /**
         * Sized exactly like the points sprite, using the nitrous strip.
         */
        Sprite loadNitrousSprite() {
                                
                    int Tempx_ = 0, Tempy_ = 0;
                    int MaxCol_man1_ = 8, MaxRow_man1_ = 1;
                    try {
                            Tempx_ = (int) (tempscreesx*0.06666666666666667);
                            Tempy_ = (int) (tempscreesx*0.06666666666666667);

                            if (Tempx_ % MaxCol_man1_ != 0) {
                                    int Tempx1_ = Tempx_ % MaxCol_man1_;
                                    Tempx_ = Tempx_ - Tempx1_;
                            }

                            if (Tempy_ % MaxRow_man1_ != 0) {
                                    int Tempy1_ = Tempy_ % MaxRow_man1_;
                                    Tempy_ = Tempy_ - Tempy1_;
                            }
                            Tempx_ = Tempx_ * MaxCol_man1_;
                            Tempy_ = Tempy_ * MaxRow_man1_;
                            Image Tempimage = Common.Resizer(
                                            Image.createImage("/images/game/nitrous.png"), Tempx_,
                                            Tempy_);

                            Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
                                            Tempy_ / MaxRow_man1_);
                            return TempSprite;

                    } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                    }
             }             
                    
        /**
         * Enemy frames are a fifth of the shorter side, rounded down to a multiple of 4, in a 4 ×
         * 4 grid of 16 frames; for a 240 side that is 48-pixel frames in a 192 × 192 image.
         */
        Sprite loadEnemySprite() {
                                
                    int Tempx_ = 0, Tempy_ = 0;
                    int MaxCol_man1_ = 4, MaxRow_man1_ = 4;
                    try {
                            Tempx_ = (int) (tempscreesx*0.2);
                            Tempy_ = (int) (tempscreesx*0.2);

                            if (Tempx_ % MaxCol_man1_ != 0) {
                                    int Tempx1_ = Tempx_ % MaxCol_man1_;
                                    Tempx_ = Tempx_ - Tempx1_;
                            }

                            if (Tempy_ % MaxRow_man1_ != 0) {
                                    int Tempy1_ = Tempy_ % MaxRow_man1_;
                                    Tempy_ = Tempy_ - Tempy1_;
                            }
                            Tempx_ = Tempx_ * MaxCol_man1_;
                            Tempy_ = Tempy_ * MaxRow_man1_;
                            Image Tempimage = Common.Resizer(
                                            Image.createImage("/images/game/enemy.png"), Tempx_,
                                            Tempy_);

                            Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
                                            Tempy_ / MaxRow_man1_);
                            return TempSprite;

                    } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                    }
             }   
                
                
        /**
         * Same sizing as the points sprite, for the eight-frame life strip; a failure here returns
         * null without printing anything.
         */
        Sprite loadLifeAnimationSprite() {
                                
                    int Tempx_ = 0, Tempy_ = 0;
                    int MaxCol_man1_ = 8, MaxRow_man1_ = 1;
                    try {
                            Tempx_ = (int) (tempscreesx*0.06666666666666667);
                            Tempy_ = (int) (tempscreesx*0.06666666666666667);

                            if (Tempx_ % MaxCol_man1_ != 0) {
                                    int Tempx1_ = Tempx_ % MaxCol_man1_;
                                    Tempx_ = Tempx_ - Tempx1_;
                            }

                            if (Tempy_ % MaxRow_man1_ != 0) {
                                    int Tempy1_ = Tempy_ % MaxRow_man1_;
                                    Tempy_ = Tempy_ - Tempy1_;
                            }
                            Tempx_ = Tempx_ * MaxCol_man1_;
                            Tempy_ = Tempy_ * MaxRow_man1_;
                            Image Tempimage = Common.Resizer(
                                            Image.createImage("/images/game/life.png"), Tempx_,
                                            Tempy_);

                            Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_,
                                            Tempy_ / MaxRow_man1_);
                            return TempSprite;

                    } catch (Exception e) {
                            return null;
                    }
             }        
                    
        /**
         * The label frame is 40% of the shorter side wide and 6% of the longer side high; on a 240
         * × 320 screen that is 96 × 19.
         */
        void loadImages(){
            try{
            imageFrame=Common.Resizer(Image.createImage("/images/game/button.png"),(int)(0.4*tempscreesx) ,(int)(0.06*tempscreeny) );
            }
            catch(IOException e){e.printStackTrace();}
        }        
                     
        /**
         * Each point is worth 2 and scores start at 0, so the level-up state begins exactly at
         * 100, 200 and so on, that is, on every 50th point collected; the timer then rebuilds the
         * level.
         */
        private void scoreUp() {
            
                this.score += 2;
                drawAll.AppMidlet.objsound.play(Sound.SOUND_POINTS);
                if(score%100 == 0){               
                DrawAll.STATE = DrawAll.LEVEL_UP;
                }
        }
        
        
        /**
         * Acts only while the game is resumed. With five lives, hits one to five each clear the
         * first flag still set, with vibration and a crash sound; the fifth hit clears the last
         * flag, and the sixth hit finds it clear and ends the game.
         */
        public  void GAME_OVER() {
            if(DrawAll.STATE==DrawAll.RESUME_STATE){

                        if(life[life.length-1] == true){
                                for(int i=0;i<life.length;i++){
                                    if(life[i] == true){
                                            life[i] = false;
                                            break;
                                    }
                                }
                                Display.getDisplay(drawAll.AppMidlet).vibrate(500);
                                drawAll.AppMidlet.objsound.play(Sound.SOUND_BANG);
                        }		
                        else{
                                DrawAll.STATE=DrawAll.GAME_OVER;
                                drawAll.AppMidlet.objsound.stop();
                                drawAll.AppMidlet.objsound.play(Sound.SOUND_GAME_OVER);		
                                Display.getDisplay(drawAll.AppMidlet).vibrate(1000);
                                player.gameOver();

                            // The high score is written back as decimal text, and only when the
                            // new score beats it.
                            if((score > HIGH_SCORE)){
                                HIGH_SCORE=score ;
                                rms_counter.Set("HIGH_SCORE", ""+HIGH_SCORE);
                            }
                        }    
            }
        }
        
     public void draw(Graphics g) {
     //draw everything       
                        background.draw(g);
                        //draw each point and score it on its first contact with the player
                        for(int i=0;i<maxPoints;i++){
                            points[i].draw(g);
                            // The collision flag makes each object count once even though its
                            // sprite overlaps the player for several frames; passing true asks for
                            // a pixel-level test.
                            if(points[i].spritePoints.collidesWith(player.spritePlayer, true)&&(points[i].collision==false)){
                                points[i].collision=true;
                                scoreUp();
                            }
                        }
                        for(int i=0;i<maxEnemy;i++){
                            enemies[i].draw(g);
                            if(enemies[i].spriteEnemy.collidesWith(player.spritePlayer, true)&&(enemies[i].collision==false)){
                                enemies[i].collision=true;
                                // An enemy's flag stays set after the hit, so each enemy can take
                                // at most one life.
                                GAME_OVER();
                            }
                        }            
                        for(int i=0;i<maxNos;i++){
                            nitrous[i].draw(g);
                            if(nitrous[i].spriteNitrous.collidesWith(player.spritePlayer, true)&&(nitrous[i].collision==false)){
                                nitrous[i].collision=true;
                                // A pickup restarts the boost: the counter is cleared and the bar
                                // is set to half the boost length, 66 at 133 ticks, which the
                                // timer shrinks by one every second tick so it empties as the
                                // boost ends.
                                Player.PLAYER_POWER_STATE=Player.PLAYER_POWER_NOS;
                                count_nos = 0;
                                nosWidth = AnimationTimer.nosDelay/2;
                                drawAll.AppMidlet.objsound.play(Sound.SOUND_NITROUS);
                            }
                        }            
                        
                        // Player, lives and score are painted last, so they sit on top of the
                        // pickups and enemies.
                        player.draw(g);    
                        drawLife(g);
                        drawScore(g);
        }
     
     
     /**
      * Lives are right-aligned just below the banner, one sprite width per slot; a lost life
      * leaves its slot empty instead of moving the others.
      */
     private void drawLife(Graphics g){
                                     
         int x=ScreenW-life.length*(spriteLife.getWidth());
         int y=MenuScreen.BannerHeight+spriteLife.getHeight()/2;
            for(int i=0;i<life.length;i++){
                if(life[i]==true){
                    spriteLife.setPosition(x,y);
                    spriteLife.paint(g);    
                }
                x+=spriteLife.getWidth();
            }         
     }

     /**
      * During play it draws the score and turbo labels at top left with the red boost bar right of
      * the frame; on game over it draws score and high score side by side below the centre.
      */
     private void drawScore(Graphics g){
          g.setColor(255, 255, 255);
          if(DrawAll.STATE!=DrawAll.GAME_OVER){
                int temp=MenuScreen.BannerHeight+2;
                g.drawImage(imageFrame, imageFrame.getWidth()/2, temp, Graphics.TOP | Graphics.HCENTER);
                // With HCENTER anchoring at half the frame width, the frame and its text start at
                // the left edge of the screen.
                g.drawString("SCORE :"+score, imageFrame.getWidth()/2, temp, Graphics.TOP | Graphics.HCENTER);        	

                g.setColor(255, 255, 255);
                g.drawImage(imageFrame, imageFrame.getWidth()/2, temp+imageFrame.getHeight(), Graphics.TOP | Graphics.HCENTER);
                g.drawString("TURBO :", imageFrame.getWidth()/2, temp+imageFrame.getHeight(), Graphics.TOP | Graphics.HCENTER);
                g.setColor(255,0,0);
                // The bar's width is nosWidth itself, so it shrinks one pixel at a time as the
                // boost runs down.
                g.fillRect(imageFrame.getWidth()+5,MenuScreen.BannerHeight+drawAll.font.getHeight()+imageFrame.getHeight()/2,nosWidth,imageFrame.getHeight()/3);
          }
          if(DrawAll.STATE==DrawAll.GAME_OVER){
                  g.setColor(255, 255, 255);
                  g.drawImage(imageFrame, ScreenW/2-imageFrame.getWidth()/2-2,ScreenH/2+(DrawAll.imageGameOver.getHeight()/2), Graphics.TOP | Graphics.HCENTER);
                  g.drawString("score:"+score, ScreenW/2-imageFrame.getWidth()/2-2,ScreenH/2+DrawAll.imageGameOver.getHeight()/2, Graphics.TOP | Graphics.HCENTER);        	

                  g.drawImage(imageFrame, ScreenW/2+imageFrame.getWidth()/2+2,ScreenH/2+DrawAll.imageGameOver.getHeight()/2, Graphics.TOP | Graphics.HCENTER);
                  g.drawString("highscore:"+HIGH_SCORE, ScreenW/2+imageFrame.getWidth()/2+2,ScreenH/2+DrawAll.imageGameOver.getHeight()/2, Graphics.TOP | Graphics.HCENTER);
          }    
     }

        
        /**
         * The player animates in every state; life, point, enemy and nitrous frames advance only
         * while resumed.
         */
        void animate(){
                player.animate();
                if(DrawAll.STATE == DrawAll.RESUME_STATE){
                    spriteLife.nextFrame();
                    for(int i=0;i<maxPoints;i++){
                            points[i].animate();
                    }
                    for(int i=0;i<maxEnemy;i++){
                            enemies[i].animate();
                    }
                    for(int i=0;i<maxNos;i++){
                            nitrous[i].animate();
                    }         
                }
        }

        /**
         * Called on every tick by the timer; the background only scrolls while resumed, and
         * nitrous raises its step through nosSpeed.
         */
        void move(){
            player.move();
            background.move();
            for(int i=0;i<maxPoints;i++){
                    points[i].move();
            }
            for(int i=0;i<maxEnemy;i++){
                    enemies[i].move();
            }
            for(int i=0;i<maxNos;i++){
                    nitrous[i].move();
            }
        }
        
    /**
     * The timer is created only once, so a second new game does not add a second ticking task; the
     * first tick comes after 100 ms and then one every 30 ms.
     */
    void startTimer(){
        if(Animate==null){
                Animate=new Timer();
                Animate.schedule(new AnimationTimer(this),100, time);
        }
    }
        
    public int[] ExactRandom_forX(int array[]){
        //fill the array with distinct random x positions
        int i=0;
        boolean UnfilledArray = true;
        boolean Found=false;
        while(UnfilledArray) {

                // Values run from ScreenW to 2 × ScreenW − 1, off the right edge; zero is never
                // drawn, so the zeros in unfilled slots never count as a match.
                int RandomNumber= DrawableObjects.randam(ScreenW, 2 * ScreenW);
                        //skip values already in the array
                for (int j = 0; j < array.length; j++) {
                        if (array[j] == RandomNumber) {
                                Found = true;
                                break;
                        }
                }

                // A repeated value is dropped and the loop draws again without advancing the slot
                // index.
                if (Found)
                        Found = false;
                else {
                        array[i] = RandomNumber;
                        i++;							
                }

                // The loop ends once the last slot is filled.
                if (i > array.length - 1)
                        UnfilledArray = false;
        }  
        return array;
    }
        
public int[] ExactRandom_forY(int array[]){
        //fill the array with distinct random y positions
        int i = 0, position = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {

                // y runs from one points-sprite height below the banner down to the same margin
                // above the bottom, so objects stay clear of the banner area.
                int RandomNumber = DrawableObjects.randam(MenuScreen.BannerHeight+spritePoints.getHeight(), ScreenH-MenuScreen.BannerHeight-spritePoints.getHeight());
                        //skip values already in the array
                for (int j = 0; j < array.length; j++) {
                        if (array[j] == RandomNumber) {
                                Found = true;
                                position = j;
                                break;
                        }
                }

                if (Found)
                        Found = false;
                else {
                        array[i] = RandomNumber;
                        i++;							
                }

                if (i > array.length - 1)
                        UnfilledArray = false;
        }  
        return array;
}

         
       /**
        * Returns startValue plus a non-negative remainder below endValue − startValue, that is,
        * startValue to endValue − 1; randam(240, 480), for example, gives 240 to 479. endValue
        * must be greater than startValue, or the remainder divides by zero. A new Random is
        * created on every call.
        */
       public static int randam(int startValue, int endValue) {
		int Start = startValue, Range = endValue;
		Random random = new Random();
		// The unsigned shift clears the sign bit, so the remainder below can never be negative.
		int no = random.nextInt() >>> 1;
		int Sno = Start + (no % (Range - Start)); 
		return Sno;
       }        
}
