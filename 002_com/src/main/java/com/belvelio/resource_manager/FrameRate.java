/*
 * Runs as a timer task that does the app's periodic work. Each run repaints the splash, menu and
 * game screens and counts ticks toward a recurring ad request. While Midlet.logic is set, it also
 * counts toward a billboard, which fires only in the First_AD or Second_AD state and only on a
 * random draw. Once a billboard is shown, done moves the state to Second_AD with a shorter
 * interval.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;
import com.belvelio.essentials.SplashScreen;

import common.Common;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

    public FrameRate(Midlet midletContext, SplashScreen screenSpashScreen,
            MenuScreen screenMenuScreen, DrawAll gameScreen) {
        refreshSpashScreen = screenSpashScreen;
        refreshScreenMenuScreen = screenMenuScreen;
        this.gameScreen = gameScreen;
        this.midletContext = midletContext;
        // Both limits are tick counts derived from Midlet.AppTimerSpeed; with a speed of 100 the
        // ad request comes every 120 ticks and the first billboard check after 9000.
        VcounterAdReq = 12000 / Midlet.AppTimerSpeed;
        adInterval = 900000 / Midlet.AppTimerSpeed;
    }

    SplashScreen refreshSpashScreen;
    MenuScreen refreshScreenMenuScreen;
    DrawAll gameScreen;
    int VcounterAdReq;
    /**
     * Starting at 5 instead of 0 brings the first ad request five ticks early, after 115 ticks
     * when the limit is 120.
     */
    int Vcount = 5;
    Midlet midletContext;
    int adTicks = 0;
    int adInterval;

    public void run() {

        refreshSpashScreen.mypaint();
        refreshScreenMenuScreen.mypaint();
        gameScreen.mypaint();
        Vcount++;
        if (VcounterAdReq == Vcount) {
            Vcount = 0;

            midletContext.VadRequest();
        }


        if (Midlet.logic) {
            adTicks++;
            // The counter resets even when the draw fails, so the next try waits a full interval;
            // the reset also keeps the Second_AD check below from firing in the same tick after
            // done switches the state.
            if (adTicks >= adInterval && Midlet.AD_STATE == Midlet.First_AD) {
                adTicks = 0;
                if (Common.toDo_OVI()) {
                    done();
                }
            }


            if (adTicks >= adInterval
                    && Midlet.AD_STATE == Midlet.Second_AD) {
                adTicks = 0;
                if (Common.toDo_OVI()) {
                    done();
                }

            }



        }

    }

    public void change_AD_STATE() {
        Midlet.AD_STATE = Midlet.Second_AD;
        adInterval = 180000 / Midlet.AppTimerSpeed;

    }

    public void done() {

        midletContext.showMidBillboard();
        change_AD_STATE();
    }
}
