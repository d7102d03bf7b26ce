/*
 * Shows a full-screen ad with a Click button at the lower left and a Skip button at the lower
 * right. Soft keys and taps either follow the ad or return to the game screen. getRequiredImages
 * must run before paint, and paint before pointerReleased, because the buttons and the image used
 * in hit tests are set there.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.Midlet;

import common.Common;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class InAppAd {

    private Image Click, Skip;
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    Midlet AppMidlet;
    DrawAll drawAll;

    public InAppAd(Midlet m, DrawAll j) {
        AppMidlet = m;
        drawAll = j;
    }

    public void reset() {
    }

    public void getRequiredImages() {
        try {
            // Each button is scaled to a quarter of the screen width and an eighth of its height,
            // 60 by 40 on a 240 by 320 screen; a load failure is swallowed and leaves the button
            // null.
            Click = Common.Resizer(Image.createImage("/images/InAppAd/click.png"),
                    (int) (0.25 * ScreenW), (int) (0.125 * ScreenH));
            Skip = Common.Resizer(Image.createImage("/images/InAppAd/skip.png"),
                    (int) (0.25 * ScreenW), (int) (0.125 * ScreenH));
        } catch (Exception e) {
        }
    }
    Image img;

    public void paint(Graphics g) {
        ScreenH = Common.SCREEN_HEIGHT;
        ScreenW = Common.SCREEN_WIDTH;
        // The Midlet's ad image is shown only when the banner has an action; otherwise
        // MenuScreen.lolz is drawn in its place.
        if (AppMidlet.vservAdBanner.hasAction) {
            img = Midlet.adImgV;
            g.drawImage(img, ScreenW / 2, ScreenH / 2, Graphics.VCENTER
                    | Graphics.HCENTER);

        } else {
            img = MenuScreen.lolz;
            g.drawImage(img, ScreenW / 2, ScreenH / 2,
                    Graphics.VCENTER | Graphics.HCENTER);

        }
        // Both buttons sit just below the centred image, whose bottom edge is at half the screen
        // height plus half the image height.
        g.drawImage(Click, 0, ScreenH / 2 + img.getHeight() / 2,
                Graphics.TOP | Graphics.LEFT);
        g.drawImage(Skip, ScreenW, ScreenH / 2 + img.getHeight() / 2,
                Graphics.TOP | Graphics.RIGHT);


    }

    public void INAppkeyPressed(int keyCode) {

        switch (keyCode) {

            case Common.RIGHT_SOFT_KEY:
                gotoCanvasScreen();
                break;

            case Common.LEFT_SOFT_KEY:
                Click_Advert();
                break;
        }
    }

    public void pointerReleased(int x, int y) {

        // Only a release strictly inside the Skip rectangle returns to the game; any other point
        // on the screen counts as a click on the ad.
        if (x > ScreenW - Skip.getWidth()
                && y > ScreenH / 2 + img.getHeight() / 2
                && y < ScreenH / 2 + img.getHeight() / 2 + Skip.getHeight()) {
            gotoCanvasScreen();
        } else {
            Click_Advert();
        }
    }

    private void gotoCanvasScreen() {

        DrawAll.CURRENT_SCREEN = DrawAll.GAME_SCREEN;

    }

    public void Click_Advert() {
        // Either branch ends by switching back to the game screen, even when the platform request
        // fails.
        if (AppMidlet.vservAdBanner.hasAction) {
            AppMidlet.vservAdBanner.handleAdAction();
        } else {
            try {
                AppMidlet.platformRequest("http://www.appmaker.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

        DrawAll.CURRENT_SCREEN = DrawAll.GAME_SCREEN;
    }
}
