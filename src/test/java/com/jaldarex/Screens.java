/*
 * Test helpers that start activities through Robolectric's full lifecycle and send real touch
 * events to lists.
 */
package com.jaldarex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarex.home.Activity_Main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the app does, and taps list rows as a finger would. */
public final class Screens {

    /** Starts the home screen from the launcher intent, which opens both databases. */
    public static Activity_Main home() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Activity_Main.class, launcher).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void tap(RecyclerView recycler, int position) {
        View row = recycler.getLayoutManager().findViewByPosition(position);
        // Row edges are in the RecyclerView's coordinates, so this is the row's centre as the list
        // sees it. The row must already be laid out, or findViewByPosition returns null.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift follows the press by 50 ms, well under the long-press timeout, so the gesture
        // counts as a tap.
        recycler.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
