/*
 * Draws and drives the main menu canvas: a background, a top and a bottom advert banner, three
 * image menu items (play, options, exit), vibration and sound toggle icons taken from one sprite
 * sheet, and a privacy policy text link. CurrentSelection is one index shared by keys, touches and
 * painting: 0 is the top advert, 1 to 3 the menu items, 4 vibration, 5 sound, 6 the policy link
 * and 7 the bottom advert. Key and pointer events go either to the menu handlers or to the Options
 * screen, depending on CURRENT_SCREEN. Touches set CurrentSelection and then replay an OK key
 * press, so taps and keys share one action path. If the canvas size changes from its starting
 * size, painting shows an orientation image and all input is ignored.
 */
package com.belvelio.essentials;

import com.belvelio.resource_manager.SettingsManager;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import lib.LolBannerAd;

public class MenuScreen extends Canvas
{

    private Midlet AppMidlet;
    public Font font=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
    private Options OScreen;
    private Image imageMenuBg;
    /**
     * Sets the length of both menu image arrays and the count of items drawn and hit tested.
     */
    public int MaxImagesOnMenu = 3;
    private Image[] imageMenuSelection = new Image[MaxImagesOnMenu];
    private Image[] imageMenuNonSelection = new Image[MaxImagesOnMenu];
    /**
     * These images are static, so the last MenuScreen built sets them for every class that reads
     * them.
     */
    public static Image imageBackButton;
    public static Image imagePauseButton;
    public static Image lolz;
    public static Image lolzselect;
    public Sprite spriteProfile;
    /**
     * These start values are replaced by the canvas size in the constructor.
     */
    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    // Screens
    public int MENU_SCREEN = 1;
    public int OPTION_SCREEN = 2;
    public int CURRENT_SCREEN = MENU_SCREEN;
    private int MaxOnScreenItems = 6;
    /**
     * These selection indices run from top to bottom of the screen, so up and down keys move by
     * plus or minus one. With MaxOnScreenItems at 6, BOTTOM_ADVERT is 7.
     */
    public int TOP_ADVERT = 0;
    public int PLAY = 1;
    public int OPTIONS = 2;
    public int EXIT = 3;
    public int VIBRATE = 4;
    public int SOUND = 5;
    public int policy_sel=6;
    public int BOTTOM_ADVERT = MaxOnScreenItems + 1;
    public int CurrentSelection = PLAY;
    private int startOptionsX = 0;
    private int startOptionsY = 0;
    private int spacingBetweenOptions = 5;
    /**
     * Counts items for vertical centring only; the loops use MaxImagesOnMenu.
     */
    private int OptionsNumbers = 4;

    /**
     * These hold sprite states: 1 means on and 0 means off; drawProfile maps them to sprite frame
     * numbers.
     */
    private int FRAME_SOUND_ON = 1;
    private int FRAME_SOUND_OFF = 0;
    private int FRAME_SOUND = FRAME_SOUND_ON;
    private int FRAME_VIBRATION_ON = 1;
    private int FRAME_VIBRATION_OFF = 0;
    private int FRAME_VIBRATION = FRAME_VIBRATION_ON;
    private String[][] MenuOptions =
    {
        {"Play", "Options", "Exit"}
    };

    /**
     * Inclusive bounds for up and down wrapping, set by GetMinMaxSelecteion from which banners are
     * present.
     */
    private int MinTravelingValue;
    private int MaxTravelingValue;
    /**
     * Static and shared; resetsAllValues sets it to 35 or 50, and the painting and hit tests all
     * measure from it.
     */
    public static int BannerHeight = 50;
    /**
     * Index 0 is the top banner and index 1 is the bottom banner; a false entry keeps that banner
     * out of key navigation and touch hits.
     */
    public static boolean[] IsBannerAdPresent =
    {
        true, true
    };
    javax.microedition.lcdui.Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Size with the shorter side taken as width, so image sizes do not depend on how the device is
     * held.
     */
    private int TEMP_SCREEN_WIDTH;
    private int TEMP_SCREEN_HEIGHT;
    private String policy="http://www.appmaker.example/privacy-policy.html";
    /**
     * False while the canvas size differs from the size recorded at construction.
     */
    private boolean booleanOrientaion;

    public MenuScreen(Midlet appMidlet)
    {
        // Full screen mode is set before getWidth and getHeight are read, so the recorded size
        // covers the whole display; it is also written back to Common.
        this.setFullScreenMode(true);
        AppMidlet = appMidlet;
        Common.SCREEN_WIDTH = ScreenW = this.getWidth();
        Common.SCREEN_HEIGHT = ScreenH = this.getHeight();
        booleanOrientaion = true;
        // Must run before getRequiredImages, because image sizes come from the TEMP dimensions,
        // and images must load before startOptionsY, which reads an item height.
        Temp_Width_Hright();
        OScreen = new Options(this);
        getRequiredImages();
        // The items are drawn with HCENTER anchors at this x. As an example for the y below, with
        // 40 px item images on a 320 px high screen the block is 40*4 + 5*3 = 175, so
        // startOptionsY = 160 - 87 = 73.
        startOptionsX = ScreenW / 2;
        // vertically centre the block of menu items
        startOptionsY = (ScreenH / 2)-((imageMenuSelection[0].getHeight() * OptionsNumbers)
                + (spacingBetweenOptions * (OptionsNumbers-1))) / 2;
        GetMinMaxSelecteion();
        // Screens shorter than 220 px get the small bold font; all others get the large bold font.
        if (Common.SCREEN_HEIGHT < 220)
        {
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        }
        else
        {
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }
    }

    /**
     * Puts the shorter side in TEMP_SCREEN_WIDTH and the longer in TEMP_SCREEN_HEIGHT; for a
     * 320x240 canvas this gives 240 and 320.
     */
    void Temp_Width_Hright()
    {
        if (ScreenW < ScreenH)
        {
            TEMP_SCREEN_WIDTH = ScreenW;
            TEMP_SCREEN_HEIGHT = ScreenH;
        }
        else
        {
            TEMP_SCREEN_WIDTH = ScreenH;
            TEMP_SCREEN_HEIGHT = ScreenW;
        }
    }

    /**
     * Without a top banner, up and down wrap between 1 and MaxOnScreenItems + 1; without a bottom
     * banner, they wrap between 0 and 6.
     */
    private void GetMinMaxSelecteion()
    {
        if (IsBannerAdPresent[0])
        {
            MinTravelingValue = 0;
        }
        else
        {
            MinTravelingValue = 1;
        }
        if (IsBannerAdPresent[1])
        {
            MaxTravelingValue = MaxOnScreenItems + 1;
        }
        else
        {
            MaxTravelingValue = MaxOnScreenItems;
        }
    }

    /**
     * Compares against the size captured in the constructor, not the previous size, so going back
     * to the first size turns the menu on again.
     */
    protected void sizeChanged(int CurrentScreenWidth, int CurrentScreenHeight)
    {
        if (CurrentScreenWidth == ScreenW && CurrentScreenHeight == ScreenH)
        {
            booleanOrientaion = true;
        }
        else
        {
            booleanOrientaion = false;
        }
    }

    /**
     * Run each time the menu is shown. It puts the selection back on Play, matches the sound and
     * vibration icons to the stored settings, and recomputes the banner height.
     */
    public void resetsAllValues()
    {
        CurrentSelection = PLAY;
        if (SettingsManager.isSoundOn())
        {
            FRAME_SOUND = FRAME_SOUND_ON;
        }
        else
        {
            FRAME_SOUND = FRAME_SOUND_OFF;
        }
        if (SettingsManager.isVibrateOn())
        {
            FRAME_VIBRATION = FRAME_VIBRATION_ON;
        }
        else
        {
            FRAME_VIBRATION = FRAME_VIBRATION_OFF;
        }
        BannerAdHeight();
    }

    /**
     * Screens up to 240 px high get a 35 px banner; taller ones get 50 px.
     */
    private void BannerAdHeight()
    {
        if (ScreenH <= 240)
        {
            BannerHeight = 35;
        }
        else
        {
            BannerHeight = 50;

        }
    }

    /**
     * Get Required Images ( All in one Used For paint )
     */
    private void getRequiredImages()
    {
        // All loads share one try block, so an IOException on one image leaves the images after it
        // null.
        try
        {
            imageMenuBg = Common.Resizer(Image.createImage("/images/menu/menu_bg.png"), ScreenW, ScreenH);
            // The back and pause buttons are 0.208 of the short side wide and 0.094 of the long
            // side high; on 240x320 that is about 50x30.
            imageBackButton = Common.Resizer(Image.createImage("/images/back.png"), (int) (0.20833333333333337 * TEMP_SCREEN_WIDTH), (int) (0.09375 * TEMP_SCREEN_HEIGHT));
            lolz = Common.Resizer(Image.createImage("/images/loading/inapp.png"), ScreenW, 50);
            lolzselect = Common.Resizer(Image.createImage("/images/lolzselect.png"), ScreenW, (int) (ScreenH * 0.01));
            imagePauseButton = Common.Resizer(Image.createImage("/images/pause.png"), (int) (0.20833333333333337 * TEMP_SCREEN_WIDTH), (int) (0.09375 * TEMP_SCREEN_HEIGHT));
            spriteProfile = loadProfile();
            for (int i = 0; i < MaxImagesOnMenu; i++)
            {

                // Each menu image is half the short side wide and one eighth of the long side
                // high, for example 120x40 on 240x320. Files are numbered from 1, with an "s"
                // suffix for the selected version.
                imageMenuNonSelection[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + ".png"), (int) (TEMP_SCREEN_WIDTH/2.0), (int) (TEMP_SCREEN_HEIGHT/8.0));
            }
            for (int i = 0; i < MaxImagesOnMenu; i++)
            {
                imageMenuSelection[i] = Common.Resizer(Image.createImage("/images/menu/mainmenu" + (i + 1) + "s.png"), (int) (TEMP_SCREEN_WIDTH/2.0), (int) (TEMP_SCREEN_HEIGHT/8.0));
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a 4-column, 2-row sprite sheet with square frames. For a short side of 240, 240*0.208
     * gives 49, which is rounded down to 48. The sheet is then resized to 192x96, and each of its
     * 8 frames is 48x48. On any exception the method returns null.
     */
    Sprite loadProfile()
    {
        int Tempx_ = 0;
        int Tempy_ = 0;
        int MaxCol_man1_ = 4;
        int MaxRow_man1_ = 2;
        try
        {
            Tempy_ = (int) (TEMP_SCREEN_WIDTH * 0.208);
            // make the frame size divide evenly into the sprite sheet rows
            if (Tempy_ % MaxRow_man1_ != 0)
            {
                int Tempy1_ = Tempy_ % MaxRow_man1_;
                Tempy_ = Tempy_ - Tempy1_;
            }
            Tempx_ = Tempy_ * MaxCol_man1_;
            Tempy_ = Tempy_ * MaxRow_man1_;
            Image TempImage = Common.Resizer(
                    Image.createImage("/images/menu/profile.png"), Tempx_, Tempy_);
            Sprite TempSprite = new Sprite(TempImage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);
            return TempSprite;
        }
        catch (Exception e)
        {
            System.out.println("SPRITE ERROR");
        }
        return null;
    }

    /**
     * PAINT
     */
    protected void paint(Graphics g)
    {
        // While the size differs from the first one, only the orientation image is drawn.
        if (booleanOrientaion == false)
        {
            drawOrientationChanged(g);
            return;
        }
        // Later draws stack on top of each other: white fill, background, banners, then either the
        // menu items or the options screen drawn over the same background.
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, ScreenW, ScreenH);
        drawBackGround(g);
        drawAdvert(g);
        if (CURRENT_SCREEN == MENU_SCREEN)
        {
            drawMenuOptions(g);
            g.setColor(255, 255, 255);
        }
        if (CURRENT_SCREEN == OPTION_SCREEN)
        {
            OScreen.paint(g);
        }
    }

    /**
     * ALLERT POP UP , WHEN ORIENTATION CHANGES*
     */
    private void drawOrientationChanged(Graphics g)
    {
        g.drawImage(SplashScreen.imageOrientation, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * CHANGE ORIENTATION*
     */
    void DrawChangeOrintation(Graphics g)
    {
        g.drawString("Change Orientation To Use", ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * DRAW BACKGROUND*
     */
    public void drawBackGround(Graphics g)
    {
        g.drawImage(imageMenuBg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * DRAW BACK BUTTON*
     */
    public void drawBackButton(Graphics g)
    {
        // Anchored at its top right corner, so the button sits in the bottom right corner of the
        // screen.
        g.drawImage(imageBackButton, ScreenW, ScreenH - imageBackButton.getHeight(), Graphics.TOP | Graphics.RIGHT);


    }

    /**
     * DRAW MAIN MENU ITEMS*
     */
    private void drawMenuOptions(Graphics g)
    {
        // Items are stacked from startOptionsY. After the loop, menuYPosition sits just below the
        // last item, and drawProfile uses it as the row for the toggle icons.
        int menuXPosition = startOptionsX;
        int menuYPosition = startOptionsY;
        for (int i = 0; i < MaxImagesOnMenu; i++)
        {
            // Item i shows its selected image when CurrentSelection is i + 1, which matches PLAY,
            // OPTIONS and EXIT being 1 to 3.
            if (CurrentSelection == i + 1)
            {
                g.drawImage(imageMenuSelection[i], menuXPosition, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            }
            else
            {
                g.drawImage(imageMenuNonSelection[i], menuXPosition, menuYPosition, Graphics.TOP | Graphics.HCENTER);

            }
            g.setFont(MenuFont);
            g.setColor(25, 25, 25);
            menuYPosition = menuYPosition + spacingBetweenOptions + imageMenuSelection[i].getHeight();
        }
        drawProfile(g, menuXPosition, menuYPosition);
    }

    /**
     * Draw Profile
     * @param g
     * @param x
     * @param y
     */
    public void drawProfile(Graphics g, int x, int y)
    {
        // The vibration icon sits at the left edge. It uses frames 0 (on) and 1 (off) when not
        // selected, and frames 2 and 3 when selected.
        if (CurrentSelection == VIBRATE)
        {

            if (FRAME_VIBRATION == FRAME_VIBRATION_ON)
            {
                spriteProfile.setFrame(2);
                spriteProfile.setPosition(0, y);
                spriteProfile.paint(g);
            }
            else
            {
                spriteProfile.setFrame(3);
                spriteProfile.setPosition(0, y);
                spriteProfile.paint(g);
            }
        }
        else if (FRAME_VIBRATION == FRAME_VIBRATION_ON)
        {
            spriteProfile.setFrame(0);
            spriteProfile.setPosition(0, y);
            spriteProfile.paint(g);
        }
        else
        {
            spriteProfile.setFrame(1);
            spriteProfile.setPosition(0, y);
            spriteProfile.paint(g);
        }


        // The sound icon sits at the right edge, in the same row. It uses frames 4 and 5 when not
        // selected and frames 6 and 7 when selected.
        if (CurrentSelection == SOUND)
        {
            if (FRAME_SOUND == FRAME_SOUND_ON)
            {
                spriteProfile.setFrame(6);
                spriteProfile.setPosition(ScreenW - spriteProfile.getWidth(), y);
                spriteProfile.paint(g);
            }
            else
            {
                spriteProfile.setFrame(7);
                spriteProfile.setPosition(ScreenW - spriteProfile.getWidth(), y);
                spriteProfile.paint(g);
            }
        }
        else if (FRAME_SOUND == FRAME_SOUND_ON)
        {
            spriteProfile.setFrame(4);
            spriteProfile.setPosition(ScreenW - spriteProfile.getWidth(), y);
            spriteProfile.paint(g);
        }
        else
        {
            spriteProfile.setFrame(5);
            spriteProfile.setPosition(ScreenW - spriteProfile.getWidth(), y);
            spriteProfile.paint(g);
        }
      // The link text sits just above the bottom banner: ScreenH minus BannerHeight minus the font
      // height minus 5, for example 320 - 50 - 16 - 5 = 249. It is blue when selected and yellow
      // otherwise. doXY hit tests the same strip.
      if(CurrentSelection==policy_sel)
        {
          g.setColor(0,0,153);

          g.drawString("Privacy Policy", ScreenW / 2, ScreenH -BannerHeight-font.getHeight()-5, Graphics.TOP | Graphics.HCENTER);

        }
      else
        {
          g.setColor(255,255,00);
           g.drawString("Privacy Policy", ScreenW / 2, ScreenH -BannerHeight-font.getHeight()-5, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * DRAW ADVERTISEMENT*
     */
    public void drawAdvert(Graphics g)
    {
        // Both banners show the same downloaded ad image, or the built-in lolz image if none has
        // loaded. The top one is anchored by its bottom edge at BannerHeight, so it fills y = 0 to
        // BannerHeight.
        if (LolBannerAd.adImg != null)
        {
            g.drawImage(LolBannerAd.adImg, 0, BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        else
        {
            g.drawImage(lolz, 0, BannerHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (LolBannerAd.adImg != null)
        {
            g.drawImage(LolBannerAd.adImg, 0, ScreenH - BannerHeight, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
            g.drawImage(lolz, 0, ScreenH - BannerHeight, Graphics.TOP | Graphics.LEFT);
        }


        // The highlight strip is drawn just below the top banner or just above the bottom banner,
        // whichever one is selected.
        if (CurrentSelection == TOP_ADVERT)
        {
            g.drawImage(lolzselect, 0, BannerHeight, Graphics.TOP | Graphics.LEFT);
        }
        else if (CurrentSelection == BOTTOM_ADVERT)
        {
            g.drawImage(lolzselect, 0, ScreenH  - BannerHeight, Graphics.BOTTOM | Graphics.LEFT);



        }
        if (CURRENT_SCREEN == OPTION_SCREEN)
        {
            drawBackButton(g);
        }
    }

    /**
     * Asks for a repaint and then waits until paint has run, so the canvas is up to date when this
     * returns.
     */
    public void mypaint()
    {
        repaint();
        serviceRepaints();
    }

    protected void keyPressed(int keyCode)
    {
        // Keys are ignored while the orientation image is shown. Otherwise every key plays the
        // selection sound before it is routed to the menu or the options screen.
        if (booleanOrientaion == true)
        {
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            if (SettingsManager.isSoundOn())
            {
            }
            if (CURRENT_SCREEN == MENU_SCREEN)
            {
                key(keyCode);
            }
            else if (CURRENT_SCREEN == OPTION_SCREEN)
            {
                OScreen.OptionkeyPressed(keyCode);

            }
        }
    }

    /**
     * OPTION SCREEN / MAIN MENU*
     */
    protected void keyReleased(int keyCode)
    {
        if (booleanOrientaion == true)
        {
            if (CURRENT_SCREEN == MENU_SCREEN)
            {
            }
            else if (CURRENT_SCREEN == OPTION_SCREEN)
            {
            }
        }
    }

    private void key(int keyCode)
    {
        switch (keyCode)
        {
            case Common.RIGHT_SOFT_KEY:
                rightSoftKeyPressed();
                break;
            case Common.UP_KEY:
                handleUpPressed();
                break;
            case Common.DOWN_KEY:
                handleDownPressed();
                break;
            case Common.LEFT_KEY:
                handleLeftPressed();
                break;
            case Common.RIGHT_KEY:
                handleRightPressed();
                break;
            case Common.OK_KEY:
                handleOkPressed();
                break;
            default:
                break;
        }
    }

    /**
     * For select/Deselect  Options*
     */
    private void handleOkPressed()
    {
        // Each OK press vibrates first. Then exactly one branch runs, because the selection
        // indices are all different.
        AppMidlet.objsound.vibrate(20);
        if (CurrentSelection == TOP_ADVERT)
        {
            Click_Top_Advert();
        }
        else if (CurrentSelection == PLAY)
        {
            AppMidlet.startGame();
        }
        else if (CurrentSelection == OPTIONS)
        {
            // After this, paint draws the options screen, and keys and touches go to OScreen until
            // CURRENT_SCREEN changes again.
            CURRENT_SCREEN = OPTION_SCREEN;
            OScreen.reset();

        }
        else if (CurrentSelection == EXIT)
        {
            Exit();
        }
        else if (CurrentSelection == SOUND)
        {
            SettingsManager.toggleSoundOn();
             System.out.println(SettingsManager.isSoundOn());
            if (SettingsManager.isSoundOn())
            {
                FRAME_SOUND = FRAME_SOUND_ON;
            }
            else
            {
                FRAME_SOUND = FRAME_SOUND_OFF;
            }
        }
        else if (CurrentSelection == VIBRATE)
        {
            SettingsManager.toggleVibrateOn();
            if (SettingsManager.isVibrateOn())
            {
                FRAME_VIBRATION = FRAME_VIBRATION_ON;
            }
            else
            {
                FRAME_VIBRATION = FRAME_VIBRATION_OFF;
            }
        }
        else if(CurrentSelection==policy_sel)
        {
           try
            {
                 // platformRequest asks the device to open the policy address. Any exception is
                 // caught and only logged.
                 AppMidlet.platformRequest(policy);
            }
            catch(Exception ee)
            {
                System.out.println("Add");
            }
        }
        if (CurrentSelection == BOTTOM_ADVERT)
        {


            Click_Bottom_Advert();


        }
    }

    public void Click_Top_Advert()
    {
        AppMidlet.lolBanner.clickAd();
    }

    public void Click_Bottom_Advert()
    {
        AppMidlet.lolBanner.clickAd();
    }

    private void Exit()
    {
        AppMidlet.exitApp();
    }

    private void handleRightPressed()
    {
    }

    private void handleLeftPressed()
    {
    }

    /**
     * Wraps from the top to the bottom. For example, with both banners present, pressing up at 0
     * gives -1, which becomes 7.
     */
    private void handleUpPressed()
    {
        CurrentSelection--;
        if (CurrentSelection < MinTravelingValue)
        {
            CurrentSelection = MaxTravelingValue;
        }
    }

    /**
     * Wraps from the bottom to the top. For example, pressing down at 7 gives 8, which becomes
     * MinTravelingValue.
     */
    private void handleDownPressed()
    {
        CurrentSelection++;
        if (CurrentSelection > MaxTravelingValue)
        {
            CurrentSelection = MinTravelingValue;

        }
        System.out.println("CurrentSelection" + CurrentSelection);
    }

    private void rightSoftKeyPressed()
    {
    }

    /**
     * POINTER PRESSED
     */
    protected void pointerPressed(int x, int y)
    {
        // A press only gives sound and vibration feedback; the action happens on release in doXY.
        if (booleanOrientaion == true)
        {
            AppMidlet.objsound.vibrate(20);
            AppMidlet.objsound.play(Sound.SOUND_SELECTION);
            if (CURRENT_SCREEN == MENU_SCREEN)
            {
            }
            else if (CURRENT_SCREEN == OPTION_SCREEN)
            {
            }
        }
    }

    /**
     * POINTER Released
     */
    protected void pointerReleased(int x, int y)
    {
        if (booleanOrientaion == true)
        {
            if (CURRENT_SCREEN == MENU_SCREEN)
            {
                doXY(x, y);
            }
            else if (CURRENT_SCREEN == OPTION_SCREEN)
            {
                OScreen.pointerReleased(x, y);
            }
        }
    }

    /**
     * Hit regions are tested in order, and the first match wins. They are: the policy strip
     * between the two icons, the top banner, the bottom banner, the central column of menu items,
     * and then the icon row. Each hit sets CurrentSelection and replays OK through keyPressed, so
     * it also plays the selection sound.
     */
    private void doXY(int x, int y)
    {
        if(y >= ScreenH - BannerHeight - font.getHeight() - 5 && y < ScreenH -BannerHeight && x>spriteProfile.getWidth() && x < ScreenW - spriteProfile.getWidth())
        {
            System.out.println("HyperLink");
            CurrentSelection=policy_sel;
             keyPressed(Common.OK_KEY);
        }
        else if (y < BannerHeight && IsBannerAdPresent[0])
        {
            CurrentSelection = TOP_ADVERT;
            keyPressed(Common.OK_KEY);
        }
        else if (y >= ScreenH - BannerHeight && IsBannerAdPresent[1])
        {
            // MaxTravelingValue equals BOTTOM_ADVERT whenever the bottom banner is present, which
            // this branch requires.
            CurrentSelection = MaxTravelingValue;
            keyPressed(Common.OK_KEY);
        }
        else if (x > (ScreenW - imageMenuSelection[0].getWidth()) / 2 && x < (ScreenW + imageMenuSelection[0].getWidth()) / 2)
        {

            // Works out a 1-based item row from a pitch of item height plus spacing. With
            // startOptionsY 73, height 40 and spacing 5, y = 130 gives 57/45 + 1 = 2, which is
            // Options. A tap in a gap counts as the item above it.
            int temp = (y - startOptionsY) / (imageMenuSelection[0].getHeight() + spacingBetweenOptions) + 1;
            // The y >= startOptionsY check is needed because integer division rounds toward zero.
            // For example, y = 50 gives -23/45 = 0, so temp would be 1.
            if (y >= startOptionsY && temp > 0 && temp <= MaxImagesOnMenu)
            {
                CurrentSelection = temp;
                keyPressed(Common.OK_KEY);
            }
        }

        else if (y > startOptionsY + MaxImagesOnMenu * imageMenuSelection[0].getHeight() && y < startOptionsY + spriteProfile.getHeight() + (spriteProfile.getHeight() / 2) + MaxImagesOnMenu * imageMenuSelection[0].getHeight())
        {

            if (x < spriteProfile.getWidth())
            {
                CurrentSelection = VIBRATE;
                keyPressed(Common.OK_KEY);
            }
            else if (x > ScreenW - spriteProfile.getWidth())
            {
                CurrentSelection = SOUND;
                keyPressed(Common.OK_KEY);
            }
        }
    }

    protected void hideNotify()
    {
        super.hideNotify();
    }
}
