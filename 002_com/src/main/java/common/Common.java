/*
 * Gathers static helpers for the MIDP app: key code constants, a mutable default screen size of
 * 240 by 320 that other classes read, random chance checks, a bilinear image resizer and a word
 * wrapper for text in a given width. The class extends MIDlet only with empty lifecycle methods.
 */
package common;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Common extends MIDlet {

    public static int SCREEN_WIDTH = 240;
    public static int SCREEN_HEIGHT = 320;
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = '0';
    public static final int ONE_KEY = '1';
    public static final int TWO_KEY = '2';
    public static final int THREE_KEY = '3';
    public static final int FOUR_KEY = '4';
    public static final int FIVE_KEY = '5';
    public static final int SIX_KEY = '6';
    public static final int SEVEN_KEY = '7';
    public static final int EIGHT_KEY = '8';
    public static final int NINE_KEY = '9';
    public static final int ASTERIC_KEY = '*';
    public static final int HASH_KEY = '#';
    public static final int Q_ZERO_KEY = 'm';
    public static final int Q_ONE_KEY = 'r';
    public static final int Q_TWO_KEY = 't';
    public static final int Q_THREE_KEY = 'y';
    public static final int Q_FOUR_KEY = 'f';
    public static final int Q_FIVE_KEY = 'g';
    public static final int Q_SIX_KEY = 'h';
    public static final int Q_SEVEN_KEY = 'v';
    public static final int Q_EIGHT_KEY = 'b';
    public static final int Q_NINE_KEY = 'n';
    public static final int CLEAR_KEY = -8;
    public static final String OUR_LINK = "www.appmaker.example";

    public void startApp() {
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    // Returns a random value from 1 to 99
    public static int generateRandom() {
        // A new Random is made on every call. The unsigned shift clears the sign bit so the
        // remainder is never negative; modulo 99 gives 0 to 98, and adding 1 shifts that range up
        // by one.
        Random random = new Random();
        int value;
        value = 1 + (random.nextInt() >>> 1) % 99;
        return value;
    }

    /**
     * True for a draw of 21 to 59, which is 39 of the 99 possible values; the draw is also printed
     * to the console.
     */
    public static boolean toDo_others() {
        int generateRandom = generateRandom();
        System.out.println("to DO :" + generateRandom);
        if (generateRandom > 20 && generateRandom < 60) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean toDo_OVI() {
        int generateRandom = generateRandom();
        System.out.println("to DO :" + generateRandom);
        if (generateRandom > 20 && generateRandom < 50) {
            return true;
        } else {
            return false;
        }
    }


     //Used for Re-Sizing Image to any arbitrary size
    public static Image Resizer(Image image, int dstW, int dstH) {
        // Reads every source pixel once, then builds each destination pixel from up to four
        // neighbouring source pixels. Positions are kept in fixed point with four fractional bits,
        // so 16 means one pixel. Returns a new image with alpha processing on.
        int[] sRGB = new int[image.getHeight() * image.getWidth()];
        image.getRGB(sRGB, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

        int[] dRGB = new int[dstW * dstH];

        int destIdx = 0;

        int[] dstWidthFixedPointPixels = new int[dstW];
        int srcLength = image.getWidth();
        int srcLimitPosition = (srcLength - 1) << 4;
        for (int loop = 0; loop < dstW; loop++) {
            // Maps the centre of destination column loop back to source space as 16 * ((loop +
            // 0.5) * srcLength / dstW - 0.5); shrinking 4 columns to 2 gives 8 and 40, which are
            // 0.5 and 2.5 pixels. Clamping to (srcLength - 1) * 16 leaves a zero fraction at the
            // limit, so no right neighbour past the row is read.
            dstWidthFixedPointPixels[loop] = (((loop << 1) + 1) * srcLength << 3) / dstW - 8;
            if (dstWidthFixedPointPixels[loop] < 0) {
                dstWidthFixedPointPixels[loop] = 0;
            } else if (dstWidthFixedPointPixels[loop] > srcLimitPosition) {
                dstWidthFixedPointPixels[loop] = srcLimitPosition;
            }
        }
        // Rows use the same mapping and clamp, with the source height in place of the width.
        int[] dstHeightFixedPointPixels = new int[dstH];
        srcLength = image.getHeight();
        srcLimitPosition = (srcLength - 1) << 4;
        for (int loop = 0; loop < dstH; loop++) {
            dstHeightFixedPointPixels[loop] = (((loop << 1) + 1) * srcLength << 3) / dstH - 8;
            if (dstHeightFixedPointPixels[loop] < 0) {
                dstHeightFixedPointPixels[loop] = 0;
            } else if (dstHeightFixedPointPixels[loop] > srcLimitPosition) {
                dstHeightFixedPointPixels[loop] = srcLimitPosition;
            }
        }

        int[] srcAddress = new int[2];
        int[] rowAddress = new int[2];
        int[] ctrlBounds = new int[2];
        int[] ctrlReciprocals = new int[2];

        for (int r = 0; r < dstH; r++) {
            // The integer part picks the upper row and the fraction gives the lower row's weight
            // out of 16; with a zero fraction both rows are the same and only one weight is
            // nonzero.
            rowAddress[0] = dstHeightFixedPointPixels[r] >>> 4;
            ctrlReciprocals[1] = dstHeightFixedPointPixels[r] & 0x0f;
            ctrlReciprocals[0] = 0x10 - ctrlReciprocals[1];
            rowAddress[1] = (ctrlReciprocals[1] == 0 ? rowAddress[0] : (rowAddress[0] + 1));
            for (int c = 0; c < dstW; c++) {
                srcAddress[0] = dstWidthFixedPointPixels[c] >>> 4;
                ctrlBounds[1] = dstWidthFixedPointPixels[c] & 0x0f;
                ctrlBounds[0] = 0x10 - ctrlBounds[1];
                srcAddress[1] = (ctrlBounds[1] == 0 ? srcAddress[0] : (srcAddress[0] + 1));
                int totalWeight = 0;
                int scratchA = 0x00;
                int scratchR = 0x00;
                int scratchG = 0x00;
                int scratchB = 0x00;
                for (int j = 0; j < 2; j++) {
                    for (int k = 0; k < 2; k++) {
                        if ((ctrlReciprocals[j] != 0) && (ctrlBounds[k] != 0)) {
                            // The weights are products of 16 - f and f on each axis and always add
                            // up to 256; a fraction of 4 on both axes gives 144, 48, 48 and 16.
                            int weight = ctrlReciprocals[j] * ctrlBounds[k];
                            totalWeight += weight;
                            int aRGB = sRGB[srcAddress[k] + (rowAddress[j] * image.getWidth())];
                            int componentMask = aRGB >>> 24;
                            // Fully transparent pixels add nothing to the colour sums, so their
                            // hidden RGB values cannot tint the edges; the largest total, four
                            // times 255 * 256 * 255, still fits in an int.
                            if (componentMask != 0) {
                                // colour channels are weighted by alpha times the bilinear weight
                                componentMask *= weight;
                                scratchA += componentMask;
                                scratchR += componentMask * ((aRGB >>> 16) & 0xff);
                                scratchG += componentMask * ((aRGB >>> 8) & 0xff);
                                scratchB += componentMask * (aRGB & 0xff);
                            }
                        }
                    }
                }
                destIdx = c + (r * dstW);
                // Dividing the colour sums by the alpha sum yields an alpha-weighted average
                // colour, while alpha itself is averaged over the full weight of 256; when every
                // sample is transparent the pixel becomes fully transparent black.
                if (scratchA > 0) {
                    scratchR /= scratchA;
                    scratchG /= scratchA;
                    scratchB /= scratchA;
                    scratchA /= totalWeight;
                } else {
                    scratchA = 0;
                    scratchR = 0;
                    scratchG = 0;
                    scratchB = 0;
                }
                dRGB[destIdx] = (scratchA << 24) | (scratchR << 16) | (scratchG << 8) | scratchB;
            }
        }
        return Image.createRGBImage(dRGB, dstW, dstH, true);

    }


// To make Word Wrapped text in to lines for any Arbitrary Length
    public static String[] Text_Row_Conversion(String text, Font font, int width) {
        // Splits text at spaces into lines no wider than width in the given font; a word wider
        // than width is not split and ends up on a line by itself. A "!" right after a space
        // forces a break, and the marker and that space are dropped, so "Go !Next line" with
        // enough room gives "Go" and "Next line". Empty text gives an empty array.
        String temp = "";
        String text_nxt ="";
        String SpecialChar = "!";

     Vector TEXT_STACK = new Vector();
        // holds a line while we construct it
        StringBuffer line = new StringBuffer();

        // we use these indices to get substrings
        int lastIndex = 0;
        int index = 0;

        // position in the text
        if ((index = text.indexOf(' ')) == -1) {
            index = text.length();
        }

        // horisontal position on screen
        int x = 0;
        int spaceWidth = font.stringWidth(" ");

        // we do this for all the words in the text
        while (index != -1) {
            
            // the current word - retreived from text through indices
            temp = text.substring(lastIndex, index);
            // Looks at the character just after the current space for the "!" marker; a marker in
            // the last two characters of the text is not checked.
            if(index < text.length()-3)
                text_nxt = text.substring(index+1, index+2);
            else
                text_nxt = "";
            int width2 = font.stringWidth(temp);
            x += width2;

            // this is just to avoid finding the width of the space later on
            if (line.length() > 0) {
                // Counts the separating space only when the word would follow others on the line,
                // so x is the line's width if the word were added.
                x += spaceWidth;
            }
          
            // If the current line is getting too long and we already have
            // something on the line, we have to move to a new line
            if ((line.length() > 0 && x > width) || (SpecialChar.equalsIgnoreCase(text_nxt))) {
                //add current word to line

                if((SpecialChar.equalsIgnoreCase(text_nxt)))
                {
                // On a forced break the word finishes the current line; on a width break it is
                // held back and starts the next line instead.
                line.append(temp);
                }
                // add this line to the vector
                TEXT_STACK.addElement(line.toString());
                // clean out the line buffer
                line.setLength(0);
                // add the current word to the next line
                if ((SpecialChar.equalsIgnoreCase(text_nxt)) == false)
                    line.append(temp);

                // reset the width counter
                x = width2;

            } else {
                // no need to switch line, add the word to the current
                // line and continue.
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(temp);
            }
           
            // The loop ends only here, once the word reaching the end of the text has been placed.
            if (index == text.length()) {
                break;
            }

            if ((SpecialChar.equalsIgnoreCase(text_nxt))) {
                // Skipping two characters drops both the space and the "!" so the marker never
                // reaches the output.
                lastIndex = index + 2;
            } else {
                lastIndex = index + 1;
            }

            // find the next space
            if ((index = text.indexOf(' ', lastIndex)) == -1) {
                index = text.length();
            }

        }

        // if there's already something in the buffer, add it as well
        if (line.length() > 0) {
            TEXT_STACK.addElement(line.toString());
        }

        // copy the result into a string array
        String result[] = new String[TEXT_STACK.size()];
        TEXT_STACK.copyInto(result);

        return result;
    }
}
