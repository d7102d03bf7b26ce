/*
 * Runs a game screen on a full-screen canvas: it paints the game objects, a banner at top and
 * bottom, back and pause buttons and an overlay picked by the static STATE, and turns key and
 * touch input into player moves, pause, resume or banner clicks. A selection index moves between
 * top banner, game and bottom banner; landing on a banner pauses play and landing on the game
 * resumes it. CURRENT_SCREEN picks between the plain game and the game with the in-app panel
 * painted over it, and input is sent to that panel while it is shown. When the canvas size differs
 * from the one read at construction, input is ignored and an orientation image is painted until
 * the size matches again.
 */
package com.belvelio.essentials;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.resource_manager.InAppAd;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawAll extends Canvas {

    /**
     * Start from the shared values, but the constructor replaces both with the real canvas size,
     * which sizeChanged later treats as the reference orientation.
     */
    private int ScreenH = Common.SCREEN_HEIGHT;//height of the screen
    private int ScreenW = Common.SCREEN_WIDTH;//width of the screen
    public Midlet AppMidlet;
    InAppAd inAppAd;
    public static Image imagePause, imageReady, imageGameOver, imageLevelUp;
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * STATE is static, so every DrawAll and any other class reading it share one game state.
     */
    public static final int PAUSE_STATE = 0, RESUME_STATE = 1, INTRO_STATE = 2, LEVEL_UP = 3, GAME_OVER = 4;
    public static int STATE = INTRO_STATE;
    /**
     * Selection slots run 0 for the top banner, 1 for the game and MaxOnScreenItems + 1 = 2 for
     * the bottom banner.
     */
    private int MaxOnScreenItems = 1;
    public int TOP_ADVERT = 0;//Banner Advert
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;//Banner Advert
    /**
     * Bounds that the arrow handlers wrap CurrentSelection between, set by GetMinMaxSelecteion
     * from which banners exist.
     */
    private int MinTravelingValue, MaxTravelingValue;
    /**
     * Index 0 is the top banner and index 1 the bottom banner.
     */
    public boolean IsBannerAdPresent[] = {true, true};
    private static int CurrentSelection = 1;//0 = top banner, 1 = game, 2 = bottom banner
    public static final int GAME_SCREEN = 1, IN_APP_ADD_SCREEN = 3;
    public static int CURRENT_SCREEN = GAME_SCREEN;
    private int In_App_AD_COUNTER = 0;
    int c = 0;
    /**
     * Short side and long side of the screen, whichever way it is held, so image sizes do not
     * depend on orientation.
     */
    int tempscreesx, tempscreeny;
    int pointerPressedX, pointerPressedY;
    
    DrawableObjects drawableObjects;
    /**
     * False while the canvas size differs from the stored one; paint and every input handler check
     * it first.
     */
    private boolean booleanOrientaion;

    DrawAll(Midlet _AppMidlet) {
        // Full-screen mode is set before getWidth and getHeight so the stored size covers the
        // whole display.
        setFullScreenMode(true);
        this.AppMidlet = _AppMidlet;
        booleanOrientaion = true;
        Common.SCREEN_WIDTH = ScreenW = getWidth();
        Common.SCREEN_HEIGHT = ScreenH = getHeight();
        // For example 320 wide by 240 high gives tempscreesx 240 and tempscreeny 320.
        if (ScreenW < ScreenH) {
            tempscreesx = ScreenW;
            tempscreeny = ScreenH;
        } else {
            tempscreesx = ScreenH;
            tempscreeny = ScreenW;
        }
        // Screens shorter than 220 pixels get the small bold font, taller ones the large bold
        // font.
        if (Common.SCREEN_HEIGHT < 220) {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
        this.AppMidlet = _AppMidlet;
        // inAppAd must exist before getRequiredImages, which ends by asking it to load its own
        // images.
        inAppAd = new InAppAd(_AppMidlet, this);
        drawableObjects = new DrawableObjects(this);
        getRequiredImages();
        GetMinMaxSelecteion();
    }

    /**
     * With both banners present the range is 0 to 2; without the top banner the lower bound
     * becomes 1, and without the bottom one the upper bound becomes 1.
     */
    private void GetMinMaxSelecteion() {
        if (IsBannerAdPresent[0] == true) {
            MinTravelingValue = 0;
        } else {
            MinTravelingValue = 1;
        }
        if (IsBannerAdPresent[1] == true) {
            MaxTravelingValue = MaxOnScreenItems + 1;
        } else {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /**
     * Any size other than the stored one pauses the game and blocks input; returning to the stored
     * size unblocks it, but the game stays paused.
     */
    protected void sizeChanged(int _w, int _h) {
        if (_w == ScreenW && _h == ScreenH) {
            booleanOrientaion = true;
        } else {
            booleanOrientaion = false;
            PAUSE_GAME();
        }
    }

    private void getRequiredImages() {
        try {
            // On a 240 by 320 screen this gives 200 by 100; the game-over and level-up images use
            // the same proportions.
            imagePause = Common.Resizer(Image.createImage("/images/game/pause.png"), (int) (0.8333333333333334 * tempscreesx), (int) ((0.3125) * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // A square whose side is the short screen side.
            imageReady = Common.Resizer(Image.createImage("/images/game/ready.png"), tempscreesx, tempscreesx);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            imageGameOver = Common.Resizer(Image.createImage("/images/game/game_over.png"), (int) ((0.8333333333333334) * tempscreesx), (int) ((0.3125) * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            imageLevelUp = Common.Resizer(Image.createImage("/images/game/level_up.png"), (int) ((0.8333333333333334) * tempscreesx), (int) ((0.3125) * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        inAppAd.getRequiredImages();
    }

    /**
     * Puts the game back at the intro overlay on the game screen and resets the game objects;
     * called after game over on OK or tap.
     */
    public void resetsAllValues() {
        In_App_AD_COUNTER = 0;
        STATE = INTRO_STATE;
        CURRENT_SCREEN = GAME_SCREEN;
        c = 0;

        drawableObjects.resetAllValues();
    }

    /**
     * A finished game keeps its game-over state, any other state is paused, and sound is stopped
     * in every case.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (STATE != GAME_OVER) {
            PAUSE_GAME();
        }
        this.AppMidlet.objsound.stop();
    }

    /**
     * Both screens paint the same layers in the same order; the in-app screen then paints its
     * panel last so it sits on top.
     */
    protected void paint(Graphics g) {
        if (booleanOrientaion == false) {
            drawOrientationChanged(g);
            return;
        }
        drawBackGround(g);
        if (CURRENT_SCREEN == GAME_SCREEN) {
            drawGameScence(g);
            drawAdvert(g);
            drawBackButton(g);
            drawPauseButtonb(g);
            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            } else if (STATE == PAUSE_STATE) {
                drawPauseState(g);
            } else if (STATE == LEVEL_UP) {
                drawLevelUp(g);
            } else if (STATE == GAME_OVER) {
                drawGameOver(g);
            }
        }
        if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            drawGameScence(g);
            drawAdvert(g);
            drawBackButton(g);
            drawPauseButtonb(g);
            if (STATE == INTRO_STATE) {
                drawIntroState(g);
            } else if (STATE == PAUSE_STATE) {
                drawPauseState(g);
            } else if (STATE == LEVEL_UP) {
                drawLevelUp(g);
            } else if (STATE == GAME_OVER) {
                drawGameOver(g);
            }
            inAppAd.paint(g);
        }
    }

    private void drawOrientationChanged(Graphics g) {
        g.drawImage(SplashScreen.imageOrientation, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    void drawGameScence(Graphics g) {
        drawableObjects.draw(g);
    }

    /**
     * The top banner is drawn with its bottom edge at BannerHeight, filling the band above it, and
     * the bottom banner with its top edge at ScreenH - BannerHeight; the fallback image is used
     * when no ad image has loaded.
     */
    public void drawAdvert(Graphics g) {
        if (this.AppMidlet.adImgV != null) {
            g.drawImage(this.AppMidlet.adImgV, ScreenW / 2, MenuScreen.BannerHeight, Graphics.HCENTER | Graphics.BOTTOM);
        } else {
            g.drawImage(MenuScreen.lolz, 0, MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (this.AppMidlet.adImgV != null) {
            g.drawImage(this.AppMidlet.adImgV, ScreenW / 2, ScreenH - MenuScreen.BannerHeight, Graphics.HCENTER | Graphics.TOP);
        } else {
            g.drawImage(MenuScreen.lolz, 0, ScreenH - MenuScreen.BannerHeight, Graphics.TOP | Graphics.LEFT);
        }
        // The highlight is drawn only when the selection is on a banner slot.
        if (CurrentSelection == TOP_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, MenuScreen.BannerHeight, Graphics.TOP | Graphics.LEFT);
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, ScreenH - MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    /**
     * Re-reads the shared size and reloads images, although the image sizes come from tempscreesx
     * and tempscreeny.
     */
    void OrientationChanges() {
        ScreenW = Common.SCREEN_WIDTH;
        ScreenH = Common.SCREEN_HEIGHT;
        getRequiredImages();
    }

    private void drawIntroState(Graphics g) {
        g.drawImage(imageReady, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawPauseState(Graphics g) {
        g.drawImage(imagePause, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    private void drawLevelUp(Graphics g) {
        g.drawImage(imageLevelUp, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Uses the back button's height so the pause and back buttons share the same bottom row.
     */
    public void drawPauseButtonb(Graphics g) {
        g.drawImage(MenuScreen.imagePauseButton, 0, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    private void drawGameOver(Graphics g) {
        g.setColor(0xffffff);
        g.drawImage(imageGameOver, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * serviceRepaints blocks until the pending paint has run, so the frame is on screen when this
     * returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    private void drawBackGround(Graphics g) {
    }

    public void drawBackButton(Graphics g) {
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH - MenuScreen.imageBackButton.getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    /**
     * A game-over state is never replaced by pause.
     */
    public void PAUSE_GAME() {
        if (STATE != GAME_OVER) {
            STATE = PAUSE_STATE;
            this.AppMidlet.objsound.stop();
        }
    }

    /**
     * Only a paused or intro game resumes; GAME_SCREEN has the value 1, the same as the game
     * selection slot, so the selection moves back to the game.
     */
    public void RESUME_GAME() {
        if (STATE == PAUSE_STATE || STATE == INTRO_STATE) {
            CurrentSelection = GAME_SCREEN;
            STATE = RESUME_STATE;
            this.AppMidlet.objsound.play(Sound.SOUND_PLAYER);
        }
    }

    /**
     * On the game screen the first key after the intro starts play and is otherwise ignored; on
     * the in-app screen every key plays the selection sound and goes to the panel.
     */
    public void keyPressed(int keyCode) {
        if (booleanOrientaion == false) {
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
                this.AppMidlet.objsound.play(Sound.SOUND_PLAYER);
                return;
            }
            key(keyCode);
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            this.AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            inAppAd.INAppkeyPressed(keyCode);
        }
    }

    public void keyReleased(int keyCode) {
        if (booleanOrientaion == false) {
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == RESUME_STATE) {
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        }
    }

    /**
     * Keys not listed here are ignored.
     */
    private void key(int keyCode) {
        switch (keyCode) {
            case Common.OK_KEY:
                HandleOk();
                break;
            case Common.UP_KEY:
                HandleUP();
                break;
            case Common.DOWN_KEY:
                HandleDOWN();
                break;
            case Common.LEFT_KEY:
                leftArrow();
                break;
            case Common.RIGHT_KEY:
                rightArrow();
                break;
            case Common.LEFT_SOFT_KEY:
                pauseGame();
                break;
            case Common.RIGHT_SOFT_KEY:
                gotoMenuScreen();
                break;
        }
    }

    /**
     * Toggles between paused and running for the left soft key and the pause button.
     */
    void pauseGame() {
        if (STATE == PAUSE_STATE) {
            RESUME_GAME();
        } else {
            PAUSE_GAME();
        }
    }

    void HandleUP() {
        drawableObjects.player.moveOneLevelUp();
    }

    void HandleDOWN() {
        drawableObjects.player.moveOneLevelDown();
    }

    /**
     * On a banner the ad is opened and the game paused; on the game, OK restarts after game over
     * or resumes otherwise.
     */
    void HandleOk() {
        this.AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_Top_Advert();
            PAUSE_GAME();
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_Bottom_Advert();
            PAUSE_GAME();
        } else if (CurrentSelection == GAME_SCREEN) {
            if (STATE == GAME_OVER) {
                resetsAllValues();
            } else {
                RESUME_GAME();
            }
            return;
        }
    }

    /**
     * Uses the banner's own action when it has one, otherwise asks the platform to open a fixed
     * web address.
     */
    public void Click_Top_Advert() {
        if (this.AppMidlet.vservAdBanner.hasAction) {
            this.AppMidlet.vservAdBanner.handleAdAction();
        } else {
            try {
                this.AppMidlet.platformRequest("http://www.gamemaker.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void Click_Bottom_Advert() {
        if (this.AppMidlet.vservAdBanner.hasAction) {
            this.AppMidlet.vservAdBanner.handleAdAction();
        } else {
            try {
                this.AppMidlet.platformRequest("http://www.gamemaker.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shows the in-app panel over a paused game.
     */
    public void In_App_Update() {
        CURRENT_SCREEN = IN_APP_ADD_SCREEN;
        PAUSE_GAME();
    }

    /**
     * Moves the selection down one slot and wraps to the top bound: with bounds 0 to 2, from 1 it
     * goes to 0 and pauses on the top banner, and from 0 it wraps to 2.
     */
    void rightArrow() {

        CurrentSelection--;
        if (CurrentSelection < MinTravelingValue) {
            CurrentSelection = MaxTravelingValue;
        }
        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT) {
            PAUSE_GAME();
        }
        if (CurrentSelection == GAME_SCREEN) {
            RESUME_GAME();
        }
    }

    /**
     * Moves the selection the other way: from 2 it becomes 3, exceeds the bound 2 and wraps to 0.
     */
    void leftArrow() {

        CurrentSelection++;
        if (CurrentSelection > MaxTravelingValue) {
            CurrentSelection = MinTravelingValue;
        }
        if (CurrentSelection == TOP_ADVERT || CurrentSelection == BOTTOM_ADVERT) {
            PAUSE_GAME();
        }
        if (CurrentSelection == GAME_SCREEN) {
            RESUME_GAME();
        }
    }

    /**
     * Every touch vibrates; during the intro a press does nothing, so play is started by the
     * release instead.
     */
    public void pointerPressed(int x, int y) {
        if (booleanOrientaion == false) {
            return;
        }
        this.AppMidlet.objsound.vibrate(20);
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
            } else {
                doXY(x, y);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            this.AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            inAppAd.pointerReleased(x, y);
        }

    }

    /**
     * The release completes a tap or swipe that started in pointerPressed and doXY.
     */
    public void pointerReleased(int x, int y) {
        if (booleanOrientaion == false) {
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
                this.AppMidlet.objsound.play(Sound.SOUND_PLAYER);
                return;
            } else if (STATE == RESUME_STATE) {
                // Only releases between the two banner bands count; pointerPressedY holds the y
                // recorded by doXY's last branch.
                if (y > MenuScreen.BannerHeight && y < ScreenH - MenuScreen.BannerHeight) {
                    // vertical swipe longer than an eighth of the screen moves the player one level
                    if ((y - pointerPressedY) > ScreenH / 8) {
                        drawableObjects.player.moveOneLevelDown();
                    } else if ((y - pointerPressedY) < 0 && (-1 * (y - pointerPressedY)) > ScreenH / 8) {
                        drawableObjects.player.moveOneLevelUp();
                    }
                }
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            inAppAd.pointerReleased(x, y);
        }
    }

    protected void pointerDragged(int x, int y) {
        if (booleanOrientaion == false) {
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
        }

    }

    /**
     * Checks run in order, so the bottom-corner buttons win over the bottom banner band, and
     * banners win over game taps.
     */
    private void doXY(int x, int y) {
        if (x > ScreenW - MenuScreen.imageBackButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            gotoMenuScreen();
        } else if (x < MenuScreen.imagePauseButton.getWidth() && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            if (STATE != GAME_OVER) {
                pauseGame();
            }
        } else if (y < MenuScreen.BannerHeight && IsBannerAdPresent[0] == true) {
            CurrentSelection = TOP_ADVERT;
            // Sends OK through keyPressed; since the intro state never reaches here, it passes on
            // to HandleOk with the selection already on the banner.
            keyPressed(Common.OK_KEY);
        } else if (y >= ScreenH - MenuScreen.BannerHeight && IsBannerAdPresent[1] == true) {
            // When the bottom banner is present MaxTravelingValue is 2, the bottom banner slot.
            CurrentSelection = MaxTravelingValue;
            keyPressed(Common.OK_KEY);
        } else if (STATE == GAME_OVER) {
            resetsAllValues();
        } else {
            // A plain tap on the game area resumes play and records the press point for the swipe
            // check on release.
            RESUME_GAME();
            pointerPressedX = x;
            pointerPressedY = y;
            CurrentSelection = GAME_SCREEN;
        }
    }

    /**
     * Pauses directly, without PAUSE_GAME's game-over check, then shows the menu and stops the
     * sound.
     */
    private void gotoMenuScreen() {
        STATE = PAUSE_STATE;
        AppMidlet.showMenu();
        this.AppMidlet.objsound.stop();
    }
}
