/*
 * Holds the sound and vibration switches as shared static flags, both on until toggled or
 * restored; every accessor locks on the class so timer and UI threads see consistent values.
 */
package com.belvelio.resource_manager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Class used for saving and restoring the game's settings.
 */
public class SettingsManager {

    private static boolean soundOn = true;
    private static boolean vibrateOn = true;

    public static synchronized boolean isSoundOn() {
        return soundOn;
    }

    public static synchronized boolean isVibrateOn() {
        return vibrateOn;
    }

    public static synchronized void toggleSoundOn() {
        soundOn = !soundOn;
    }

    public static synchronized void toggleVibrateOn() {
        vibrateOn = !vibrateOn;
    }

    /**
     * Writes sound, then vibration, as one boolean each; restoreState reads them back in the same
     * order, so the two methods must change together.
     */
    public static synchronized void saveState(DataOutputStream data) throws IOException {
        data.writeBoolean(soundOn);
        data.writeBoolean(vibrateOn);
    }

    public static synchronized void restoreState(DataInputStream data) throws IOException {
        soundOn = data.readBoolean();
        vibrateOn = data.readBoolean();
    }
}
