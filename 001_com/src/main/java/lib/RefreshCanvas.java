/*
 * Timer task whose every run asks the canvas to schedule a repaint.
 */
package lib;

import java.util.TimerTask;

 class RefreshCanvas extends TimerTask {
    public MyCanvas con;
    public RefreshCanvas(MyCanvas con)
    {
        this.con=con;
    }
    public void run(){
        con.mypaint();
    }
}
