/*
 * Stand-in for javax.microedition.lcdui.game.Sprite: MicroEmulator's own places
 * a frame by the sheet's row count instead of its column count, so any frame
 * past the first of a one-row sheet throws inside paint and collidesWith.
 * Here frames are cut row by row, columns first, and pixel-level collisions
 * compare the opaque pixels of both current frames. Only the members the games
 * call. It extends MicroEmulator's Layer (whose constructor is package-private);
 * compiled into the game's classes, it comes before the microemulator jar.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    private Image image;
    private int columns;
    private int[] sequence;
    private int frame;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        columns = image.getWidth() / frameWidth;
        setFrameSequence(null);
    }

    /** null gives back the default sequence: every frame of the sheet in turn. */
    public void setFrameSequence(int[] sequence) {
        if (sequence == null) {
            sequence = new int[columns * (image.getHeight() / getHeight())];
            for (int i = 0; i < sequence.length; i++) {
                sequence[i] = i;
            }
        }
        this.sequence = sequence;
        frame = 0;
    }

    public void setFrame(int sequenceIndex) {
        if (sequenceIndex < 0 || sequenceIndex >= sequence.length) {
            throw new IndexOutOfBoundsException("frame " + sequenceIndex + " of " + sequence.length);
        }
        frame = sequenceIndex;
    }

    public void nextFrame() {
        frame = (frame + 1) % sequence.length;
    }

    /** The reference pixel is the frame's top left corner. */
    public void setRefPixelPosition(int x, int y) {
        setPosition(x, y);
    }

    private int frameX() {
        return (sequence[frame] % columns) * getWidth();
    }

    private int frameY() {
        return (sequence[frame] / columns) * getHeight();
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!isVisible() || !s.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), s.getX());
        int top = Math.max(getY(), s.getY());
        int width = Math.min(getX() + getWidth(), s.getX() + s.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), s.getY() + s.getHeight()) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = framePixels(left, top, width, height);
        int[] theirs = s.framePixels(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    /** The ARGB pixels of the current frame under a screen rectangle inside it. */
    private int[] framePixels(int left, int top, int width, int height) {
        int[] pixels = new int[width * height];
        image.getRGB(pixels, 0, width, frameX() + left - getX(), frameY() + top - getY(), width, height);
        return pixels;
    }
}
