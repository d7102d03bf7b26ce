/*
 * Full-screen ad listener type that adds a beginApp callback to VservInterface.
 */
package lib;

import vAdEngine.VservInterface;

public interface LolzFullScreenAdListener extends VservInterface 
{
    public void beginApp();
}
