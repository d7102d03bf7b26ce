/*
 * Runs as the game's timer task, driving on every tick the objects' moves, their frame animation,
 * the turbo countdown and the level-up sequence. All waits are counted in ticks, derived in the
 * constructor by dividing milliseconds by context.time. Its state is shared through static fields
 * of DrawableObjects, Player and DrawAll.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import java.util.TimerTask;

class AnimationTimer extends TimerTask {

    DrawableObjects context;
    int delay, count_delay = 0;
    int levelUpDelay, count_levelUp = 0;
    static int nosDelay;
    int nosTick;

    AnimationTimer(DrawableObjects context) {
        this.context = context;
        // With time 40, delay is 5 ticks; any time above 200 gives 0, and animate then runs every
        // tick.
        delay = 200 / context.time;
        levelUpDelay = 1500 / context.time;
        // nosDelay is static, so each new timer overwrites the value that all timers and tests
        // read.
        nosDelay = 4000 / context.time;
        nosTick = 0;
    }

    public void run() {
        // the objects only move while the game runs
        if (DrawAll.STATE == DrawAll.RESUME_STATE) {
            context.move();
        }
        count_delay++;
        if (count_delay >= delay) {
            count_delay = 0;
            context.animate();
        }
        // turbo: faster scrolling while the bar shrinks
        if (Player.PLAYER_STATE == Player.PLAYER_NOS) {
            DrawableObjects.nosSpeed = 1;
            DrawableObjects.count_nos++;
            nosTick++;
            // nosWidth drops every second tick, so a full turbo of nosDelay ticks shrinks it by
            // about nosDelay / 2.
            if (nosTick % 2 == 0) {
                nosTick = 0;
                DrawableObjects.nosWidth--;
            }
            if (DrawableObjects.count_nos >= nosDelay) {
                DrawableObjects.count_nos = 0;
                Player.PLAYER_STATE = Player.PLAYER_NORMAL;
                DrawableObjects.nosSpeed = 0;
            }
        }
        // level up: lay out the next level, then show the ad screen
        if (DrawAll.STATE == DrawAll.LEVEL_UP) {
            // count_levelUp is tested before it is incremented, so the next level is laid out on
            // the third level-up tick.
            if (count_levelUp == 2) {
                context.reset();
            }
            count_levelUp++;
            // The counter is only cleared here, so a level-up left before levelUpDelay resumes
            // counting from where it stopped.
            if (count_levelUp >= levelUpDelay) {
                count_levelUp = 0;
                context.drawAll.In_App_Update();
            }
        }
    }
}
