/*
 * Serves as the application entry point and screen switcher. The constructor builds the splash,
 * menu and game canvases and the Sound player, then starts one Timer that runs a FrameRate task
 * every AppTimerSpeed ms. showMenu, startGame and startMainApp each set the static CURRENT_SCREEN
 * and make the matching canvas current. For full-screen ads, showMidBillboard pauses the game and
 * records the current canvas in DisplayableMid, and resumeMainApp passes it back to lolFull.
 * lolFull is created in startApp, so the methods that use it need startApp to have run first.
 */
package com.belvelio.essentials;

import com.belvelio.resource_manager.FrameRate;
import com.belvelio.resource_manager.Sound;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import lib.LolBannerAd;
import lib.LolFullScreenAd;
import lib.LolzFullScreenAdListener;

public class Midlet extends MIDlet implements LolzFullScreenAdListener

{

    public static final int First_AD = 1;
    public static final int Second_AD = 2;
    /**
     * startMainApp resets this to First_AD.
     */
    public static int AD_STATE = First_AD;
    private Timer refreshScreenTimer;
    private SplashScreen screenSplashScreen;
    private MenuScreen screenMenuScreen;
    private DrawAll gameScreen;
    public static int AppTimerSpeed = 50;
    public Displayable DisplayableMid;
    private String bannerId="YOUR_BANNER_ID";
    private String billBoardId="YOUR_BILLBOARD_ID";
    public LolBannerAd lolBanner=new LolBannerAd(this,bannerId);
    public LolFullScreenAd lolFull;
    private Timer requestAdTimer;
    public Sound objsound;
    public static boolean logic=true;
    public static final int LOADING_SCREEN = 0;
    public static final int MENU_SCREEN = 1;
    public static final int GAME_SCREEN = 2;
    /**
     * Static and read by other classes; it tells which canvas showMidBillboard should restore.
     */
    public static int CURRENT_SCREEN = LOADING_SCREEN;

    public Midlet()
    {
        screenSplashScreen = new SplashScreen(this);
        screenMenuScreen = new MenuScreen(this);
        gameScreen = new DrawAll(this);
        objsound=new Sound(this);
        startRefreshScreen();
    }

    public void startApp()
    {
        // Built again on each startApp call, so a resume after a pause replaces the full-screen ad
        // object.
        lolFull=new LolFullScreenAd(this,billBoardId);
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    private void startRefreshScreen()
    {
        // The null check keeps a second call from starting a second timer.
        if (refreshScreenTimer == null)
        {
            refreshScreenTimer = new Timer();
            // First run after 10 ms, then every 50 ms, which is about 20 ticks a second.
            refreshScreenTimer.schedule(new FrameRate(this, screenSplashScreen, screenMenuScreen, gameScreen), 10, AppTimerSpeed);
        }
    }


    public void showMenu()
    {
        CURRENT_SCREEN = MENU_SCREEN;
        // Sound is stopped and the menu's selection and toggle icons are reset before the menu
        // becomes visible.
        objsound.stop();
        screenMenuScreen.resetsAllValues();
        Display.getDisplay(this).setCurrent(screenMenuScreen);
    }

    public void startGame()
    {
        CURRENT_SCREEN = GAME_SCREEN;
        gameScreen.resetsAllValues();
        Display.getDisplay(this).setCurrent(gameScreen);

    }

    public void resumeMainApp()
    {

		lolFull.resumeMainApp(DisplayableMid);

    }

    public void constructorMainApp()
    {
    }

    public void startMainApp()
    {
        CURRENT_SCREEN=LOADING_SCREEN;
        AD_STATE=First_AD;
        Display.getDisplay(this).setCurrent(screenSplashScreen);

    }


    public void showMidBillboard()
    {
         // Sets the game to its pause state first, so it does not advance while the billboard
         // covers it.
         DrawAll.STATE=DrawAll.PAUSE_STATE;
        // remember which screen to return to after the billboard
        if(CURRENT_SCREEN==MENU_SCREEN)
        {
            DisplayableMid=screenMenuScreen;
        }
        else if(CURRENT_SCREEN==GAME_SCREEN)
        {
         DisplayableMid=gameScreen;
        }
        else if(CURRENT_SCREEN==LOADING_SCREEN)
        {
         DisplayableMid=screenSplashScreen;
        }

        lolFull.showMidBillboard();

    }

    public void exitApp()
    {
        // destroyApp does nothing here; the full-screen ad object handles the actual exit.
        destroyApp(true);
        lolFull.exitApp();
    }



    public void beginApp()
    {
    }

}
