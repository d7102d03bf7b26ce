/*
 * Runs the app's lifecycle, screen switching and ad requests. startApp only builds a "start"
 * placement config and hands it to a new vAdEngine.VservManager. constructorMainApp creates the
 * three screens, the sound object and the repaint timer, so it must run before startMainApp,
 * showMenu, startGame or showMidBillboard, which all use those objects. Screen changes set the
 * static CURRENT_SCREEN, which showMidBillboard reads to record the Displayable that resumeMainApp
 * later puts back on the display.
 */
package com.belvelio.essentials;

import com.belvelio.resource_manager.FrameRate;
import com.belvelio.resource_manager.Sound;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import lib.LolBannerAd;

import vAdEngine.VservInterface;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class Midlet extends MIDlet implements VservAdListener, VservInterface{
      /**
       * The two values AD_STATE can hold; startMainApp resets AD_STATE to First_AD each time it
       * runs.
       */
      public static final int First_AD = 1;
      public static final int Second_AD = 2;
      public static int AD_STATE = First_AD;
    
    private Timer refreshScreenTimer;
    private SplashScreen screenSplashScreen;
    private MenuScreen screenMenuScreen;
    private DrawAll gameScreen;

    /**
     * Repaint timer period in milliseconds. SplashScreen divides 1000 by it to get ticks per
     * second, so 50 gives 20 ticks per second, and zero would make that division throw.
     */
    public static int AppTimerSpeed = 50;

         /**
          * Screen to return to after a mid-session billboard; set only by showMidBillboard and
          * null until then.
          */
         public Displayable vservDisplayableMidWrapper;
    public  VservAd vservAdBanner;

         private VservManager vservManagerBanner;
          private String bannerId = "YOUR_VSERV_APP_ID";
          private String billBoardId = "YOUR_VSERV_ZONE_ID";
    /**
     * Built during field initialisation, before startApp runs, with bannerId as its id.
     */
    public LolBannerAd lolBanner = new LolBannerAd(this, bannerId);
              /**
               * Latest image ad, filled by vservAdReceived; it is static, so every instance and
               * other classes see the same value.
               */
              public static Image adImgV;
              public String strAdVser;
    private Timer requestAdTimer;
    public Sound objsound;
    
    public static boolean logic = true;
              
    /**
     * MIDP may call startApp again after a pause, and each call creates another manager with the
     * "start" placement and a 30 proceedTime.
     */
    public void startApp() {
              Hashtable vservConfigTableAd = new Hashtable();

              vservConfigTableAd.put("zoneId", billBoardId);
              vservConfigTableAd.put("showAt", "start");
              vservConfigTableAd.put("viewMandatory", "false");
              vservConfigTableAd.put("proceedTime", "30");
              new vAdEngine.VservManager(this, vservConfigTableAd);  
    }
    public void pauseApp() {
    }
    public void destroyApp(boolean unconditional) {
    }
    /**
     * Create and start the timer and screens repaint sequence
     */
    private void startRefreshScreen() {
        // The null check makes this run once: a second constructorMainApp call would build new
        // screens while the running FrameRate still holds the old ones.
        if (refreshScreenTimer == null) {
            refreshScreenTimer = new Timer();
            refreshScreenTimer.schedule(new FrameRate(this,screenSplashScreen,screenMenuScreen,gameScreen), 10,
                    AppTimerSpeed);
        }
    }

    /**
     * CURRENT_SCREEN is set before the switch so a billboard shown afterwards records the menu;
     * objsound is null until constructorMainApp runs.
     */
    public void showMenu(){     		      
             Midlet.CURRENT_SCREEN = Midlet.MENU_SCREEN;
             objsound.stop();
    		 screenMenuScreen.resetsAllValues();
    	     Display.getDisplay(this).setCurrent(screenMenuScreen);
    	}
    public void startGame(){
             Midlet.CURRENT_SCREEN = Midlet.GAME_SCREEN;
                 gameScreen.resetsAllValues();
    	    Display.getDisplay(this).setCurrent(gameScreen);    	    	
    }	
         public void resumeMainApp() {
              Display.getDisplay(this).setCurrent(vservDisplayableMidWrapper);
              }
         /**
          * Only the "image" and "text" ad types are stored; any other type leaves both earlier
          * values unchanged.
          */
         public void vservAdReceived(Object obj) {
              if (((VservAd) obj).getAdType().equals("image")) {
                   adImgV = (Image) ((VservAd) obj).getAd();
              } 
              else if (((VservAd) obj).getAdType().equals("text")) {
                   strAdVser = (String) ((VservAd) obj).getAd();
              }
         }
         public void vservAdFailed(Object obj) {
         }
              
         /**
          * Replaces vservAdBanner with a fresh instance, dropping the reference to any earlier
          * request.
          */
         public void VadRequest() {
        	vservAdBanner = new VservAd(this);
            vservAdBanner.requestAd();
         }
    /**
     * The screens are created before startRefreshScreen because FrameRate receives all three at
     * construction.
     */
    public void constructorMainApp() {
   	    // Initialise all the objects
         screenSplashScreen = new SplashScreen(this);
         screenMenuScreen = new MenuScreen(this);          
                 gameScreen  = new DrawAll(this);                 
   	    objsound = new Sound(this);
   	    startRefreshScreen();
    }
    
    /**
     * The splash is shown before the banner request, so it is on screen while the request runs.
     */
    public void startMainApp() {
         CURRENT_SCREEN = LOADING_SCREEN;
         AD_STATE = First_AD;
         Display.getDisplay(this).setCurrent(screenSplashScreen);
         Hashtable vservConfigTable = new Hashtable();

         vservConfigTable.put("appId", bannerId);
         vservManagerBanner = new VservManager(this, vservConfigTable);
         vservAdBanner = new VservAd(this);
         vservAdBanner.requestAd();
    }
               
    public static final int LOADING_SCREEN = 0;
    public static final int MENU_SCREEN = 1;
    public static final int GAME_SCREEN = 2; 
    public static int CURRENT_SCREEN = LOADING_SCREEN;
    
    /**
     * Pauses the game state even when the menu or splash is current. If CURRENT_SCREEN matches
     * none of the three constants, the wrapper keeps its previous value.
     */
    public void showMidBillboard() {
            DrawAll.STATE = DrawAll.PAUSE_STATE;
                if (Midlet.CURRENT_SCREEN == Midlet.MENU_SCREEN) 
                  vservDisplayableMidWrapper = screenMenuScreen;
               else if (Midlet.CURRENT_SCREEN == Midlet.GAME_SCREEN) 
                  vservDisplayableMidWrapper = gameScreen;
                 else if (Midlet.CURRENT_SCREEN == Midlet.LOADING_SCREEN) 
                  vservDisplayableMidWrapper = screenSplashScreen;
                 
              Hashtable vservConfigTableAd = new Hashtable();

              vservConfigTableAd.put("zoneId", billBoardId);
              vservConfigTableAd.put("showAt", "mid");
              vservConfigTableAd.put("viewMandatory", "false");
              vservConfigTableAd.put("proceedTime", "15");
              new vAdEngine.VservManager(this, vservConfigTableAd);      	       
          } 
    /**
     * destroyApp has an empty body, so the call changes no state; the effect here is the new
     * manager with the "end" placement.
     */
    public void exitApp() {
                 this.destroyApp(true);

                 Hashtable vservConfigTableAd = new Hashtable();

                 vservConfigTableAd.put("zoneId", billBoardId);
                 vservConfigTableAd.put("showAt", "end");
                 vservConfigTableAd.put("viewMandatory", "false");
                 vservConfigTableAd.put("proceedTime", "30");
                 new vAdEngine.VservManager (this, vservConfigTableAd);
            }	
    
}
