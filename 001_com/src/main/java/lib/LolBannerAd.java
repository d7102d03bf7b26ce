/*
 * Fetches banner ads through the Vserv engine and keeps the latest one in static fields that a
 * canvas reads when painting. The constructor registers the app id with a VservManager, makes a
 * first request and starts a timer whose FrameRate task calls requestAd periodically. Each request
 * builds a new VservAd, and the listener callbacks store the image or text it returns. clickAd
 * acts on the newest VservAd, or opens a fallback web page when that ad has no action.
 */
package lib;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class LolBannerAd implements VservAdListener {
    private MIDlet midlet;
    private VservManager vservManagerBanner;
    private VservAd vservAdBanner;
    private String bannerId = "YOUR_BANNER_APP_ID";
    /**
     * Static, so it is shared by every instance, and it stays null until an image ad arrives.
     */
    public static Image adImg;
    public static String strAd;
    private Timer adRequesteTimer;

    public LolBannerAd(MIDlet midlet,String bannerId) {
        this.midlet = midlet;
        this.bannerId=bannerId;

        Hashtable vservConfigTable;
        vservConfigTable = new Hashtable();
        vservConfigTable.put("appId", bannerId);
        vservManagerBanner = new VservManager(this.midlet, vservConfigTable);
        vservAdBanner = new VservAd(this);
        vservAdBanner.requestAd();
        startTimer();
        System.out.println("Sucessfully Inialized");
    }

    public void vservAdReceived(Object obj) {
        System.out.println("Ad Found");
        // Types other than image and text are ignored and leave the earlier content in place.
        if (((VservAd) obj).getAdType().equals("image")) {
            adImg = (Image) ((VservAd) obj).getAd();
            System.out.println("adImg :" + adImg);
        } else if (((VservAd) obj).getAdType().equals("text")) {
            strAd = (String) ((VservAd) obj).getAd();
        }
    }

    public void vservAdFailed(Object obj) {

        System.out.println("Ad Not Found");
    }

    public void requestAd() {

        System.out.println("Ad Requested");

        // The field is replaced, so clickAd uses the newest request even before it is answered.
        vservAdBanner = new VservAd(this);
        vservAdBanner.requestAd();

    }

    public void clickAd() {

        if (vservAdBanner.hasAction) {
            vservAdBanner.handleAdAction();
        } else {
            try {
                midlet.platformRequest("http://www.studio.example");
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }

    }

    private void startTimer() {
        // The guard stops a second call from starting another timer.
        if (adRequesteTimer == null) {
            adRequesteTimer = new Timer();
            adRequesteTimer.schedule(new FrameRate(this), 100, 100);

        }
    }
}
