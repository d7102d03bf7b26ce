/*
 * Game canvas for a MIDlet: it draws the game scene through DrawableObjects, the top and bottom
 * banner adverts, the pause and back buttons, and an overlay picture for the current state (ready,
 * pause, level up or game over). Key input goes through keyPressed into key(), and touch input
 * goes through pointerPressed into doXY(). Both move a selection cursor among the top advert, the
 * game and the bottom advert, switch between pause and resume, and make the player float up on OK
 * and down on release. STATE, CURRENT_SCREEN and CurrentSelection are static, so every instance
 * shares them. When the canvas size stops matching the size recorded in the constructor, the game
 * pauses and only the orientation picture is drawn until the size matches again.
 */
package com.belvelio.essentials;

import com.belvelio.drawables.DrawableObjects;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawAll extends Canvas {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    public Midlet AppMidlet;
    public static Image imagePause, imageReady, imageGameOver, imageLevelUp;
    public static Sprite spritePlayerButton;
    public Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
    /**
     * RESUME_STATE is the running state: it has no overlay, and keyReleased only makes the player
     * float down in this state.
     */
    public static final int PAUSE_STATE = 0, RESUME_STATE = 1, INTRO_STATE = 2,
            LEVEL_UP = 3, GAME_OVER = 4;
    /**
     * Starts at INTRO_STATE, so the ready picture shows until the first key or tap.
     */
    public static int STATE = INTRO_STATE;
    private int MaxOnScreenItems = 1;
    public int TOP_ADVERT = 0;
    /**
     * The selection slots are 0 for the top advert, 1 for the game and 2 for the bottom advert, so
     * BOTTOM_ADVERT is 2; the game slot equals the GAME_SCREEN value of 1, which is why
     * CurrentSelection is compared with GAME_SCREEN.
     */
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    /**
     * Bounds that the selection cursor wraps between, set by GetMinMaxSelecteion from
     * IsBannerAdPresent.
     */
    private int MinTravelingValue, MaxTravelingValue;
    /**
     * Index 0 is the top banner and index 1 the bottom banner.
     */
    public boolean[] IsBannerAdPresent = {true, false};
    /**
     * Static and starts on the game slot; resetsAllValues does not reset it.
     */
    private static int CurrentSelection = 1;
    public static final int GAME_SCREEN = 1, IN_APP_ADD_SCREEN = 3;
    public static int CURRENT_SCREEN = GAME_SCREEN;
    private int In_App_AD_COUNTER = 0;
    /**
     * tempscreesx holds the shorter screen side and tempscreeny the longer one, so picture sizes
     * come out the same in either orientation.
     */
    int c = 0, tempscreesx, tempscreeny;
    DrawableObjects drawableObjects;
    /**
     * True while the canvas size equals the ScreenW/ScreenH recorded at construction; paint and
     * every input handler do nothing else while it is false.
     */
    private boolean booleanOrientaion;

    DrawAll(Midlet midlet) {
        // Called first so that the getWidth/getHeight reads below see the full-screen canvas area.
        setFullScreenMode(true);
        AppMidlet = midlet;
        booleanOrientaion = true;
        // Writes the measured size back into Common, so code that reads Common.SCREEN_WIDTH/HEIGHT
        // sees the real canvas size.
        Common.SCREEN_WIDTH = ScreenW = getWidth();
        Common.SCREEN_HEIGHT = ScreenH = getHeight();

        // Example: a 240x320 screen and a 320x240 screen both give tempscreesx=240 and
        // tempscreeny=320.
        if (ScreenW < ScreenH) {
            tempscreesx = ScreenW;
            tempscreeny = ScreenH;
        } else {
            tempscreesx = ScreenH;
            tempscreeny = ScreenW;
        }

        // Screens shorter than 220 pixels get the small monospace font; taller ones get the large
        // one.
        if (Common.SCREEN_HEIGHT < 220) {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
                    Font.SIZE_SMALL);
        } else {
            font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
                    Font.SIZE_LARGE);
        }

        AppMidlet = midlet;
        drawableObjects = new DrawableObjects(this);
        getRequiredImages();
        // Must run after IsBannerAdPresent is set; with {true, false} it gives Min=0 and Max=1, so
        // the cursor only moves between the top advert and the game.
        GetMinMaxSelecteion();
    }

    private void GetMinMaxSelecteion() {
        if (IsBannerAdPresent[0])
            MinTravelingValue = 0;
        else
            MinTravelingValue = 1;
        if (IsBannerAdPresent[1])
            MaxTravelingValue = MaxOnScreenItems + 1;
        else
            MaxTravelingValue = MaxOnScreenItems;
    }

    /**
     * Any size other than the recorded one clears the flag and pauses the game. Going back to the
     * recorded size sets the flag again, but the game stays paused until it is resumed.
     */
    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight) {
        if (CurrentScreenWidth == ScreenW && CurrentScreenHeight == ScreenH) {
            booleanOrientaion = true;
        } else {
            booleanOrientaion = false;
            PAUSE_GAME();
        }
    }

    private void getRequiredImages() {
        try {
            // Example with short side 240 and long side 320: the pause picture is scaled to
            // 200x100. Each picture that fails to load keeps its previous static value, which is
            // null on the first load, and loading goes on.
            imagePause = Common.Resizer(
                    Image.createImage("/images/game/pause.png"),
                    (int) (0.8333333333333334 * tempscreesx),
                    (int) (0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // The ready picture is a square whose side is the screen's shorter side.
            imageReady = Common.Resizer(
                    Image.createImage("/images/game/ready.png"), tempscreesx, tempscreesx);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            imageGameOver = Common.Resizer(
                Image.createImage("/images/game/game_over.png"),
                (int) (0.8333333333333334 * tempscreesx),
                (int) (0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            imageLevelUp = Common.Resizer(Image.createImage(
                "/images/game/level_up.png"), (int) (0.8333333333333334 * tempscreesx),
                (int) (0.3125 * tempscreeny));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        spritePlayerButton = loadButton();
    }
    /**
     * Builds a two-frame button sprite. Example with tempscreesx=240: the frame width is
     * (int)(240*0.2083…)=50, which is already even, so the sheet is scaled to 100x50 and cut into
     * two 50x50 frames. An odd width such as 51 is first trimmed to 50. Any exception returns
     * null.
     */
    Sprite loadButton() {
        int Tempx_ = 0, Tempy_ = 0;
        int MaxCol_man1_ = 2;//number of frames per row in the image
        int MaxRow_man1_ = 1;
        try {
            Tempx_ = (int) (tempscreesx * 0.20833333333333337);
            Tempy_ = Tempx_;
            if (Tempx_ % MaxCol_man1_ != 0) {	//make sure the width is a multiple of MaxCol_man1_
                int Tempx1_ = (Tempx_ % MaxCol_man1_);
                Tempx_ = Tempx_ - Tempx1_;
            }
            if (Tempy_ % MaxRow_man1_ != 0) {//make sure the height is a multiple of MaxRow_man1_
                int Tempy1_ = (Tempy_ % MaxRow_man1_);
                Tempy_ = Tempy_ - Tempy1_;
            }
            Tempx_ *= MaxCol_man1_;
            Tempy_ *= MaxRow_man1_;
            Image Tempimage = Common.Resizer(
                Image.createImage("/images/game/button.png"), Tempx_, Tempy_);
            Sprite TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
            return TempSprite;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the game to the intro on the game screen and resets the drawables; CurrentSelection
     * keeps its value.
     */
    public void resetsAllValues() {
        In_App_AD_COUNTER = 0;
        STATE = INTRO_STATE;
        CURRENT_SCREEN = GAME_SCREEN;
        c = 0;
        drawableObjects.resetAllValues();
    }

    void resetAfterGameOver() {
        resetsAllValues();
    }

    @Override
    protected void hideNotify() {
        super.hideNotify();
        // Leaves a game-over state alone but otherwise pauses; the sound is stopped in every case.
        if (STATE != GAME_OVER) {
            PAUSE_GAME();
        }
        AppMidlet.objsound.stop();
    }

    @Override
    protected void paint(Graphics g) {
        // While the size does not match the recorded one, only the orientation picture is drawn.
        if (!booleanOrientaion) {
            drawOrientationChanged(g);
            return;
        }
        // Drawing order is background, scene, adverts, back and pause buttons, then the state
        // overlay on top. The IN_APP_ADD_SCREEN branch draws exactly the same layers.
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
        // IN_APP_ADD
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
        }
    }
    
    private void drawOrientationChanged(Graphics g) {
        g.drawImage(
            SplashScreen.imageOrientation, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    void drawGameScence(Graphics g) {
        drawableObjects.draw(g);
    }

    public void drawAdvert(Graphics g) {
        // The top banner is anchored at its bottom edge at y=BannerHeight, so it fills the strip
        // above that line. MenuScreen.lolz is drawn instead when no advert image is loaded.
        if (IsBannerAdPresent[0]) {
            if (AppMidlet.lolBanner.adImg != null) {
                g.drawImage(AppMidlet.lolBanner.adImg, ScreenW / 2,
                        MenuScreen.BannerHeight, Graphics.BOTTOM | Graphics.HCENTER);
            } else {
                g.drawImage(MenuScreen.lolz, 0, MenuScreen.BannerHeight,
                    Graphics.BOTTOM | Graphics.LEFT);
            }
        }
        if (IsBannerAdPresent[1]) {
            if (AppMidlet.lolBanner.adImg != null) {
                g.drawImage(AppMidlet.lolBanner.adImg, ScreenW / 2, ScreenH
                        - MenuScreen.BannerHeight, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(MenuScreen.lolz, 0,
                        ScreenH - MenuScreen.BannerHeight,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        // Draws the highlight over whichever advert slot is selected; nothing is drawn when the
        // game slot (1) is selected.
        if (CurrentSelection == TOP_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0, MenuScreen.BannerHeight,
                    Graphics.TOP | Graphics.LEFT);
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            g.drawImage(MenuScreen.lolzselect, 0,
                    ScreenH - MenuScreen.BannerHeight,
                    Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    /**
     * Re-reads the screen size from Common and reloads the pictures; they are still scaled from
     * tempscreesx/tempscreeny as set in the constructor.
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

    public void drawPauseButtonb(Graphics g) {
        // The y position uses the back button's height, so the pause button sits level with the
        // back button in the bottom-left corner.
        g.drawImage(MenuScreen.imagePauseButton, 0, ScreenH - MenuScreen.imageBackButton.getHeight(),
                Graphics.LEFT | Graphics.TOP);
    }

    private void drawGameOver(Graphics g) {
        g.setColor(255, 255, 255);
        g.drawImage(imageGameOver, ScreenW / 2, ScreenH / 2 , Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * serviceRepaints blocks until the queued paint has run, so each call draws one frame before
     * it returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    private void drawBackGround(Graphics g) {
    }

    public void drawBackButton(Graphics g) {
        g.drawImage(MenuScreen.imageBackButton, ScreenW, ScreenH
                - MenuScreen.imageBackButton.getHeight(), Graphics.RIGHT | Graphics.TOP);
    }

    /**
     * A GAME_OVER state is never replaced by pause, so the game-over picture stays on screen.
     */
    public void PAUSE_GAME() {
        if (STATE != GAME_OVER) {
            STATE = PAUSE_STATE;
            AppMidlet.objsound.stop();
        }
    }

    /**
     * Only acts from pause or intro, so calling it in LEVEL_UP or GAME_OVER does nothing. It moves
     * the cursor to the game slot and starts the player sound.
     */
    public void RESUME_GAME() {
        if (STATE == PAUSE_STATE || STATE == INTRO_STATE) {
            CurrentSelection = GAME_SCREEN;
            STATE = RESUME_STATE;
            AppMidlet.objsound.play(Sound.SOUND_PLAYER);
        }
        
    }

    /**
     * In the intro, the first key starts the game and is used up; every later key goes to key().
     */
    public void keyPressed(int keyCode) {
        if (!booleanOrientaion) {
            // do nothing
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
                AppMidlet.objsound.play(Sound.SOUND_PLAYER);
            } else {
                key(keyCode);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        }
        
    }

    /**
     * Only OK released while running makes the player float down, which pairs with floatUp on
     * press in HandleOk.
     */
    public void keyReleased(int keyCode) {
        if (!booleanOrientaion) {
            // do nothing
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == RESUME_STATE) {
                if (keyCode == Common.OK_KEY) {
                    drawableObjects.player.floatDown();
                }
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            // DO nothing
        }
        
    }

    private void key(int keyCode) {
        switch (keyCode) {
            case Common.OK_KEY:
                HandleOk();
                break;
            case Common.LEFT_SOFT_KEY:
                pauseGame();
                break;
            case Common.RIGHT_SOFT_KEY:
                gotoMenuScreen();
                break;
            case Common.RIGHT_KEY:
                rightArrow();
                break;
            case Common.LEFT_KEY:
                leftArrow();
                break;
            case Common.DOWN_KEY:
                HandleDOWN();
                break;
            case Common.UP_KEY:
                HandleUP();
                break;
            default:
                break;
        }
    }
    
    /**
     * The left soft key toggles between pause and resume.
     */
    void pauseGame() {
        if (STATE == PAUSE_STATE) {
            RESUME_GAME();
        } else {
            PAUSE_GAME();
        }
    }
    /**
     * Example with Min=0 and Max=1: from 1 the cursor goes to 0, the top advert, and pauses; from
     * 0 it goes to -1, wraps to 1 and resumes.
     */
    void HandleUP() {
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
     * Example with Min=0 and Max=1: from 1 the cursor goes to 2, wraps to 0, the top advert, and
     * pauses. With a bottom banner, Max=2 and slot 2 becomes reachable.
     */
    void HandleDOWN() {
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
     * On an advert slot the ad is clicked and the game paused. On the game slot, game over resets
     * everything and shows the billboard; otherwise the player floats up, whatever the state.
     */
    void HandleOk() {
        AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT) {
            Click_Top_Advert();
            PAUSE_GAME();
        } else if (CurrentSelection == BOTTOM_ADVERT) {
            Click_Bottom_Advert();
            PAUSE_GAME();
        } else if (CurrentSelection == GAME_SCREEN) {
            if (STATE == GAME_OVER) {
                resetsAllValues();
                AppMidlet.showMidBillboard();
            } else {
                drawableObjects.player.floatUp();
            }
        }
    }

    public void Click_Top_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    public void Click_Bottom_Advert() {
        AppMidlet.lolBanner.clickAd();
    }

    /**
     * Switches to the in-app screen and pauses; there, keys and taps only play the selection
     * sound.
     */
    public void In_App_Update() {
        CURRENT_SCREEN = IN_APP_ADD_SCREEN;
        PAUSE_GAME();

    }

    void rightArrow() {//no action for the right arrow
    }

    /**
     * Moves the cursor the same way as HandleUP.
     */
    void leftArrow() {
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
     * Holds the y of the last tap that reached the game branch of doXY.
     */
    int pointerPressedY = 0;
    /**
     * Vibrates on every tap once the size matches. A tap in the intro starts the game; other taps
     * are mapped to screen areas by doXY.
     */
    public void pointerPressed(int x, int y) {
        if (!booleanOrientaion) {
            // do nothing
            return;
        }
        AppMidlet.objsound.vibrate(20);
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if (STATE == INTRO_STATE) {
                STATE = RESUME_STATE;
                AppMidlet.objsound.play(Sound.SOUND_PLAYER);
            } else {
                doXY(x, y);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
        }
        
    }

    /**
     * A release over the bottom-right back button opens the menu. A release below the top banner
     * strip acts as an OK release, so the player floats down.
     */
    public void pointerReleased(int x, int y) {
        if (!booleanOrientaion) {
            // do nothing
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
            if(x > ScreenW - MenuScreen.imageBackButton.getWidth() &&
                    y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
                gotoMenuScreen();
            } else if (y > MenuScreen.BannerHeight) {
                keyReleased(Common.OK_KEY);
            }
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            // do nothing
        }
    }
    
    protected void pointerDragged(int x, int y) {
        if (!booleanOrientaion) {
            // do nothing
            return;
        }
        if (CURRENT_SCREEN == GAME_SCREEN) {
        } else if (CURRENT_SCREEN == IN_APP_ADD_SCREEN) {
            // do nothing
        }
    }

    /**
     * Areas are checked in this order: pause button at bottom left, back button at bottom right
     * (ignored here), top banner if present, bottom banner if present, then everything else as the
     * game area.
     */
    private void doXY(int x, int y) {
        if (x < MenuScreen.imagePauseButton.getWidth()
            && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            pauseGame();
        } else if (x > ScreenW - MenuScreen.imageBackButton.getWidth()
            && y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
            // back button is handled on release
        } else if (y < MenuScreen.BannerHeight && IsBannerAdPresent[0]) {
            CurrentSelection = TOP_ADVERT;
            // Goes back through keyPressed, key and HandleOk with the top advert selected, which
            // clicks the ad and pauses.
            keyPressed(Common.OK_KEY);
        } else if (y >= ScreenH - MenuScreen.BannerHeight && IsBannerAdPresent[1]) {
            // When the bottom banner is present, MaxTravelingValue is 2, which is BOTTOM_ADVERT.
            CurrentSelection = MaxTravelingValue;
            keyPressed(Common.OK_KEY);
        } else {
            if (STATE == GAME_OVER) {
                resetsAllValues();
                AppMidlet.showMidBillboard();
            } else {
                // RESUME_GAME runs first so a tap on a paused game resumes it; the OK press then
                // reaches HandleOk, and the player floats up.
                RESUME_GAME();
                keyPressed(Common.OK_KEY);
                pointerPressedY = y;
                CurrentSelection = GAME_SCREEN;
            }
        }
    }

    /**
     * Sets PAUSE_STATE directly, which skips PAUSE_GAME's game-over guard, then shows the menu and
     * stops the sound.
     */
    private void gotoMenuScreen() {
        STATE = PAUSE_STATE;
        AppMidlet.showMenu();
        AppMidlet.objsound.stop();
    }
}
