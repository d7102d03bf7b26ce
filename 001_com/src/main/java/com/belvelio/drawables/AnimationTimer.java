/*
 * Drives the game clock: each tick moves every object, steps animation frames every few ticks,
 * runs down the nitrous boost and counts out the level-up pause. Each delay is a tick count, a
 * duration in milliseconds divided by the shared tick period.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import java.util.TimerTask;

class AnimationTimer extends TimerTask {

    DrawableObjects context;
    int delay;
    int gameOverDelay;
    int levelUpDelay;
    int count_delay=0;
    int count_game_over=0;
    int count_levelUp=0;
    static int nosDelay;
    int nosTick;    
    AnimationTimer(DrawableObjects context){
        this.context=context;
        // Integer division with the 30 ms period gives 200/30 = 6 ticks per animation step,
        // 1500/30 = 50 for each pause and 4000/30 = 133 boost ticks.
        delay=  (200/context.time);
        gameOverDelay=  (1500/context.time);
        levelUpDelay=  (1500/context.time);
        nosDelay=      (4000/context.time);
        nosTick=0;
    }

    public void run() {
        context.move(); 
        count_delay++;
        if(count_delay >= delay) {
        count_delay=0;
         context.animate();
        }    
        if(Player.PLAYER_POWER_STATE == Player.PLAYER_POWER_NOS){		
            DrawableObjects.nosSpeed = 1;
            DrawableObjects.count_nos++;
            nosTick++;
            if(nosTick%2 == 0){
            nosTick=0;		
            DrawableObjects.nosWidth--;
            }
        if(DrawableObjects.count_nos >= nosDelay)
        {
        DrawableObjects.count_nos=0;
        Player.PLAYER_POWER_STATE = Player.PLAYER_POWER_NORMAL;
        DrawableObjects.nosSpeed = 0;
        }  
        }
        if(DrawAll.STATE == DrawAll.LEVEL_UP){
          // The counter reaches 2 on the third level-up tick, so the level is rebuilt once, early
          // in the pause.
          if(count_levelUp  == 2){
             context.reset(); 
            }
            count_levelUp++;
            
            if(count_levelUp >= levelUpDelay) {
                count_levelUp=0;
          context.drawAll.AppMidlet.showMidBillboard();
             }
        }
        if(DrawAll.STATE==DrawAll.GAME_OVER){
            count_game_over++;
            if(count_game_over>=gameOverDelay){
                count_game_over=0;
            } 
        }
    }
    
}
