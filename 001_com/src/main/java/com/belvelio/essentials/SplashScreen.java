/*
 * Shows a full-screen launch canvas: first a logo with a caption, then a splash image, and then it
 * asks the midlet to switch to the menu. Its tick counter advances only inside paint, so the
 * timing depends on an outside timer calling mypaint on every tick. While the canvas size differs
 * from the size measured at construction, paint draws a rotate-device image instead and the
 * counter stops.
 */
package com.belvelio.essentials;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashScreen extends Canvas {

    private Midlet AppMidlet;
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    private Image imageSplashPage;
    private Image imageLogo;
    private int MaxCountLimit = 8;
    private int Count = 0;
    private String URL = "www.pixelforge.example";
    public static Image imageOrientation;
    /**
     * True while the canvas size matches the size measured in the constructor; paint reads it to
     * choose between the normal sequence and the orientation image.
     */
    private boolean booleanOrientaion;
    private int TEMP_SCREEN_WIDTH;
    private int TEMP_SCREEN_HEIGHT;

    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight) {
        if (CurrentScreenWidth == ScreenW && CurrentScreenHeight == ScreenH) {
            booleanOrientaion = true;
        } else {
            booleanOrientaion = false;
        }
    }

    public SplashScreen(Midlet appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        booleanOrientaion = true;
        // The measured size is also written into Common, so other screens use the same dimensions.
        ScreenW = Common.SCREEN_WIDTH = getWidth();
        ScreenH = Common.SCREEN_HEIGHT = getHeight();
        Temp_Width_Hright();
        getRequiredImages();
        loadOrientationChangeImage();
    }

    /**
     * Orders the two sides so TEMP_SCREEN_WIDTH is the shorter; a 320 by 240 screen gives width
     * 240 and height 320.
     */
    void Temp_Width_Hright() {
        if (ScreenW < ScreenH) {
            TEMP_SCREEN_WIDTH = ScreenW;
            TEMP_SCREEN_HEIGHT = ScreenH;
        } else {
            TEMP_SCREEN_WIDTH = ScreenH;
            TEMP_SCREEN_HEIGHT = ScreenW;
        }
    }

    private void getRequiredImages() {
        try {

            imageSplashPage = Common.Resizer(Image.createImage("/images/loading/splash_page.png"), ScreenW, ScreenH);
            // The logo is scaled to a square half the shorter side, so it fits in either
            // orientation.
            imageLogo = Common.Resizer(Image.createImage("/images/loading/logo.png"), TEMP_SCREEN_WIDTH / 2, TEMP_SCREEN_WIDTH / 2);
        } catch (Exception ee) {
            System.out.println("SPLASH SCREEN RESOURCE ERROR");
        }

    }

    public void loadOrientationChangeImage() {
        try {
            // Height and width are swapped so the image fills the screen once the device is
            // rotated.
            imageOrientation = Common.Resizer(Image.createImage("/images/loading/orientation.png"), ScreenH, ScreenW);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void paint(Graphics g) {

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ScreenW, ScreenH);
        if (!booleanOrientaion) {
            drawOrientationChanged(g);
            return;
        }

        // With AppTimerSpeed 100 there are 10 ticks per second and the limit is 80 ticks, so the
        // logo shows for the first 40 paints and the splash image after that; 1000 / AppTimerSpeed
        // is integer division and truncates.
        if (Count < ((1000 / Midlet.AppTimerSpeed) * MaxCountLimit) / 2) {
            g.setColor(25, 25, 25);
            g.drawString("Developed By", ScreenW / 2, ScreenH / 2 - imageLogo.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            g.drawImage(imageLogo, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            g.drawString(URL, ScreenW / 2, ScreenH / 2 + imageLogo.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        } else {
            g.drawImage(imageSplashPage, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        ChangeWithTimer();
    }

    private void drawOrientationChanged(Graphics g) {
        g.drawImage(imageOrientation, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void ChangeWithTimer() {
        // Once the counter reaches the full limit it stops counting, and each paint from then on
        // calls showMenu.
        if (Count < (1000 / Midlet.AppTimerSpeed) * MaxCountLimit) {
            Count++;
        } else {
            goToMenuScreen();
        }
    }

    /**
     * serviceRepaints blocks until the pending paint has finished, so the calling timer thread
     * drives each paint, and the counter, synchronously.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    private void goToMenuScreen() {
        AppMidlet.showMenu();
    }
}
