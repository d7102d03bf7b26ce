/*
 * Draws a scrolling About, Help and Disclaimer page for the menu's option screen and handles its
 * key and touch input. Each paint passes the three texts, with the screen width, to
 * Common.Text_Row_Conversion. It stacks the returned rows from near the bottom of the screen and
 * moves them up by the offset ReduceHieghtBy, which grows by one pixel per paint while the owning
 * MenuScreen shows this page. Calling reset sets the starting offset, and the back key or a tap on
 * the back button returns to the menu with Play selected.
 */
package com.belvelio.essentials;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Options {

    MenuScreen MS;
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    int Aboutj;
    int Abouty;
    int Helpj;
    int Helpy;
    int Disclaimerj;
    int Disclaimery;
    /**
     * Pixels the whole text block is moved upward; set by reset, raised once per paint while
     * shown, and put back to 0 once the last row has scrolled high enough.
     */
    int ReduceHieghtBy = 0;
    String AboutText =
            "[ABOUT U S] ! ! Spider Cit y !Adventure ! Version 1.0. 0 ! B y ! Pixel Forge";
    String HelpText =
            "[ HELP  ] ! ! 1. Launch application by clicking the app ico n. ! 2. Select Play to begi n. ! 3. Click ok or touch screen to keep u p. ! 4.Try collecting coins to go on next leve l. ! 5. There is turbo which will give you extra speed";
    String Disclaimer =
            "[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. !We take no responsibility of the data within.";
    String[] AboutArry;
    String[] Helparray;
    String[] DisclaimerArray;
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public Options(MenuScreen MS) {
        this.MS = MS;
    }

    /**
     * Starting the offset at the banner height instead of 0 draws the first rows one banner height
     * higher; with a 50-pixel banner they begin 100 pixels above the bottom edge.
     */
    public void reset() {
        ReduceHieghtBy = MenuScreen.BannerHeight;
    }

    public void paint(Graphics g) {

        ScreenH = Common.SCREEN_HEIGHT;
        ScreenW = Common.SCREEN_WIDTH;

        // Help and Disclaimer are wrapped to the width minus an 8% margin on each side, while
        // About uses the full width; on a 240-pixel screen the margin is 19, so the Help width is
        // 202.
        int WidthSPACE = (int) (ScreenW * 0.08);
        AboutArry = Common.Text_Row_Conversion(AboutText, font, ScreenW);
        Helparray = Common.Text_Row_Conversion(HelpText, font, ScreenW - 2 * WidthSPACE);
        DisclaimerArray = Common.Text_Row_Conversion(Disclaimer, font, ScreenW - 2 * WidthSPACE);

        // About rows start 50 pixels above the bottom edge before the offset is applied, so on a
        // 320-pixel screen with offset 0 the first row is drawn at y 270.
        Abouty = ScreenH - 50;


        Aboutj = 0;
        g.setColor(34, 210, 216);
        // The clip leaves out the top and bottom banner bands, so scrolling text never paints over
        // the adverts; it is widened back to the full screen before the back button is drawn.
        g.setClip(0, MenuScreen.BannerHeight, ScreenW, ScreenH - 2 * MenuScreen.BannerHeight);
        while (Aboutj < AboutArry.length) {

            g.drawString(AboutArry[Aboutj], ScreenW / 2, Abouty - ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
            Abouty += font.getHeight();//space equals row hight
            Aboutj++;
        }

        // After the loop Aboutj equals the About row count, so the Help section starts after an
        // extra gap of that count squared; 4 About rows give 16 extra pixels.
        Helpy = Abouty + AboutArry.length * Aboutj;

        Helpj = 0;
        while (Helpj < Helparray.length) {
            // Only the heading row is centred; the other rows are drawn 2 pixels from the left
            // edge with anchor 0, which MIDP treats as TOP | LEFT.
            if (Helpj == 0) {
                g.drawString(Helparray[Helpj], ScreenW / 2, Helpy - ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
            }
            Helpy += font.getHeight();//space equals row hight
            Helpj++;
        }
        Disclaimery = Helpy + Helparray.length * Helpj;
        Disclaimerj = 0;
        while (Disclaimerj < DisclaimerArray.length) {

            if (Disclaimerj == 0) {
                g.drawString(DisclaimerArray[Disclaimerj], ScreenW / 2, Disclaimery - ReduceHieghtBy, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawString(DisclaimerArray[Disclaimerj], 2, Disclaimery - ReduceHieghtBy, 0);
            }
            Disclaimery += font.getHeight();//space equals row hight
            Disclaimerj++;
        }

        // scroll the text upwards while this screen is shown
        if (MS.CURRENT_SCREEN == MS.OPTION_SCREEN) {
            // The offset moves only while this page is the current screen, so painting it at any
            // other time leaves the scroll position unchanged.
            ReduceHieghtBy++;
        }
        // Disclaimery now points just below the last disclaimer row; once that point, after the
        // offset, is above y 50, the whole block has passed the top area and scrolling starts
        // again from offset 0.
        if (Disclaimery - ReduceHieghtBy < 50) {
            ReduceHieghtBy = 0;
            Abouty = ScreenH - 50;
        }

        g.setClip(0, 0, ScreenW, ScreenH);
        MS.drawBackButton(g);
    }

    /**
     * OK clicks both banner adverts, the right soft key returns to the menu, and any other key
     * does nothing.
     */
    public void OptionkeyPressed(int keyCode) {
        switch (keyCode) {
            case Common.OK_KEY:
                HandleOK();
                break;
            case Common.RIGHT_SOFT_KEY:
                gotoMenuScreen();
                break;
        }
    }

    void HandleOK() {
        MS.Click_Top_Advert();
        MS.Click_Bottom_Advert();

    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {

        // The back button fills the bottom-right corner, sized by its image; it is checked first
        // so a tap there never counts as a click on the bottom banner.
        if (x > ScreenW - MenuScreen.imageBackButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            gotoMenuScreen();
            return;
        }


        // A tap in a banner band clicks through only when that banner's advert is present; index 0
        // is the top banner and index 1 the bottom.
        if (y < MenuScreen.BannerHeight && MenuScreen.IsBannerAdPresent[0]) {
            MS.Click_Top_Advert();
        } else if (y >= ScreenH - MenuScreen.BannerHeight && MenuScreen.IsBannerAdPresent[1]) {
            MS.Click_Bottom_Advert();
        }
    }

    /**
     * Play is left highlighted when the menu screen shows again.
     */
    private void gotoMenuScreen() {
        MS.CURRENT_SCREEN = MS.MENU_SCREEN;
        MS.CurrentSelection = MS.PLAY;
    }
}
