/*
 * Repaints the splash, menu and game screens synchronously on every timer tick and, while
 * Midlet.logic is set, counts ticks toward a billboard advert. The first advert waits about 90
 * seconds' worth of ticks. After one is shown, the state moves to Second_AD and the wait doubles
 * to about 180 seconds.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.SplashScreen;

import common.Common;

import java.util.TimerTask;

/**
 * A TimerTask that repaints the screens on every tick and periodically
 * shows a billboard advert.
 */
public class FrameRate extends TimerTask {

    SplashScreen refreshSpashScreen;
    MenuScreen refreshScreenMenuScreen;
    DrawAll gameScreen;
    Midlet midletContext;
    int frameCount = 0;
    int adInterval;

    /**
     *  Constructs a new FrameRate timer and computes the ticks until the first advert.
     */
    public FrameRate(Midlet midletContext, SplashScreen screenSpashScreen, MenuScreen screenMenuScreen, DrawAll gameScreen) {
        refreshSpashScreen = screenSpashScreen;
        refreshScreenMenuScreen = screenMenuScreen;
        this.gameScreen = gameScreen;
        this.midletContext = midletContext;
        // Turns 90 seconds into ticks; with AppTimerSpeed 100 that is 900.
        adInterval = 90000 / Midlet.AppTimerSpeed;
    }

    public void run() {
        refreshSpashScreen.mypaint();
        refreshScreenMenuScreen.mypaint();
        gameScreen.mypaint();
        
        if (Midlet.logic) {
            frameCount++;
            if (frameCount >= adInterval && Midlet.AD_STATE == Midlet.First_AD) {
                frameCount = 0;
                if (Common.toDo_OVI()) {
                    done();
                }
            }
            if (frameCount >= adInterval && Midlet.AD_STATE == Midlet.Second_AD) {
                frameCount = 0;
                if (Common.toDo_OVI()) {
                    done();
                }
            }
        }

    }

    public void change_AD_STATE() {
        Midlet.AD_STATE = Midlet.Second_AD;
        // With AppTimerSpeed 100 the wait becomes 1800 ticks.
        adInterval = 180000 / Midlet.AppTimerSpeed;
    }

    public void done() {
        midletContext.showMidBillboard();
        change_AD_STATE();
    }
}
