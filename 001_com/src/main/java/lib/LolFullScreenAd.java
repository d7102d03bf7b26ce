/*
 * Shows full-screen billboard ads at three points in the app's life by creating a VservManager
 * from a zone id and a placement. The constructor requests the start placement, and
 * showMidBillboard and exitApp request the mid and end placements, each with viewing not
 * mandatory. resumeMainApp makes the given displayable current on the midlet's display, while the
 * constructorMainApp and startMainApp hooks do nothing.
 */
package lib;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservManager;

public class LolFullScreenAd
{
    private MIDlet midlet;
    private String Id="YOUR_ZONE_ID";
    public LolFullScreenAd(MIDlet midlet,String Id) 
    {
        this.midlet=midlet;
        this.Id=Id;
        Hashtable vservConfigTableAd;
        vservConfigTableAd = new Hashtable();
        vservConfigTableAd.put("zoneId", Id);
        vservConfigTableAd.put("showAt", "start");
        vservConfigTableAd.put("viewMandatory", "false");
        // The start and end placements use a proceed time of 30, the mid placement 15.
        vservConfigTableAd.put("proceedTime", "30");
        // The manager is not stored; each placement creates a fresh one from its own table.
        new VservManager(midlet, vservConfigTableAd);
        System.out.println("iniatalized sucessfully");

        
        
    }

    public void constructorMainApp() {
    }

    public void startMainApp() {
    }

    public void resumeMainApp(Displayable vservDisplayableMidWrapper) {
        Display oMID=Display.getDisplay(midlet);
        oMID.setCurrent(vservDisplayableMidWrapper);
    }
   
    public void showMidBillboard()
    {
        Hashtable vservConfigTableAd;

        vservConfigTableAd = new Hashtable();
        vservConfigTableAd.put("zoneId", Id);
        vservConfigTableAd.put("showAt", "mid");
        vservConfigTableAd.put("viewMandatory", "false");
        vservConfigTableAd.put("proceedTime", "15");

        new VservManager(midlet, vservConfigTableAd);
    }
    public void exitApp()
    {
        
        Hashtable vservConfigTableAd;

        vservConfigTableAd = new Hashtable();
        vservConfigTableAd.put("zoneId", Id);
        vservConfigTableAd.put("showAt", "end");
        vservConfigTableAd.put("viewMandatory", "false");
        vservConfigTableAd.put("proceedTime", "30");

        new VservManager(midlet, vservConfigTableAd);

    }
}
