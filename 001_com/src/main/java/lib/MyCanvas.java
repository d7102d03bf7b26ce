/*
 * Canvas that draws the current banner image centred, repaints itself every 100 ms through a
 * RefreshCanvas timer task, and forwards any key or pointer press to the banner's clickAd.
 */
package lib;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MyCanvas extends Canvas{
    Timer refresh;
    LolBannerAd m;
    public MyCanvas(LolBannerAd m)
    {
        this.m=m;
        startTimer();
    }

    public void paint(Graphics g){
        // Nothing is drawn until an image ad has arrived.
        if(LolBannerAd.adImg != null)
        {
            g.drawImage(LolBannerAd.adImg, this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
    public void mypaint()
    {
        repaint();
    }
    private void startTimer() {
        if (refresh == null) {
            refresh = new Timer();
            refresh.schedule(new RefreshCanvas(this), 100, 100);

        }
    }
    protected void keyPressed(int code)
    {
        m.clickAd();
    }
    protected void pointerPressed(int x, int y)
    {
        m.clickAd();
    }
}
