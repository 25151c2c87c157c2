package app.settings;

import java.io.Serializable;

public class PlaybackSettings implements Serializable {

    boolean muted;
    int level;
    boolean loop;

    public boolean isMuted() {
        return muted;
    }

    public int getLevel() {
        return level;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLabel(String label) {

    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTitle(String title) {

    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
