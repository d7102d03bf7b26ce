/*
 * Stand-in for the phone's speaker (javax.microedition.media.Manager).
 * MicroEmulator's WAV player has no VolumeControl and needs a sound card;
 * here every player is silent: it keeps its state (realize, prefetch, start,
 * stop, loop count) and is its own VolumeControl (level, mute).
 * Compiled into the game's classes, it comes before the microemulator jar.
 */
package javax.microedition.media;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.control.VolumeControl;

/**
 * Gives a player that plays nothing and only keeps its state, loop count and volume.
 */
public final class Manager {

    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IllegalArgumentException("stream is null");
        }
        return new SilentPlayer(type);
    }

    static class SilentPlayer implements Player, VolumeControl {

        private int state = UNREALIZED;
        private String type;
        private int loopCount = 1;
        private int level = 100;
        private boolean muted;

        SilentPlayer(String type) {
            this.type = type;
        }

        public void realize() {
            if (state == UNREALIZED) {
                state = REALIZED;
            }
        }

        public void prefetch() {
            realize();
            if (state == REALIZED) {
                state = PREFETCHED;
            }
        }

        public void start() {
            prefetch();
            state = STARTED;
        }

        public void stop() {
            if (state == STARTED) {
                state = PREFETCHED;
            }
        }

        public void deallocate() {
            stop();
            state = REALIZED;
        }

        public void close() {
            state = CLOSED;
        }

        public long setMediaTime(long now) throws MediaException {
            return 0;
        }

        public long getMediaTime() {
            return 0;
        }

        public int getState() {
            return state;
        }

        public long getDuration() {
            return 0;
        }

        public String getContentType() {
            return type;
        }

        /**
         * Any count is kept, even zero, unlike the library Player, which throws for zero.
         */
        public void setLoopCount(int count) {
            loopCount = count;
        }

        /**
         * The listener is dropped, so no STARTED or END_OF_MEDIA event ever arrives, unlike the
         * library Player, which sends them.
         */
        public void addPlayerListener(PlayerListener playerListener) {
        }

        public void removePlayerListener(PlayerListener playerListener) {
        }

        public Control[] getControls() {
            return new Control[] {this};
        }

        public Control getControl(String controlType) {
            if ("VolumeControl".equals(controlType) || "javax.microedition.media.control.VolumeControl".equals(controlType)) {
                return this;
            }
            return null;
        }

        public void setMute(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }
    }
}
