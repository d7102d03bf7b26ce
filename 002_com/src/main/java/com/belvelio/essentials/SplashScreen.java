/*
 * Shows the first full-screen canvas: a logo and URL, then a splash image, then the menu. The
 * constructor stores the canvas size into Common.SCREEN_WIDTH and SCREEN_HEIGHT, which other
 * classes read, and loads images scaled to it. Each paint advances a tick counter that picks which
 * picture is shown and, at its limit, calls showMenu. If the canvas size differs from the size
 * captured at construction, an orientation image is drawn instead and the counter stops.
 */
package com.belvelio.essentials;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {
    /**
     * Field initialisers run before this body, so ScreenW and ScreenH hold the size measured here,
     * not the initial Common values. The size must be set before the images load, because loading
     * scales to it.
     */
    public SplashScreen(Midlet appMidlet) {
    setFullScreenMode(true);
        AppMidlet = appMidlet;
                 booleanOrientaion = true;
                 ScreenW=Common.SCREEN_WIDTH = getWidth();
        ScreenH=Common.SCREEN_HEIGHT = getHeight();
        // TEMP_SCREEN_WIDTH is always the shorter side. The logo is a square 0.41666 (5/12) of it,
        // so a 240-pixel side gives a 100-pixel logo.
        if(ScreenW<ScreenH){
        	TEMP_SCREEN_WIDTH=ScreenW;
        	TEMP_SCREEN_HEIGHT=ScreenH;
        }else{
        	TEMP_SCREEN_WIDTH=ScreenH;
        	TEMP_SCREEN_HEIGHT=ScreenW;
        }

        getRequiredImages();
        loadOrientationChangeImage();      
    }
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    private Midlet AppMidlet;
    private Image imageSplashPage;
    private Image imageLogo;
    private int MaxCountLimit = 8;
    private int Count = 0;
    private String URL="www.appmaker.example";
    public static Image imageOrientation;
    private int TEMP_SCREEN_WIDTH;
	private int TEMP_SCREEN_HEIGHT;
	
	private boolean booleanOrientaion;     
       
	/**
	 * The flag is true only when the new size exactly matches the size captured at construction.
	 */
	protected void sizeChanged(int w, int h)
	{	
				if(w==ScreenW &&  h== ScreenH)
				{
						booleanOrientaion 	= true;
				}
				else
				{

					booleanOrientaion  = false;
				}
	}    
    private void getRequiredImages() {
        try {
            imageSplashPage = Common.Resizer(Image.createImage("/images/loading/splash_page.png"), ScreenW, ScreenH);
            imageLogo = Common.Resizer(Image.createImage(
            		"/images/loading/logo.png"), 
            		((int)(TEMP_SCREEN_WIDTH*(0.4166666666666667))), ((int)(TEMP_SCREEN_WIDTH*(0.4166666666666667))));           
        } catch (Exception ee) {
            System.out.println("SPLASH SCREEN RESOURCE ERROR");
        }
    }
    
    public void loadOrientationChangeImage()
        {
                try{
                // Width and height are swapped here, matching the rotated layout.
                imageOrientation = Common.Resizer(Image.createImage("/images/loading/orientation.png"), ScreenH, ScreenW);
                }
                catch (IOException ex)
                {
                ex.printStackTrace();
                }
        }
    
    public void paint(Graphics g) {
    	
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, ScreenW, ScreenH);

		// Returning here skips ChangeWithTimer, so the splash sequence pauses while the size
		// differs.
		if (!booleanOrientaion)
		{
				drawOrientationChanged(g);
				return;
		}

        // With AppTimerSpeed 50 and MaxCountLimit 8: 1000 / 50 = 20, times 8 is 160 ticks. The
        // logo shows for the first 80 ticks, and the splash image for the rest.
        if (Count < (1000 / Midlet.AppTimerSpeed) * MaxCountLimit / 2) {
            g.setColor(25,25,25);
            g.drawString("Developed By", ScreenW/2, ScreenH/2-imageLogo.getHeight(),Graphics.HCENTER|Graphics.TOP);
            g.drawImage(imageLogo, ScreenW / 2, ScreenH / 2,Graphics.HCENTER | Graphics.VCENTER);
            g.drawString(URL, ScreenW/2, ScreenH/2+imageLogo.getHeight(),Graphics.HCENTER|Graphics.TOP);
        } else {
            g.drawImage(imageSplashPage, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        ChangeWithTimer();
    }

    private void drawOrientationChanged(Graphics g)
    {
            g.drawImage(imageOrientation, 0, 0, Graphics.LEFT	|	Graphics.TOP);	
    }

    
    /**
     * Once Count reaches 160 it stops growing, so every further paint calls showMenu again.
     */
    public void ChangeWithTimer() {
        if (Count < (1000 / Midlet.AppTimerSpeed) * MaxCountLimit) {
            ++Count;
        } else goToMenuScreen();
    }
    /**
     * serviceRepaints makes the queued repaint finish before this method returns.
     */
    public void mypaint() {
        this.repaint();
        this.serviceRepaints();
    }
    private void goToMenuScreen() {
        AppMidlet.showMenu();
    }
}
