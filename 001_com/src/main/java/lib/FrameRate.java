/*
 * Timer task that counts ticks and, once the count reaches the threshold, resets it to zero and
 * asks the banner for a fresh ad.
 */
package lib;

import java.util.TimerTask;

public class FrameRate extends TimerTask {

    private LolBannerAd con;
    private int VcounterAdReq;
    private int Vcount = 0;

    FrameRate(LolBannerAd con) {
        super();
        this.con = con;
        // number of timer ticks between ad requests
        VcounterAdReq = 80;
    }

    public void run() {
        Vcount++;
        // At 100 ms per tick, 80 ticks give one request about every 8 seconds.
        if (Vcount >= VcounterAdReq) {
            Vcount = 0;
            con.requestAd();
        }
    }
}
