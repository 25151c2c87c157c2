/*
 * Drives SoundManager against Robolectric's SoundPool shadow. A sound requested before its load
 * completes, or while sound is disabled, must not play, and the load callback must fire once the
 * pool reports the only sound loaded.
 */
package app.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;

import com.jaldarex.cardioworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void aSoundPlaysOnlyOnceLoadedAndWhileEnabled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SoundManager.init();
        SoundManager sound = SoundManager.getInstance();
        sound.setSoundIds(new ArrayList<Integer>());
        // With no ids to load, load must throw instead of returning.
        assertThrows(Exception.class, () -> sound.load(activity, () -> { }));

        boolean[] loaded = {false};
        sound.setSoundIds(Collections.singletonList(R.raw.bell));
        sound.load(activity, () -> loaded[0] = true);
        sound.setEnabled(true);
        // The pool is private, so reflection reads it to reach its shadow and fake the end of
        // loading.
        Field poolField = SoundManager.class.getDeclaredField("pool");
        poolField.setAccessible(true);
        SoundPool pool = (SoundPool) poolField.get(sound);

        sound.play(R.raw.bell);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.bell));
        // Simulates the pool finishing the bell, the last and only sound, which must call the
        // callback.
        shadowOf(pool).notifyResourceLoaded(R.raw.bell, true);
        assertTrue(loaded[0]);
        sound.setEnabled(false);
        sound.play(R.raw.bell);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.bell));
        sound.setEnabled(true);
        sound.play(R.raw.bell);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.bell));
    }
}
