/*
 * Plays short sound effects through one SoundPool held by a singleton. Callers run init, then
 * setSoundIds and load, then play with a resource id. load maps each resource id to a slot that
 * holds the pool's sample id and a ready flag, and the load listener sets that flag. play sounds
 * only when enabled and the slot is ready.
 */
package app.sound;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class SoundManager {

    /**
     * Pairs a pool sample id with whether its load succeeded; sample id 0 means none assigned yet.
     */
    private class StreamSlot {

        private int streamId;
        private boolean ready;

        public StreamSlot(int streamId, boolean ready) {
            this.ready = ready;
            this.streamId = streamId;
        }

        public int getStreamId() {
            return streamId;
        }

        public boolean isReady() {
            return ready;
        }

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public void setStreamId(int streamId) {
            this.streamId = streamId;
        }
    }

    private static SoundManager instance;

    private SoundPool pool;
    private List<Integer> soundIds;
    /**
     * Keyed by resource id; each slot's streamId holds the sample id returned by pool.load.
     */
    private HashMap<Integer, StreamSlot> streams;
    private boolean enabled;

    public static void init() {
        if (instance == null) {
            instance = new SoundManager();
        }
    }

    /**
     * Linear search by sample id, because the map is keyed by resource id; gives null when no slot
     * matches.
     */
    private StreamSlot findStream(int streamId) {
        Iterator<Map.Entry<Integer, StreamSlot>> iterator =
                streams.entrySet().iterator();
        while (iterator.hasNext()) {
            Entry<Integer, StreamSlot> next = iterator.next();
            if (next.getValue().getStreamId() == streamId) {
                return next.getValue();
            }
        }
        return null;
    }


    public static synchronized SoundManager getInstance() {
        return instance;
    }

    /**
     * Largest sample id among the slots, or 0 when the map is empty.
     */
    private int findMaxStreamId() {
        Iterator<Map.Entry<Integer, StreamSlot>> iterator =
                streams.entrySet().iterator();
        int max = 0;
        while (iterator.hasNext()) {
            Entry<Integer, StreamSlot> next = iterator.next();
            if (next.getValue().getStreamId() > max)
                max = next.getValue().getStreamId();
        }
        return max;
    }

    /**
     * Throws when no ids are set. Otherwise it replaces any earlier pool and slot map and starts
     * loading, which runs asynchronously, so it returns before the sounds are ready.
     */
    public void load(Activity activity, final SoundLoadCallback callback) throws Exception {

        if (soundIds == null || soundIds.size() == 0) {
            throw new Exception("Sounds not set");
        }

        // A pool from an earlier load is released before it is replaced.
        if (pool != null)
            pool.release();
        // Up to 10 streams can play at once on the music stream.
        pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);

        pool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId,
                                       int status) {

                StreamSlot slot = findStream(sampleId);
                if (slot != null) {
                    // Status 0 means success; a failed load leaves the slot not ready, so play
                    // skips it.
                    slot.setReady(status == 0);
                }
                // The callback runs for the sample with the largest id; with samples 1, 2 and 3 it
                // runs when sample 3 reports, whatever its status.
                if (sampleId == findMaxStreamId()) {
                    callback.onLoaded();
                }

            }
        });

        int count = soundIds.size();
        // Duplicate resource ids collapse into one slot, since the map keys them.
        streams = new HashMap<Integer, StreamSlot>();

        for (int i = 0; i < count; i++) {
            streams.put(soundIds.get(i), new StreamSlot(0, false));
        }
        // Priorities passed to load count up from 1 in HashMap iteration order, not in list order.
        int index = 0;
        Iterator<Map.Entry<Integer, StreamSlot>> iterator = streams.entrySet()
                .iterator();
        while (iterator.hasNext()) {
            Entry<Integer, StreamSlot> next = iterator.next();
            next.getValue().setStreamId(
                    pool.load(activity, next.getKey(), ++index));
        }

    }

    public boolean isEnabled() {
        return enabled;
    }

    public void play(int id) {

        if (isEnabled()) {
            StreamSlot slot = streams.get(id);
            // A zero sample id or a pending or failed load makes play do nothing.
            if (slot.getStreamId() > 0 && slot.isReady())
                pool.play(slot.getStreamId(), 0.99f, 0.99f, 1, 0, 1.0f);
        }

    }

    /**
     * The slot map is kept, so load must run again before sounds can play.
     */
    public void release() {
        if (pool != null)
            pool.release();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSoundIds(List<Integer> soundIds) {
        this.soundIds = soundIds;
    }

}
