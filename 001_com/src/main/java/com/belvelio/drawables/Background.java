/*
 * Draws and scrolls a two-layer backdrop, a far layer and a road layer, each made of two
 * screen-sized sprites placed side by side so one follows the other as they move left. The
 * constructor loads and scales both images, builds the sprites and then lays out their start
 * positions; this order matters because positions depend on the image width. move shifts both
 * layers on each tick while the game is resumed, the road one pixel faster, and draw paints far
 * layer then road over a dark fill.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {
    Sprite[] spriteBg;
    Sprite[] spriteRoad;
    int MaxBackground=2;
    Timer AnimationTimer;
    public  static int roadSpeed = 20;       
    int[] tunnelBgX;
    int[] tunnelBgY;
    int[] tunnelRoadX;
    int[] tunnelRoadY;
    private  int ScreenH = Common.SCREEN_HEIGHT;
    private  int ScreenW = Common.SCREEN_WIDTH;
        Image imageBg;
        Image imageRoad;
        DrawableObjects DO;
        public Background(DrawableObjects DO){
            this.DO=DO;
            getImage();
            createSprite();
            setCoordinates();
        }
        
        
    /**
     * Both images are scaled to the full screen; a load failure is only printed and leaves that
     * image field null for the later steps.
     */
    void getImage(){
            try{
            imageBg=Common.Resizer(Image.createImage("/images/game/g_bg_1.png"), ScreenW, ScreenH);
            }
            catch(IOException ex){ex.printStackTrace();}
            try{
            imageRoad=Common.Resizer(Image.createImage("/images/game/g_bg_2.png"), ScreenW, ScreenH);
            }
            catch(IOException ex){ex.printStackTrace();}
    }    
        
    public void  createSprite(){  
        spriteBg=new Sprite[MaxBackground];
        spriteRoad=new Sprite[MaxBackground];
        for(int i=0;i<MaxBackground;i++){
            // The frame size equals the whole image, so each sprite has exactly one frame.
            spriteBg[i]=new Sprite(imageBg,imageBg.getWidth(), imageBg.getHeight());
            spriteRoad[i]=new Sprite(imageRoad,imageRoad.getWidth(), imageRoad.getHeight());
        }    
    }
        public   void setCoordinates () {
            // The tile count is set again here so the arrays always have two slots, matching the
            // two sprites draw paints.
            this.MaxBackground =2;
            tunnelBgX = new int[MaxBackground];
            tunnelBgY = new int[MaxBackground];
            tunnelRoadX = new int[MaxBackground];
            tunnelRoadY = new int[MaxBackground];
            int temp_back=0;
            for(int i = 0 ; i < MaxBackground ; i++)
            {       
              tunnelBgX[i] =temp_back;
              tunnelRoadX[i] =temp_back;
              // Tiles sit one image width apart; with a screen-wide image the second tile starts
              // at x = ScreenW, just past the right edge.
              temp_back =temp_back+ imageBg.getWidth();
              tunnelBgY[i]=0;
              tunnelRoadY[i]=0;
            }    

        }
             
        public void draw(Graphics g){
                // The dark fill shows wherever the tiles leave the screen uncovered.
                g.setColor( 25, 25, 25);
                g.fillRect(0, 0, ScreenW, ScreenH);   
                  spriteBg[0].setFrame(0);                  
                  spriteBg[0].setPosition(tunnelBgX[0],tunnelBgY[0]);
                  spriteBg[0].paint(g);
                  
                  spriteBg[1].setFrame(0);                  
                  spriteBg[1].setPosition(tunnelBgX[1],tunnelBgY[1]);
                  spriteBg[1].paint(g);                  
                  
                  spriteRoad[0].setFrame(0);                  
                  spriteRoad[0].setPosition(tunnelRoadX[0],tunnelRoadY[0]);
                  spriteRoad[0].paint(g);             
                  spriteRoad[1].setFrame(0);                  
                  spriteRoad[1].setPosition(tunnelRoadX[1],tunnelRoadY[1]);
                  spriteRoad[1].paint(g);
        }    
           void move(){
                if (DrawAll.STATE == DrawAll.RESUME_STATE) {
                            for (int i = 0; i < MaxBackground; i++) {
                                    tunnelBgX[i] = tunnelBgX[i] - DrawableObjects.SPEED-DrawableObjects.nosSpeed;
                                    // The road moves one pixel per tick more than the far layer,
                                    // for depth; at speed 2 without boost that is 3 pixels against
                                    // 2.
                                    tunnelRoadX[i] = tunnelRoadX[i] - DrawableObjects.SPEED-DrawableObjects.nosSpeed-1;
                            }


                    // Once the first tile has scrolled a full screen width off the left, the
                    // second tile is near x = 0, so putting both tiles back to their start layout
                    // keeps the picture continuous.
                    if (tunnelBgX[0] <=  - ScreenW) {
                            int temp_back=0;
                            for (int j = 0; j < MaxBackground; j++) {
                                    tunnelBgX[j] = temp_back;

                                    temp_back =temp_back+ imageBg.getWidth();
                                   tunnelBgY[j] = 0;
                            }
                            } 
                    if (tunnelRoadX[0] <=  - ScreenW) {
                            int temp_back=0;
                            for (int j = 0; j < MaxBackground; j++) {
                                    tunnelRoadX[j] = temp_back;
                                    temp_back=temp_back+ imageRoad.getWidth();

                                   tunnelRoadY[j] = 0;
                            }
                            } 
                }
	    } 
}
