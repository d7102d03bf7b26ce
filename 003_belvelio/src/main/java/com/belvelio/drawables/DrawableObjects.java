/*
 * Owns the game world for one session. It loads the sprites that are shared through static fields,
 * builds the player, background and platforms, and creates each level's points, enemies and
 * nitrous pickups. resetAllValues starts a game and starts a timer task that calls animate and
 * move. draw paints everything, and while it paints it checks each pickup and enemy against the
 * player to score, take lives or give a boost. Enemy and other drawables read the static fields
 * (SPEED, nosSpeed, the max counts, the path arrays) to place and move themselves.
 */
package com.belvelio.drawables;

import com.belvelio.essentials.DrawAll;
import com.belvelio.essentials.MenuScreen;
import com.belvelio.essentials.rms_counter;
import com.belvelio.resource_manager.Sound;

import common.Common;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawableObjects {

    private int ScreenH = Common.SCREEN_HEIGHT;
    private int ScreenW = Common.SCREEN_WIDTH;
    /**
     * The smaller and larger screen dimensions, so sprites get the same size in either
     * orientation.
     */
    int tempscreesx, tempscreeny;
    int time = 30;
    /**
     * Shared game-wide; RMS_HIGH_SCORE holds the stored high score as text.
     */
    public static int score, HIGH_SCORE;
    public static String RMS_HIGH_SCORE;
    public static int level = 1;
    Timer Animate;
    DrawAll drawAll;
    public Player player;
    Background background;
    Platform platform[];
    Points[] points;
    Enemy[] enemies;
    Nitrous[] nitrous;
    /**
     * One sprite of each kind is shared by every object of that kind, so each user must set its
     * position right before it paints.
     */
    public static Sprite spritePoints, spriteNitrous, spriteEnemy, spritePlatform;
    public static int maxPoints = 5, maxNos = 5, maxEnemy;
    public static final int maxPlatform = 3;
    /**
     * SPEED is the base leftward step per tick for the current level; nosSpeed adds to it while a
     * boost runs.
     */
    public static int SPEED = 0;
    static int nosWidth = 0;
    public static int nosSpeed;
    static int count_nos = 0;
    /**
     * Per platform row: the platform's y, and the y at which the player and enemies stand on it.
     */
    public static int[] platformArray, playerPathArray, enemyPathArray;
    public static Sprite spriteLife;
    /**
     * Five life slots; a hit clears the leftmost slot that is still set.
     */
    public static boolean[] life = {true, true, true, true, true};
    public static int[] lifeAnimation = {0, 1, 2, 3, 4, 5, 6, 7};

    public DrawableObjects(DrawAll drawAll) {
        this.drawAll = drawAll;
        if (ScreenW < ScreenH) {
            tempscreesx = ScreenW;
            tempscreeny = ScreenH;
        } else {
            tempscreesx = ScreenH;
            tempscreeny = ScreenW;
        }

        // Shared sprites must exist before the player, background and platforms are built, since
        // those read them.
        getRequiredImages();
        player = new Player(this);
        background = new Background(this);
        platform = new Platform[maxPlatform];
        for (int i = 0; i < maxPlatform; i++) {
            platform[i] = new Platform(this);
        }
    }

    public void resetAllValues() {
        score = 0;
        // Set to 0 so that reset() raises it to 1 and builds the first level.
        level = 0;
        RMS_HIGH_SCORE = rms_counter.Get("HIGH_SCORE");
        // No stored value gives 0. Text that does not parse leaves the previous HIGH_SCORE in
        // place.
        if (RMS_HIGH_SCORE.length() == 0) {
            HIGH_SCORE = 0;
        } else {
            try {
                HIGH_SCORE = Integer.parseInt(RMS_HIGH_SCORE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        player.resetAllValues();
        // Creates the timer only on the first game; later calls keep the same one.
        startTimer();
        reset();
        platformArray = new int[maxPlatform];
        playerPathArray = new int[maxPlatform];
        enemyPathArray = new int[maxPlatform];
        // Splits the space between the top and bottom banners into three bands and puts each
        // platform at the bottom of its band. With ScreenH 320, a banner of 20 and a platform 6
        // high, the band is 93 and the platform tops are at 107, 200 and 293.
        int temp = ScreenH - (2 * MenuScreen.BannerHeight);
        temp = temp / 3;
        int k = temp;
        for (int i = 0; i < maxPlatform; i++) {
            platformArray[i] = MenuScreen.BannerHeight + k - spritePlatform.getHeight();
            // The player and enemy rows sit on top of the platform, so each subtracts its own
            // sprite height.
            playerPathArray[i] = platformArray[i] - player.spritePlayer.getHeight();
            enemyPathArray[i] = platformArray[i] - spriteEnemy.getHeight();
            k += temp;
        }
        for (int i = 0; i < maxPlatform; i++) {
            platform[i].setIndex(i);
        }
        for (int i = 0; i < life.length; i++) {
            life[i] = true;
        }
    }//resetAllValues

    /**
     * Moves to the next level and rebuilds its objects; the boost bar is emptied.
     */
    public void reset() {
        level++;
        checkLevel();
        nosWidth = 0;
    }

    /**
     * Arguments are speed, enemies, points and nitrous. Level 10 and above all reuse one setting;
     * level 0 or below builds nothing.
     */
    private void checkLevel() {
        if (level == 1) {
            createLevel(2, 3, 5, 1);
        } else if (level == 2) {
            createLevel(3, 4, 5, 2);
        } else if (level == 3) {
            createLevel(2, 4, 6, 1);
        } else if (level == 4) {
            createLevel(3, 2, 5, 2);
        } else if (level == 5) {
            createLevel(4, 4, 4, 1);
        } else if (level == 6) {
            createLevel(4, 3, 5, 2);
        } else if (level == 7) {
            createLevel(2, 2, 6, 1);
        } else if (level == 8) {
            createLevel(3, 4, 5, 2);
        } else if (level == 9) {
            createLevel(2, 2, 4, 2);
        } else if (level >= 10) {
            createLevel(2, 4, 4, 1);
        }
    }

    /**
     * Replaces all points, enemies and nitrous with fresh objects. Each group gets distinct start
     * x values in [ScreenW, 2*ScreenW), so every object begins beyond the right edge and scrolls
     * in. The counts are written to static fields that the draw, animate and move loops use.
     */
    private void createLevel(int speed, int maxEnemies, int maxPoints, int maxNitrous) {
        SPEED = speed;
        maxEnemy = maxEnemies;
        this.maxPoints = maxPoints;
        maxNos = maxNitrous;

        points = null;
        points = new Points[this.maxPoints];
        for (int i = 0; i < this.maxPoints; i++) {
            points[i] = new Points(this);
        }
        int tempX[] = new int[this.maxPoints];
        tempX = ExactRandom_forX(tempX);
        for (int i = 0; i < maxPoints; i++) {
            points[i].resetAllValues(tempX[i], 0);
        }
        enemies = null;
        enemies = new Enemy[maxEnemy];
        for (int i = 0; i < maxEnemy; i++) {
            enemies[i] = new Enemy(this);
        }
        int tempX_[] = new int[maxEnemy];
        tempX_ = ExactRandom_forX(tempX_);
        for (int i = 0; i < maxEnemy; i++) {
            enemies[i].resetAllValues(tempX_[i], 0);
        }
        nitrous = null;
        nitrous = new Nitrous[maxNitrous];
        for (int i = 0; i < maxNos; i++) {
            nitrous[i] = new Nitrous(this);
        }
        int tempX__[] = new int[maxNos];
        tempX__ = ExactRandom_forX(tempX__);
        for (int i = 0; i < maxNos; i++) {
            nitrous[i].resetAllValues(tempX__[i], 0);
        }
    }

    void getRequiredImages() {
        spritePoints = loadPointsSprite();
        spriteNitrous = loadNitrousSprite();
        spriteEnemy = loadEnemySprite();
        spritePlatform = loadPlatformSprite();
        spriteLife = loadLifeAnimationSprite();
        spriteLife.setFrameSequence(lifeAnimation);
    }

    /**
     * Frame size is one fifteenth of the smaller screen side, rounded down to a multiple of the
     * column count. The image is resized into a strip of 8 frames. For a side of 240, the frame is
     * 16 and the strip is 128 by 16.
     */
    Sprite loadPointsSprite() {
        Sprite TempSprite;
        Image Tempimage;

        int Tempx_ = 0, Tempy_ = 0;
        int MaxCol_man1_ = 8,
                MaxRow_man1_ = 1;
        try {
            Tempx_ = (int) ((tempscreesx) * 0.06666666666666667);
            Tempy_ = (int) ((tempscreesx) * 0.06666666666666667);

            if ((Tempx_) % MaxCol_man1_ != 0) {
                int Tempx1_ = (Tempx_) % MaxCol_man1_;
                Tempx_ = Tempx_ - Tempx1_;
            }
            if ((Tempy_) % MaxRow_man1_ != 0) {
                int Tempy1_ = (Tempy_) % MaxRow_man1_;
                Tempy_ = Tempy_ - Tempy1_;
            }

            Tempx_ = Tempx_ * MaxCol_man1_;
            Tempy_ = Tempy_ * MaxRow_man1_;

            Tempimage = Common.Resizer(Image.createImage("/images/game/points.png"), Tempx_, Tempy_);
            // Frame size is the strip size divided by the frame count, so the frames split the
            // strip exactly.
            TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);

            return TempSprite;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    Sprite loadNitrousSprite() {
        Sprite TempSprite;
        Image Tempimage;

        int Tempx_ = 0, Tempy_ = 0;
        int MaxCol_man1_ = 8,
                MaxRow_man1_ = 1;
        try {
            Tempx_ = (int) ((tempscreesx) * 0.06666666666666667);
            Tempy_ = (int) ((tempscreesx) * 0.06666666666666667);

            if ((Tempx_) % MaxCol_man1_ != 0) {
                int Tempx1_ = (Tempx_) % MaxCol_man1_;
                Tempx_ = Tempx_ - Tempx1_;
            }
            if ((Tempy_) % MaxRow_man1_ != 0) {
                int Tempy1_ = (Tempy_) % MaxRow_man1_;
                Tempy_ = Tempy_ - Tempy1_;
            }

            Tempx_ = Tempx_ * MaxCol_man1_;
            Tempy_ = Tempy_ * MaxRow_man1_;

            Tempimage = Common.Resizer(Image.createImage("/images/game/nitrous.png"), Tempx_, Tempy_);
            TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);

            return TempSprite;
        } catch (Exception e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * Same sizing as points, using two fifteenths and 5 columns. For a side of 240, the width 32
     * rounds down to 30 while the height stays 32, giving a 150 by 32 strip of 30 by 32 frames.
     */
    Sprite loadEnemySprite() {
        Sprite TempSprite;
        Image Tempimage;

        int Tempx_ = 0, Tempy_ = 0;
        int MaxCol_man1_ = 5,
                MaxRow_man1_ = 1;
        try {
            Tempx_ = (int) ((tempscreesx) * 0.13333333333333333);
            Tempy_ = (int) ((tempscreesx) * 0.13333333333333333);

            if ((Tempx_) % MaxCol_man1_ != 0) {
                int Tempx1_ = (Tempx_) % MaxCol_man1_;
                Tempx_ = Tempx_ - Tempx1_;
            }
            if ((Tempy_) % MaxRow_man1_ != 0) {
                int Tempy1_ = (Tempy_) % MaxRow_man1_;
                Tempy_ = Tempy_ - Tempy1_;
            }

            Tempx_ = Tempx_ * MaxCol_man1_;
            Tempy_ = Tempy_ * MaxRow_man1_;

            Tempimage = Common.Resizer(Image.createImage("/images/game/enemy.png"), Tempx_, Tempy_);
            TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);

            return TempSprite;
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
    }

    /**
     * A single frame as wide as the screen and 1.875% of its height; a height of 320 gives 6
     * pixels.
     */
    Sprite loadPlatformSprite() {
        try {
            Sprite TempSprite;
            Image Tempimage;
            Tempimage = Common.Resizer(Image.createImage("/images/game/platform.png"),
                    (ScreenW),
                    (int) ((ScreenH) * 0.01875));
            TempSprite = new Sprite(Tempimage, Tempimage.getWidth(), Tempimage.getHeight());
            return TempSprite;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same sizing as the points sprite. Unlike the other loaders, it returns null on failure
     * without printing the error.
     */
    Sprite loadLifeAnimationSprite() {
        Sprite TempSprite;
        Image Tempimage;

        int Tempx_ = 0, Tempy_ = 0;
        int MaxCol_man1_ = 8,
                MaxRow_man1_ = 1;
        try {
            Tempx_ = (int) ((tempscreesx) * 0.06666666666666667);
            Tempy_ = (int) ((tempscreesx) * 0.06666666666666667);

            if ((Tempx_) % MaxCol_man1_ != 0) {
                int Tempx1_ = (Tempx_) % MaxCol_man1_;
                Tempx_ = Tempx_ - Tempx1_;
            }
            if ((Tempy_) % MaxRow_man1_ != 0) {
                int Tempy1_ = (Tempy_) % MaxRow_man1_;
                Tempy_ = Tempy_ - Tempy1_;
            }

            Tempx_ = Tempx_ * MaxCol_man1_;
            Tempy_ = Tempy_ * MaxRow_man1_;

            Tempimage = Common.Resizer(Image.createImage("/images/game/life.png"), Tempx_, Tempy_);
            TempSprite = new Sprite(Tempimage, Tempx_ / MaxCol_man1_, Tempy_ / MaxRow_man1_);

            return TempSprite;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each pickup adds 2. Every score that is a multiple of 100, which means every 50 pickups,
     * switches the game to the level-up state.
     */
    private void scoreUp() {
        score += 2;
        drawAll.AppMidlet.objsound.play(Sound.SOUND_POINTS);
        if (score % 100 == 0) {
            DrawAll.STATE = DrawAll.LEVEL_UP;
        }
    }

    /**
     * Called once for each new enemy hit, and acts only while the game runs. While the last slot
     * is still set, a hit clears the leftmost set slot, vibrates and plays a sound. With five
     * slots, five hits are absorbed and the sixth ends the game. The high score is saved only when
     * it is beaten.
     */
    public void GAME_OVER() {
        if (DrawAll.STATE == DrawAll.RESUME_STATE) {
            if (life[life.length - 1]) {
                for (int i = 0; i < life.length; i++) {
                    if (life[i]) {
                        life[i] = false;
                        break;
                    }
                }
                Display.getDisplay(drawAll.AppMidlet).vibrate(500);
                drawAll.AppMidlet.objsound.play(Sound.SOUND_BANG);
                return;
            }

            DrawAll.STATE = DrawAll.GAME_OVER;
            drawAll.AppMidlet.objsound.stop();
            drawAll.AppMidlet.objsound.play(Sound.SOUND_GAME_OVER);
            Display.getDisplay(drawAll.AppMidlet).vibrate(1000);
            if (score > HIGH_SCORE) {
                HIGH_SCORE = score;
                rms_counter.Set("HIGH_SCORE", "" + HIGH_SCORE);
            }
        }
    }

    /**
     * Paints in layers: background, then pickups and enemies, platforms, the player, and the HUD
     * on top. Collisions are tested pixel by pixel as each object is drawn. An object's collision
     * flag makes each contact count only once, until the object is reset.
     */
    public void draw(Graphics g) {
        background.draw(g);
        for (int i = 0; i < maxPoints; i++) {
            points[i].draw(g);
            if (points[i].spritePoints.collidesWith(player.spritePlayer, true)) {
                if (!points[i].collision) {
                    points[i].collision = true;
                    scoreUp();

                }
            }
        }
        for (int i = 0; i < maxEnemy; i++) {
            enemies[i].draw(g);
            if (enemies[i].spriteEnemy.collidesWith(player.spritePlayer, true)) {
                if (!enemies[i].collision) {
                    enemies[i].collision = true;
                    GAME_OVER();
                }
            }
        }
        for (int i = 0; i < maxNos; i++) {
            nitrous[i].draw(g);
            if (nitrous[i].spriteNitrous.collidesWith(player.spritePlayer, true)) {
                if (!nitrous[i].collision) {
                    nitrous[i].collision = true;
                    Player.PLAYER_STATE = Player.PLAYER_NOS;
                    count_nos = 0;
                    // Fills the turbo bar to half of the timer's boost delay and resets the boost
                    // counter.
                    nosWidth = AnimationTimer.nosDelay / 2;
                    drawAll.AppMidlet.objsound.play(Sound.SOUND_NITROUS);
                }
            }
        }
        // One shared platform sprite is painted at x 0 on each row's y before the Platform objects
        // are drawn.
        for (int i = 0; i < maxPlatform; i++) {
            spritePlatform.setFrame(0);
            spritePlatform.setPosition(0, platformArray[i]);
            spritePlatform.paint(g);
        }
        for (int i = 0; i < maxPlatform; i++) {
            platform[i].draw(g);
        }

        player.draw(g);
        drawLife(g);
        drawScore(g);
    }

    /**
     * While playing, shows the score and a red turbo bar nosWidth wide, starting just after the
     * "TURBO :" label. At game over, shows both scores just below the centered game-over image,
     * with the high score flush to the right edge.
     */
    private void drawScore(Graphics g) {
        g.setColor(25, 25, 25);
        if (DrawAll.STATE != DrawAll.GAME_OVER) {
            int temp = MenuScreen.BannerHeight + 2;
            g.drawString("SCORE :" + score, 1, temp, Graphics.TOP | Graphics.LEFT);
            g.setColor(25, 25, 25);
            g.drawString("TURBO :", 2, MenuScreen.BannerHeight + drawAll.font.getHeight(), Graphics.LEFT | Graphics.TOP);
            g.setColor(255, 0, 0);
            g.fillRect(drawAll.font.stringWidth("TURBO :"), MenuScreen.BannerHeight + drawAll.font.getHeight() + drawAll.font.getHeight() / 2,
                    nosWidth, 7);
        }
        if (DrawAll.STATE == DrawAll.GAME_OVER) {
            g.drawString("Your score:" + score, 0, ScreenH / 2 + DrawAll.imageGameOver.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
            g.drawString("High Score:" + HIGH_SCORE, ScreenW - drawAll.font.stringWidth("High Score:" + HIGH_SCORE),
                    ScreenH / 2 + DrawAll.imageGameOver.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Icons end at the right edge. x advances for every slot, even a lost one, so each remaining
     * icon keeps its place.
     */
    private void drawLife(Graphics g) {
        int x = ScreenW - (life.length * spriteLife.getWidth());
        int y = MenuScreen.BannerHeight + spriteLife.getHeight() / 2;
        for (int i = 0; i < life.length; i++) {
            if (life[i]) {
                spriteLife.setPosition(x, y);
                spriteLife.paint(g);
            }
            x += spriteLife.getWidth();
        }
    }

    /**
     * Advances animation frames only. Positions change in move, and the timer task drives both.
     */
    void animate() {
        player.animate();
        spriteLife.nextFrame();
        for (int i = 0; i < maxPoints; i++) {
            points[i].animate();
        }
        for (int i = 0; i < maxEnemy; i++) {
            enemies[i].animate();
        }
        for (int i = 0; i < maxNos; i++) {
            nitrous[i].animate();
        }
    }

    void move() {
        background.animate();
        for (int i = 0; i < maxPoints; i++) {
            points[i].move();
        }
        for (int i = 0; i < maxEnemy; i++) {
            enemies[i].move();
        }
        for (int i = 0; i < maxNos; i++) {
            nitrous[i].move();
        }
        for (int i = 0; i < maxPlatform; i++) {
            platform[i].animate();
        }
    }

    /**
     * Runs AnimationTimer after 100 ms and then every time (30) ms. The null check stops a second
     * timer from starting.
     */
    void startTimer() {
        if (Animate == null) {
            Animate = new Timer();
            Animate.schedule(new AnimationTimer(this), 100,
                    time);
        }
    }

    /**
     * Fills the array with distinct random values in [ScreenW, 2*ScreenW). A draw is retried if
     * the array already holds it, including its initial contents. The array is returned filled in
     * place.
     */
    public int[] ExactRandom_forX(int array[]) {
        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            int RandomNumber = randam(ScreenW, 2 * ScreenW);
            for (int j = 0; j < array.length; j++) {
                if (array[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found == true) {
                Found = false;
            } else {
                array[i] = RandomNumber;
                i++;
            }
            if (i > (array.length - 1)) {
                UnfilledArray = false;
            }
        }
        return (array);
    }

    /**
     * Same method as ExactRandom_forX, but the values lie between the banners, inset by the height
     * of the points sprite.
     */
    public int[] ExactRandom_forY(int array[]) {
        int i = 0;
        int position = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            int RandomNumber = randam(MenuScreen.BannerHeight + spritePoints.getHeight(), ScreenH - MenuScreen.BannerHeight - spritePoints.getHeight());
            for (int j = 0; j < array.length; j++) {
                if (array[j] == RandomNumber) {
                    Found = true;
                    position = j;
                    break;
                }
            }
            if (Found == true) {
                Found = false;
            } else {
                array[i] = RandomNumber;
                i++;
            }
            if (i > (array.length - 1)) {
                UnfilledArray = false;
            }
        }
        return (array);
    }

    /**
     * Fills the array with values from 0 to 3, skipping any value the array already holds,
     * including its initial zeros.
     */
    public int[] GenerateY(int array[]) {
        int i = 0;
        boolean UnfilledArray = true;
        boolean Found = false;
        while (UnfilledArray) {
            int RandomNumber = randam(0, 4);
            for (int j = 0; j < array.length; j++) {
                if (array[j] == RandomNumber) {
                    Found = true;
                    break;
                }
            }
            if (Found == true) {
                Found = false;
            } else {
                array[i] = RandomNumber;
                i++;
            }
            if (i > (array.length - 1)) {
                UnfilledArray = false;
            }
        }
        return (array);
    }

    /**
     * Returns a value from start up to end - 1. end must be greater than start, or the modulo
     * divides by zero. For example, randam(0, 3) yields 0, 1 or 2.
     */
    public static int randam(int start, int end) {
        int Start = start;
        int Range = end;
        Random random = new Random();
        int no;
        int Sno;
        // The unsigned shift clears the sign bit, so the remainder is never negative.
        no = random.nextInt() >>> 1;
        Sno = Start + no % (Range - Start);
        return (Sno);
    }
}
