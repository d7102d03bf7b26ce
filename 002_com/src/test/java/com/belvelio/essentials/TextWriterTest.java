/*
 * Checks that TextWriter cuts each character from a 6 by 8 font sheet and places the string by its
 * anchors. It paints a synthetic sheet whose cell colour encodes the cell index, then reads single
 * pixels back from the drawn image. Centred and right-anchored writes are both checked against the
 * x positions they should give.
 */
package com.belvelio.essentials;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextWriterTest {

    @BeforeClass
    public static void start() {
        Host.start();
    }

    /** Paints a font sheet whose cell i is grey level i, so each drawn cell tells its character. */
    @Test
    public void writesEachCharacterFromItsCellPlacedByTheAnchors() {
        TextWriter writer = new TextWriter();
        // 96 cells of 6 px make the 576 px width; the cell order follows the character line below.
        Image sheet = Image.createImage(576, 8);
        Graphics sg = sheet.getGraphics();
        for (int i = 0; i < 96; i++) {
            // Equal red, green and blue of i make the low byte of each drawn pixel equal to the
            // cell index.
            sg.setColor(i, i, i);
            sg.fillRect(i * 6, 0, 6, 8);
        }
        TextWriter.Text_Image = sheet;
        writer.sprite = new javax.microedition.lcdui.game.Sprite(sheet, 6, 8);

        Image screen = Image.createImage(100, 40);
        // "Ab1" is 3 cells of 6, 18 px wide, so centring on x 50 puts its left edge at 41, which
        // is 50 - 9.
        writer.paint(screen.getGraphics(), "Ab1", 50, 10, TextWriter.HCENTER, TextWriter.TOP);
        String line = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
        int[] expected = {line.indexOf('A'), line.indexOf('b'), line.indexOf('1')};
        for (int c = 0; c < 3; c++) {
            int[] pixel = new int[1];
            // This samples the middle column of cell c (41 + 6c + 3) on row 14, inside the 8 px
            // high text drawn from y 10.
            screen.getRGB(pixel, 0, 1, 50 - 9 + c * 6 + 3, 14, 1, 1);
            assertEquals("cell " + c, expected[c], pixel[0] & 0xff);
        }
        Image right = Image.createImage(100, 40);
        writer.paint(right.getGraphics(), "A", 60, 10, TextWriter.RIGHT, TextWriter.TOP);
        int[] pixel = new int[2];
        // Right-anchored at 60, the single 6 px cell spans 54 to 59. Pixel 53 keeps the new
        // image's white, and 54 is cell 0, black, because 'A' is first in the line.
        right.getRGB(pixel, 0, 2, 53, 14, 2, 1);
        assertEquals(0xffffff, pixel[0] & 0xffffff);
        assertEquals(0, pixel[1] & 0xffffff);
    }
}
