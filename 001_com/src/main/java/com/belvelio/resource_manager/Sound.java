/*
 * Loads six sound clips as media players at construction and plays or stops them by numeric id,
 * following the sound and vibrate switches in SettingsManager. Each clip is created, realized,
 * prefetched and given a fixed volume; any step that fails is printed and skipped. A clip whose
 * player could not be created stays null, and its play and stop calls then do nothing. play starts
 * one clip chosen by the SOUND_ constants, while stop halts all six; the looping SOUND_PLAYER clip
 * keeps repeating until stopped.
 */
package com.belvelio.resource_manager;

import com.belvelio.essentials.Midlet;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sound {

    /**
     * Request ids passed to play; any other value is ignored.
     */
    public static final int SOUND_SELECTION = 1;
    public static final int SOUND_PLAYER = 2;
    public static final int SOUND_GAME_OVER = 3;
    public static final int SOUND_POINTS = 4;
    public static final int SOUND_NITROUS = 5;
    public static final int SOUND_BANG = 6;
    Player soundSelection;
    Player soundPlayer;
    Player soundGameOver;
    Player soundPoints;
    Player soundNitrous;
    Player soundBang;
    Midlet midlet;
    /**
     * Volume controls of the matching players, null where the player was not created or offers no
     * volume control; volumeSoundCar belongs to soundPlayer.
     */
    VolumeControl volumeSoundSelection;
    VolumeControl volumeSoundCar;
    VolumeControl volumeSoundGameOver;
    VolumeControl volumeSoundPoints;
    VolumeControl volumeSoundNitrous;
    VolumeControl volumeSoundBang;

    /**
     * Reads the MMAPI supports.mixing property, which reports whether several players can sound at
     * once; the result is true only when it is present and equals "true" ignoring case, so an
     * absent property gives false.
     */
    public static boolean supportsMixing() {
        String s = System.getProperty("supports.mixing");
        return (s != null && s.equalsIgnoreCase("true"));
    }

    /**
     * All loading happens here, so creating a Sound blocks while all six clips are read and
     * prefetched.
     */
    public Sound(Midlet m) {
        midlet = m;
        loadSounds();
    }

    /**
     * The duration is in milliseconds, and the call is skipped entirely when vibration is switched
     * off in settings.
     */
    public void vibrate(int timeMilliseconds) {
        if (SettingsManager.isVibrateOn()) {
            Display.getDisplay(midlet).vibrate(timeMilliseconds);
        }
    }

    /**
     * The six clips repeat the same steps in turn, and a failure in one does not stop the others
     * from loading.
     */
    void loadSounds() {
        try {
            // The resource stream and MIME type together choose the decoder; a missing resource,
            // an unsupported type or a bad argument leaves the player null.
            soundSelection = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/select.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundSelection != null) {
            try {
                // Realize then prefetch gets the decoder and buffers the data so later start calls
                // begin with less delay; prefetch is still tried when realize failed, and it
                // realizes the player first if needed.
                soundSelection.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundSelection.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            // A device may offer no VolumeControl, hence the null check; levels use the 0 to 100
            // scale, here 50.
            volumeSoundSelection = (VolumeControl) soundSelection.getControl("VolumeControl");
            if (volumeSoundSelection != null) {
                volumeSoundSelection.setLevel(50);
            }
        }

        try {
            soundPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/player.mid"), "audio/midi");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundPlayer != null) {
            try {
                soundPlayer.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundPlayer.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            // A loop count of -1 repeats the clip indefinitely, so this clip goes on until stop is
            // called.
            soundPlayer.setLoopCount(-1);
            volumeSoundCar = (VolumeControl) soundPlayer.getControl("VolumeControl");
            if (volumeSoundCar != null) {
                // The looping clip is set quieter, at 30, than the one-shot clips.
                volumeSoundCar.setLevel(30);
            }
        }

        try {
            soundGameOver = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/game_over.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundGameOver != null) {
            try {
                soundGameOver.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundGameOver.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            volumeSoundGameOver = (VolumeControl) soundGameOver.getControl("VolumeControl");
            if (volumeSoundGameOver != null) {
                // Game over and points use 80, while nitrous and bang below use the full 100.
                volumeSoundGameOver.setLevel(80);
            }
        }

        try {
            soundPoints = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/point.WAV"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundPoints != null) {
            try {
                soundPoints.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundPoints.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            volumeSoundPoints = (VolumeControl) soundPoints.getControl("VolumeControl");
            if (volumeSoundPoints != null) {
                volumeSoundPoints.setLevel(80);
            }
        }

        try {
            soundNitrous = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/nitrous.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundNitrous != null) {
            try {
                soundNitrous.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundNitrous.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            volumeSoundNitrous = (VolumeControl) soundNitrous.getControl("VolumeControl");
            if (volumeSoundNitrous != null) {
                volumeSoundNitrous.setLevel(100);
            }
        }


        try {
            soundBang = Manager.createPlayer(this.getClass().getResourceAsStream("/sound/bang.wav"), "audio/x-wav");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        if (soundBang != null) {
            try {
                soundBang.realize();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            try {
                soundBang.prefetch();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            volumeSoundBang = (VolumeControl) soundBang.getControl("VolumeControl");
            if (volumeSoundBang != null) {
                volumeSoundBang.setLevel(100);
            }
        }


    }

    /**
     * When sound is off in settings, every request is dropped, the looping clip included; nothing
     * is queued for later.
     */
    public void play(int SOUND_PLAY_REQUEST) {
        if (SettingsManager.isSoundOn()) {
            if (SOUND_PLAY_REQUEST == SOUND_SELECTION) {
                play_sound_selection();
            } else if (SOUND_PLAY_REQUEST == SOUND_PLAYER) {
                play_sound_Car();
            } else if (SOUND_PLAY_REQUEST == SOUND_GAME_OVER) {
                play_sound_Game_Over();
            } else if (SOUND_PLAY_REQUEST == SOUND_POINTS) {
                play_sound_Point();
            } else if (SOUND_PLAY_REQUEST == SOUND_NITROUS) {
                play_sound_Nitrous();
            } else if (SOUND_PLAY_REQUEST == SOUND_BANG) {
                play_sound_Bang();
            }
        }
    }

    /**
     * Stopping is not gated by the sound setting, so callers can still silence clips that are
     * already playing after sound is switched off.
     */
    public void stop() {

        stop_sound_selection();
        stop_sound_Car();
        stop_sound_Game_Over();
        stop_sound_Point();
        stop_sound_Nitrous();
        stop_sound_Bang();
    }

    /**
     * The null guard covers a clip that failed to load; a start failure is printed and otherwise
     * ignored.
     */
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

    /**
     * MMAPI stop pauses at the current media time, so a later start resumes from that point rather
     * than from the beginning.
     */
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

    /**
     * Starts the looping clip loaded from player.mid.
     */
    private void play_sound_Car() {
        if (soundPlayer == null) {
            return;
        }
        try {
            soundPlayer.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_Car() {
        if (soundPlayer == null) {
            return;
        }
        try {
            soundPlayer.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void play_sound_Game_Over() {
        if (soundGameOver == null) {
            return;
        }
        try {
            soundGameOver.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_Game_Over() {
        if (soundGameOver == null) {
            return;
        }
        try {
            soundGameOver.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void play_sound_Point() {
        if (soundPoints == null) {
            return;
        }
        try {
            soundPoints.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_Point() {
        if (soundPoints == null) {
            return;
        }
        try {
            soundPoints.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void play_sound_Nitrous() {
        if (soundNitrous == null) {
            return;
        }
        try {
            soundNitrous.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void stop_sound_Nitrous() {
        if (soundNitrous == null) {
            return;
        }
        try {
            soundNitrous.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    private void play_sound_Bang() {
        if (soundBang == null) {
            return;
        }
        try {
            soundBang.start();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Last of the six stop helpers called by stop; like the others, it does nothing for a clip
     * that never loaded.
     */
    private void stop_sound_Bang() {
        if (soundBang == null) {
            return;
        }
        try {
            soundBang.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
