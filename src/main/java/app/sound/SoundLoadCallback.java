package app.sound;

/** Told by SoundManager once its last sound has loaded. */
public interface SoundLoadCallback {
    /**
     * Called after the last sound reports loaded, not after each sound.
     */
    void onLoaded();
}
