/*
 * Wraps two media players that the constructor loads once: a selection effect and an insects sound
 * that loops without end. play and vibrate act only while the matching SettingsManager switch is
 * on, while stop halts both players regardless. A resource that fails to load leaves its player
 * null, and each play or stop path then does nothing for it.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

    public static final int SOUND_SELECTION = 1;
    public static final int SOUND_INSECTS = 2;
    Player soundSelection;
    Player soundInsects;
    Midlet midlet;

    public static boolean supportsMixing() {
        // True only when the device reports the property as "true" in any letter case; a missing
        // property counts as false.
        String s = System.getProperty("supports.mixing");
        return (s != null && s.equalsIgnoreCase("true"));
    }

    public Sound(Midlet m) {
        midlet = m;
        loadSounds();
    }

    public final void vibrate(int timeMilliseconds) {
        if (SettingsManager.isVibrateOn()) {
            Display.getDisplay(midlet).vibrate(timeMilliseconds);

        }

    }

    void loadSounds() {

        try {
            // Each exception is printed and swallowed so the other sound still loads; the player
            // stays null when creation fails.
            soundSelection = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/select.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundSelection != null) {
            try {
                // Realize and prefetch sit in separate try blocks so a failed realize still lets
                // prefetch try; prefetching here acquires the resources up front so a later start
                // has less to do.
                soundSelection.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundSelection.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }


        try {
            soundInsects = Manager.createPlayer(getClass().getResourceAsStream(
                    "/sound/insects.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundInsects != null) {
            try {
                soundInsects.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundInsects.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            // A loop count of -1 makes the insects sound repeat until stop is called.
            soundInsects.setLoopCount(-1);
        }




    }

    public void play(int SOUND_PLAY_REQUEST) {
        if (SettingsManager.isSoundOn()) {
            // Any id other than SOUND_SELECTION or SOUND_INSECTS plays nothing.
            if (SOUND_PLAY_REQUEST == SOUND_SELECTION) {
                play_sound_selection();
            }

            if (SOUND_PLAY_REQUEST == SOUND_INSECTS) {
                play_sound_Saw();
            }


        }

    }

    /**
     * Not gated by the sound setting, so calling stop after sound is switched off still silences
     * the looping insects sound.
     */
    public void stop() {
        stop_sound_selection();
        stop_sound_Saw();
    }

    private void play_sound_selection() {
        if (soundSelection == null) {
            return;
        }
        try {
            soundSelection.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_selection() {
        if (soundSelection == null) {
            return;
        }
        try {
            soundSelection.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void play_sound_Saw() {
        if (soundInsects == null) {
            return;
        }
        try {
            soundInsects.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_Saw() {
        if (soundInsects == null) {
            return;
        }
        try {
            soundInsects.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
