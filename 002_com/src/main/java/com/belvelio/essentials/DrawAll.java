/*
 * Runs the in-game canvas. It sizes the screen and loads scaled overlay images. Each paint draws
 * the playfield from DrawableObjects together with ad banners, a back button and a state overlay,
 * and key and touch input become finger moves, banner clicks, and pause, resume or restart. STATE
 * and CURRENT_SCREEN are static and shared: STATE moves among intro, running, paused, level-up and
 * game over, and decides which overlay paint draws and what input does. A vertical selection index
 * cycles over top banner, game and bottom banner; landing on a banner pauses play, and returning
 * to the game resumes it.
 */
package com.belvelio.essentials;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.resource_manager.InAppAd;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawAll extends Canvas {

    private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;

  public Midlet AppMidlet;

    InAppAd inAppAd;
    
    static Image imageGameBackGround;
    static Image imagePause;
    static Image imageReady;
    static Image imageGameOver;
    static Image imageLevelUp;

    /**
     * Default font, replaced in the constructor according to screen height.
     */
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

     public static final int PAUSE_STATE = 0;
    public static final int RESUME_STATE = 1;
    public static final int INTRO_STATE = 2;
    public static final int LEVEL_UP = 3;
    public static final int GAME_OVER = 4;
    /**
     * Shared game phase. It starts at INTRO_STATE, so the Ready image shows until the first key or
     * touch.
     */
    public static int STATE = INTRO_STATE;

    /**
     * With one game item, the selection indices are 0 for the top banner, 1 for the game (equal to
     * GAME_SCREEN) and 2 for the bottom banner.
     */
    private int MaxOnScreenItems = 1;

    public int TOP_ADVERT = 0;
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    private int MinTravelingValue;
    private int MaxTravelingValue;

    /**
     * Index 0 is the top banner and index 1 the bottom; GetMinMaxSelecteion and doXY read these to
     * decide which zones can be selected.
     */
    public boolean[] IsBannerAdPresent = new boolean[]{true, true};

    /**
     * Static selection index that starts on the game slot; HandleUP and HandleDOWN wrap it between
     * MinTravelingValue and MaxTravelingValue.
     */
    private static int CurrentSelection = 1;

    public final static int GAME_SCREEN = 1;
    public final static int IN_APP_ADD_SCREEN = 3;

    public static int CURRENT_SCREEN = GAME_SCREEN;

    private int In_App_AD_COUNTER = 0;

    int c = 0;

    int tempscreesx;
    int tempscreeny;


    DrawableObjects drawableObjects;

    /**
     * False while the canvas size differs from the size captured at construction. paint then shows
     * only the orientation image, and every input handler does nothing.
     */
    private boolean booleanOrientaion;

    DrawAll(Midlet midlet) {

        setFullScreenMode(true);

         AppMidlet = midlet;

        booleanOrientaion = true;

		// Common's size is written before DrawableObjects is created, so objects that read
		// Common.SCREEN_* get the real canvas size.
		Common.SCREEN_WIDTH = ScreenW = getWidth();
        Common.SCREEN_HEIGHT = ScreenH = getHeight();

        //Constructor : This is the Constructor activated only once while starting the Midlett'
        // Create All Required Objects of Classes at Start
         if(ScreenW < ScreenH)
	{
		tempscreesx = ScreenW;
		tempscreeny = ScreenH;
	}
 else
	{
		tempscreesx = ScreenH;
		tempscreeny = ScreenW;
	}

        // Below 220 pixels of height the small bold font is used; otherwise the large one.
        if(Common.SCREEN_HEIGHT < 220){
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

        AppMidlet = midlet;

        inAppAd = new InAppAd(midlet,this);

        drawableObjects = new DrawableObjects(this);

        getRequiredImages();

        GetMinMaxSelecteion();

    }

    /**
     * With both banners present the selection runs 0..2; without the top banner it starts at 1,
     * and without the bottom banner it stops at 1.
     */
    private void GetMinMaxSelecteion()
    {

        
        if (IsBannerAdPresent[0])
        {
            MinTravelingValue = TOP_ADVERT;
           
        }
        else
        {
            MinTravelingValue = TOP_ADVERT + 1;
        }


        if (IsBannerAdPresent[1])
        {
            MaxTravelingValue = MaxOnScreenItems + 1;  
        }
        else
        {
            MaxTravelingValue = MaxOnScreenItems;
           
        }

    }

    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight){

         // Compares against the size stored at construction, not the last size, so rotating back
         // restores normal drawing. The game stays paused either way.
         if (CurrentScreenWidth != ScreenW || CurrentScreenHeight != ScreenH) {
            booleanOrientaion = false;
            PAUSE_GAME();
        } else {
            booleanOrientaion = true;
        }
    }

    private void getRequiredImages() {


     // Get All Required Image Resources

        try {
              // The background is stretched to the full screen.
              imageGameBackGround = Common.Resizer(Image.createImage("/images/game/g_bg.png"),ScreenW ,ScreenH);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
              // Pause, game-over and level-up images are 0.8333 of the shorter side wide and
              // 0.3125 of the longer side tall, e.g. 200x100 on 240x320. A load failure is only
              // printed, which leaves the earlier image, or null on the first load.
              imagePause = Common.Resizer(Image.createImage("/images/game/pause.png"),(int)(0.8333333333333334 * tempscreesx),(int)(0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
              // The Ready image is a square with the shorter side's length, 240x240 on a 240x320
              // screen.
              imageReady = Common.Resizer(Image.createImage("/images/game/ready.png"),tempscreesx,tempscreesx );
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
              imageGameOver = Common.Resizer(Image.createImage("/images/game/game_over.png"),(int)(0.8333333333333334 * tempscreesx),(int)(0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        try {
              imageLevelUp = Common.Resizer(Image.createImage("/images/game/level_up.png"),(int)(0.8333333333333334 * tempscreesx),(int)(0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        inAppAd.getRequiredImages();
    }

    /**
     * Restarts a round: it returns to the intro overlay on the game screen, restarts the insect
     * sound and resets every drawable.
     */
    public void resetsAllValues() {

        In_App_AD_COUNTER = 0;

        STATE = INTRO_STATE;
        CURRENT_SCREEN = GAME_SCREEN;
        c = 0;
        AppMidlet.objsound.play(Sound.SOUND_INSECTS);
        drawableObjects.resetAllValues();

    }

    protected void hideNotify() {

        
        super.hideNotify();

        // A finished game keeps its game-over state when hidden; any other state becomes paused,
        // so coming back does not resume play by itself.
        if(STATE != GAME_OVER)
            PAUSE_GAME();

        AppMidlet.objsound.stop();
    }

    protected void paint(Graphics g) {

        //Paint All Screen Related Objects to the phone

        if (!booleanOrientaion) {
            drawOrientationChanged(g);
            return;
        }

        // Background first, then objects, banners and back button, then the state overlay on top.
        // On the in-app screen the ad panel is painted last, over everything.
        drawBackGround(g);
        if (CURRENT_SCREEN == GAME_SCREEN) {

            drawGameScence(g);
            drawAdvert(g);
            drawBackButton(g);

            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            } else if (STATE == PAUSE_STATE) {
                drawPauseState(g);
            } else if (  STATE == LEVEL_UP) {
                drawLevelUp(g);
            } else if ( STATE == GAME_OVER){
                drawGameOver(g);
            }

        }

        if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {

            drawGameScence(g);
            drawAdvert(g);
            drawBackButton(g);

            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            } else if (STATE == PAUSE_STATE) {
                drawPauseState(g);
            } else if ( STATE == LEVEL_UP) {
                drawLevelUp(g);
            } else if ( STATE == GAME_OVER) {
                drawGameOver(g);
            }

            inAppAd.paint(g);

        }
    }

    private void drawOrientationChanged(Graphics g) {

  g.drawImage(SplashScreen.imageOrientation, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    void drawGameScence(Graphics g) {
     drawableObjects.draw(g);
    }

    public void drawAdvert(Graphics g) {

        // Each banner shows the fetched ad image centred if there is one, and a fallback image
        // otherwise. The top banner is anchored by its bottom edge at BannerHeight, filling
        // 0..BannerHeight; the bottom one is anchored by its top edge at ScreenH - BannerHeight.
        if(Midlet.adImgV != null){

            g.drawImage(Midlet.adImgV, ScreenW/2, MenuScreen.BannerHeight, Graphics.BOTTOM|Graphics.HCENTER);
        }else{

            g.drawImage(MenuScreen.lolz, 0, MenuScreen.BannerHeight, Graphics.BOTTOM|Graphics.LEFT);
        }
        if(Midlet.adImgV != null){

            g.drawImage(Midlet.adImgV, ScreenW/2, ScreenH  - MenuScreen.BannerHeight, Graphics.TOP|Graphics.HCENTER);
        }else{

            g.drawImage(MenuScreen.lolz, 0, ScreenH - MenuScreen.BannerHeight, Graphics.TOP|Graphics.LEFT);
        }

        // The highlight for a selected banner sits just inside the play area, below the top strip
        // or above the bottom strip.
        if (CurrentSelection == TOP_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, MenuScreen.BannerHeight, Graphics.TOP|Graphics.LEFT);
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, ScreenH - MenuScreen.BannerHeight, Graphics.BOTTOM|Graphics.LEFT);
        }
    }

    /**
     * Re-reads the size from Common and reloads every scaled image for it.
     */
    void OrientationChanges() {


        ScreenW = Common.SCREEN_WIDTH;

        ScreenH = Common.SCREEN_HEIGHT;
        getRequiredImages();


    }



    private void drawIntroState(Graphics g) {


        g.drawImage(imageReady, ScreenW/2, ScreenH/2, Graphics.VCENTER|Graphics.HCENTER);

    }

    private void drawPauseState(Graphics g) {


        g.drawImage(imagePause, ScreenW/2, ScreenH/2, Graphics.VCENTER|Graphics.HCENTER);
    }

    private void drawLevelUp(Graphics g) {

        g.drawImage(imageLevelUp, ScreenW/2, ScreenH/2, Graphics.VCENTER|Graphics.HCENTER);
    }

    private void drawGameOver(Graphics g) {
        
        g.setColor(255, 255, 255);
        g.drawImage(imageGameOver, ScreenW/2, ScreenH/2, Graphics.VCENTER|Graphics.HCENTER);
    }

    public void mypaint(){

        // serviceRepaints waits until the queued paint has run, so the new frame is drawn before
        // this returns.
        repaint();
        serviceRepaints();

    }

    private void drawBackGround(Graphics g) {

       g.drawImage(imageGameBackGround, ScreenW/2, ScreenH/2, Graphics.VCENTER|Graphics.HCENTER);
    }

    public void drawBackButton(Graphics g){

        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.TOP|Graphics.RIGHT);
    }

    public void PAUSE_GAME() {
        // Game over is never overridden here, so a pause after the end keeps the game-over
        // overlay.
        if(STATE != GAME_OVER){
        STATE = PAUSE_STATE;
        AppMidlet.objsound.stop();
        }
    }

    public void RESUME_GAME() {

        // Only the pause and intro states can resume; level-up and game over stay as they are.
        if (STATE == PAUSE_STATE || STATE == INTRO_STATE) {
            STATE = RESUME_STATE;
            AppMidlet.objsound.play(Sound.SOUND_INSECTS);
        }
    }

    public void keyPressed(int keyCode) {

         if (booleanOrientaion) {

            if (CURRENT_SCREEN == GAME_SCREEN) {
                // The first key on the intro screen only starts play. It sets the state directly
                // and is not handled as a game key.
                if (STATE == INTRO_STATE) {
                    STATE = RESUME_STATE;
                } else {
                    key(keyCode);
                }

            }
            else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
               AppMidlet.objsound.play(Sound.SOUND_SELECTION);
               inAppAd.INAppkeyPressed(keyCode);
                
            }
        }
    }

    public void keyReleased(int keyCode) {

          if (booleanOrientaion) {

            if (CURRENT_SCREEN == GAME_SCREEN) {
                // Releasing any key while running lifts the finger.
                if (STATE == RESUME_STATE) {
                fingerUp();
                } 

            }
            else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {

            }
        }
    }

    private void key(int keyCode) {

         // Number keys and the letters t, b, f, h and g give the same up, down, left, right and
         // press actions, so either keypad layout steers the finger.
         switch (keyCode) {
            case Common.RIGHT_SOFT_KEY:
                gotoMenuScreen();
                break;
            
            case Common.OK_KEY:
                HandleOk();
                break;
            case Common.RIGHT_KEY:
                rightArrow();
                break;
            case Common.LEFT_KEY:
                leftArrow();
                break;
            case Common.DOWN_KEY:
                HandleDOWN();
                break;
            case Common.UP_KEY:
                HandleUP();
                break;
            case Common.TWO_KEY:
                goUp();
                break;
            case Common.EIGHT_KEY:
                goDown();
                break;
            case Common.FOUR_KEY:
                goLeft();
                break;
            case Common.SIX_KEY:
                goRight();
                break;
            case Common.FIVE_KEY:
                fingerDown();
                break;

            case 't':
                goUp();
                break;
            case 'b':
                goDown();
                break;
            case 'f':
                goLeft();
                break;
            case 'h':
                goRight();
                break;
            case 'g':
                fingerDown();
                break;
            default:
                break;
        }

    }

    private void goUp() {

       drawableObjects.finger.goUp();
    }

    private void goRight() {

       drawableObjects.finger.goRight();
    }

    private void goDown() {

       drawableObjects.finger.goDown();
    }

    private void goLeft() {

      drawableObjects.finger.goLeft();
    }

    private void fingerUp(){
       drawableObjects.finger.FingerUp();
    }

    private void fingerDown(){
       drawableObjects.finger.FingerDown();

    }

    void HandleUP() {

        // Wraps at the ends. With both banners: 1 to 0 pauses, 0 wraps to 2 and pauses, 2 to 1
        // resumes (the game slot equals GAME_SCREEN).
        CurrentSelection--;
        if (CurrentSelection < MinTravelingValue) {
            CurrentSelection = MaxTravelingValue;
        }

        if (CurrentSelection == TOP_ADVERT ||  CurrentSelection == BOTTOM_ADVERT)
            PAUSE_GAME();

        if(CurrentSelection == GAME_SCREEN)
            RESUME_GAME();
    }

    void HandleDOWN() {

        // Mirror of HandleUP: 0 to 1 resumes, 1 to 2 pauses, and 2 wraps to 0 and pauses.
        CurrentSelection++;
        if (CurrentSelection > MaxTravelingValue) {
            CurrentSelection = MinTravelingValue;
        }

        if (CurrentSelection == TOP_ADVERT ||  CurrentSelection == BOTTOM_ADVERT )
            PAUSE_GAME();

        if(CurrentSelection == GAME_SCREEN)
            RESUME_GAME();
       
    }

    void HandleOk() {

           // A 20 ms vibration acknowledges every OK press.
           AppMidlet.objsound.vibrate(20);

            if (CurrentSelection == TOP_ADVERT) {

                // Opening an ad also pauses the game, so play does not go on behind it.
                Click_Top_Advert();
                PAUSE_GAME();
                

            }
           else if (CurrentSelection == BOTTOM_ADVERT) {

                Click_Bottom_Advert();
                PAUSE_GAME();

            }
           else if(CurrentSelection == GAME_SCREEN)
           {
                // On the game slot, OK restarts after game over and shows the mid-game billboard;
                // in any other state it tries to resume.
                if(STATE == GAME_OVER){
                     resetsAllValues();
                     AppMidlet.showMidBillboard();
                }else{
                     RESUME_GAME();
                }
           }

          
        
    }


    public void Click_Top_Advert(){

        if

        (AppMidlet.vservAdBanner.hasAction) {
                        AppMidlet.vservAdBanner.handleAdAction();
                    } else {
                        try {
                            AppMidlet.platformRequest("http://www.gamemaker.example");
                        } catch (ConnectionNotFoundException ex) {
                            ex.printStackTrace();
                        }

                    }
    }

    public void Click_Bottom_Advert(){
          if

        (AppMidlet.vservAdBanner.hasAction) {
                        AppMidlet.vservAdBanner.handleAdAction();
                    } else {
                        try {
                            AppMidlet.platformRequest("http://www.gamemaker.example");
                        } catch (ConnectionNotFoundException ex) {
                            ex.printStackTrace();
                        }

                    }                  

    }



    /**
     * Pauses before showing the billboard, so the game does not run while the billboard is up.
     */
    public void In_App_Update()
    {
            PAUSE_GAME();
            AppMidlet.showMidBillboard(); 
    }

    void rightArrow() {

        c();
    }

    void leftArrow() {

    }

    void c() {

    }

    public void pointerPressed(int x, int y) {

        if (booleanOrientaion) {

            AppMidlet.objsound.vibrate(20);
            if (CURRENT_SCREEN == GAME_SCREEN) {
                // As with keys, the first touch on the intro screen only starts play.
                if (STATE == INTRO_STATE) {
                    STATE = RESUME_STATE;
                } else {
                    doXY(x, y);
                }

            }
            else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
                AppMidlet.objsound.play(Sound.SOUND_SELECTION);
                inAppAd.pointerReleased(x, y);
            }
        }

    }

    public void pointerReleased(int x, int y) {

        if (booleanOrientaion) {


            if (CURRENT_SCREEN == GAME_SCREEN) {

                // Every release on the game screen lifts the finger; a release inside the
                // bottom-right back button also leaves for the menu.
                drawableObjects.finger.pointerReleased();

                if (x > ScreenW - MenuScreen.imageBackButton.getWidth()
                        && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
                    gotoMenuScreen();
                }
            }
            else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
                
                 inAppAd.pointerReleased(x, y);
             }
        }
    }

    protected void pointerDragged(int x, int y) {

        if (booleanOrientaion) {


            if (CURRENT_SCREEN == GAME_SCREEN) {

            }
            else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
                 
             }
        }
    }

    private void doXY(int x, int y) {

        // Presses in the back-button corner are ignored here and handled on release.
        if ( ! (x > ScreenW - MenuScreen.imageBackButton.getWidth()
                        && y > ScreenH - MenuScreen.imageBackButton.getHeight())){

        // A touch in a present banner strip selects that banner and replays OK through keyPressed,
        // which reaches HandleOk because the state is past intro. The bottom case uses
        // MaxTravelingValue, which is 2 when that banner exists.
        if (y < MenuScreen.BannerHeight && IsBannerAdPresent[0]) {
            CurrentSelection = TOP_ADVERT;
            keyPressed(Common.OK_KEY);
        } else if (y >= ScreenH - MenuScreen.BannerHeight && IsBannerAdPresent[1]) {
            CurrentSelection = MaxTravelingValue;
            keyPressed(Common.OK_KEY);
        }
        else if(STATE == GAME_OVER){
             resetsAllValues();
             AppMidlet.showMidBillboard();
        }
        else
        {

            // Any other touch resumes, puts the selection back on the game slot and presses the
            // finger at the touch point.
            RESUME_GAME();
            CurrentSelection = 1;
            drawableObjects.finger.pointerPressed(x,y);
        }
} else {

}
    }

    private void gotoMenuScreen(){
        // Sets pause directly, overriding game over too, then asks the midlet to show the menu and
        // stops the sound.
        STATE = PAUSE_STATE;
        AppMidlet.showMenu();
        AppMidlet.objsound.stop();
    }
}
