/*
 * Runs on every timer tick and drives the game from the shared DrawAll.STATE. While the game runs
 * it moves objects on each tick and advances animation frames every few ticks; on level up it
 * rebuilds the level early and later calls In_App_Update.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import java.util.TimerTask;

class AnimationTimer extends TimerTask{
	DrawableObjects context;
	
	int delay, count_delay=0;
	int gameOverDelay, count_game_over=0;
	int levelUpDelay, count_levelUp=0;
	
	AnimationTimer(DrawableObjects context){
		this.context=context;
		
		// Tick counts are milliseconds divided by the tick period; with time 30, delay is 6 and
		// both other counts are 50.
		delay = 200/context.time;
		gameOverDelay = 1500/context.time;
		levelUpDelay = 1500/context.time;
	}
	
	public void run() {
		
	//----------GAME RUNNING-----------------------	
		if(DrawAll.STATE==DrawAll.RESUME_STATE){
			context.move();
			
			count_delay++;
			if(count_delay>=delay){
				count_delay=0;
				context.animate();
			}
		}
		//----------GAME RUNNING ENDS-----------------------

	//----------LEVEL UP-----------------------	
		if(DrawAll.STATE==DrawAll.LEVEL_UP){
			if(count_levelUp==2)
				context.reset();
			count_levelUp++;
			if(count_levelUp>=levelUpDelay){
				count_levelUp=0;
				context.drawAll.In_App_Update();
			}
		}
		//----------LEVEL UP ENDS-----------------------
		
	//----------GAME OVER-----------------------	
		if(DrawAll.STATE==DrawAll.GAME_OVER){
			count_game_over++;
			if(count_game_over>=gameOverDelay){
				count_game_over=0;
			}
		}
		//----------GAME OVER ENDS-----------------------
		
	}
}
