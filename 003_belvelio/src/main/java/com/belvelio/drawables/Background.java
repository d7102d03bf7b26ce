/*
 * Scrolls a full-screen background image sideways using two copies of it placed side by side. The
 * constructor must load the image before building the sprites and setting their positions, because
 * both steps read the image. Each tick, animate moves both copies left, and draw paints them at
 * their current positions.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Background {
    
    /**
     * Two sprites hold the same image; together they cover the screen while it scrolls.
     */
    Sprite[] sprite;
    /**
     * setCoordinates sets this back to 2 before sizing X and Y, so draw's fixed indices 0 and 1
     * always exist.
     */
    int Max=2;
    int[] X;
    int[] Y;
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    Image imageGameBackGround;
    DrawableObjects DO;
    
    public Background(DrawableObjects DO) {
        
        this.DO = DO;
        getImage();
        createSprite();
        setCoordinates();
    }
    
    void getImage() {
        
        try {
            imageGameBackGround = Common.Resizer(Image.createImage("/images/game/g_bg.png"),
                    ScreenW, ScreenH);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
    public void createSprite() {
        
        sprite = new Sprite[Max];
        for (int i = 0; i < Max; i++) {
            sprite[i] = new Sprite(imageGameBackGround, imageGameBackGround.getWidth(), imageGameBackGround.getHeight());
        }
    }
    
    public void setCoordinates() {
        Max = 2;
        X = new int[Max];
        Y = new int[Max];
        int temp_back = 0;
        // Places the copies side by side; a width of 240 gives x = 0 and 240.
        for (int i = 0; i < Max; i++) {
            X[i] = temp_back;
            temp_back += imageGameBackGround.getWidth();
            Y[i] = 0;
        }
        
    }
    
    public void draw(Graphics g) {
        
        sprite[0].setFrame(0);
        sprite[0].setPosition(X[0], Y[0]);
        sprite[0].paint(g);
        
        sprite[1].setFrame(0);
        sprite[1].setPosition(X[1], Y[1]);
        sprite[1].paint(g);
    }
    
    void animate() {
        // Moves only while the game is running. The shift per tick is SPEED + nosSpeed - 1, so
        // SPEED 2 with no boost moves 1 pixel.
        if (DrawAll.STATE == DrawAll.RESUME_STATE) {
            for (int i = 0; i < Max; i++) {
                X[i] = (X[i] - DrawableObjects.SPEED) - DrawableObjects.nosSpeed + 1;
            }
            // Once the first copy has moved a full screen width to the left, both copies go back
            // to their start positions, so the loop shows no gap.
            if (X[0] <= -ScreenW) {
                int temp_back = 0;
                for (int j = 0; j < Max; j++) {
                    X[j] = temp_back;
                    temp_back += imageGameBackGround.getWidth();
                    
                    Y[j] = 0;
                }
            }
        }
    }
    
}
