/*
 * Checks the banner advertising of a started MIDlet. LolBannerAd requests new banners periodically
 * and keeps image and text ads in static fields. MyCanvas paints the stored image and opens the
 * banner address on a key press or a touch.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.belvelio.essentials.Host;
import com.belvelio.essentials.Midlet;

import org.junit.BeforeClass;
import org.junit.Test;

import vInAppAdEngine.VservAd;

public class LibTest {

    static Midlet midlet;

    @BeforeClass
    public static void start() {
        midlet = Host.start();
    }

    /** An ad as the network would hand it over. */
    static class Received extends VservAd {
        String type;
        Object ad;

        Received(String type, Object ad) {
            super(null);
            this.type = type;
            this.ad = ad;
        }

        public String getAdType() {
            return type;
        }

        public Object getAd() {
            return ad;
        }
    }

    @Test
    public void theBannerIsRequestedEveryEightSecondsAndStored() {
        final Object request = Host.get(midlet.lolBanner, "vservAdBanner");
        long start = System.currentTimeMillis();
        // Two successive replacements of vservAdBanner must span 16 seconds within a 9000 ms
        // tolerance, that is, anywhere from 7 to 25 seconds.
        Host.waitUntil("a new banner request", 10000, () -> Host.get(midlet.lolBanner, "vservAdBanner") != request);
        final Object next = Host.get(midlet.lolBanner, "vservAdBanner");
        Host.waitUntil("the request after", 10000, () -> Host.get(midlet.lolBanner, "vservAdBanner") != next);
        long took = System.currentTimeMillis() - start;
        assertEquals(16000, took, 9000);

        Image banner = Image.createImage(4, 4);
        // An image ad lands in adImg and a text ad in strAd. adImg is reset afterwards so later
        // tests start without a banner.
        midlet.lolBanner.vservAdReceived(new Received("image", banner));
        assertSame(banner, LolBannerAd.adImg);
        midlet.lolBanner.vservAdReceived(new Received("text", "an ad"));
        assertEquals("an ad", LolBannerAd.strAd);
        LolBannerAd.adImg = null;
    }

    @Test
    public void myCanvasShowsTheBannerAndOpensItOnAnyKeyOrTouch() {
        Image banner = Image.createImage(4, 4);
        Graphics bg = banner.getGraphics();
        bg.setColor(0x00ff00);
        bg.fillRect(0, 0, 4, 4);
        LolBannerAd.adImg = banner;
        // A green 4 by 4 image as adImg must paint the canvas centre green. The 0xffffff mask
        // drops alpha before the comparison.
        MyCanvas canvas = new MyCanvas(midlet.lolBanner);
        Image screen = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(screen.getGraphics());
        int[] middle = new int[1];
        screen.getRGB(middle, 0, 1, canvas.getWidth() / 2, canvas.getHeight() / 2, 1, 1);
        assertEquals(0x00ff00, middle[0] & 0xffffff);
        LolBannerAd.adImg = null;

        Host.opened.clear();
        // A -5 key and a touch each record the banner address once.
        canvas.keyPressed(-5);
        canvas.pointerPressed(1, 1);
        assertEquals("[http://www.studio.example, http://www.studio.example]", Host.opened.toString());
    }
}
