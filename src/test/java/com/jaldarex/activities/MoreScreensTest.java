/*
 * Tests the more-apps, tips and video screens by clicking each home button, starting the screen
 * from the intent it produced, and checking rows, taps and the intents that are shared or started.
 */
package com.jaldarex.activities;

import static com.jaldarex.Screens.home;
import static com.jaldarex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.DocumentInfo;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A 2000 dp tall screen, so all rows of each list are laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MoreScreensTest {

    private Activity_Main home;

    @Before
    public void startHome() {
        home = home();
    }

    /**
     * Fails unless the button started exactly the given screen, then runs that screen and returns
     * its list.
     */
    private static RecyclerView open(Activity_Main home, int button, Class<? extends Activity> screen) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent).findViewById(R.id.recycleview);
    }

    private static View row(RecyclerView recycler, int position) {
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void moreAppsListsAllNineteenWithAdRowsAndATapOpensThatAppsStorePage() {
        RecyclerView recycler = open(home, R.id.button_moreapps, Activity_MoreApps.class);
        Activity_MoreApps more = (Activity_MoreApps) recycler.getContext();
        // Nineteen apps with an ad after each three give 19 + 19 / 3 = 25 rows; the last app row,
        // at position 24, has no ad after it.
        assertEquals(19 + 6, recycler.getAdapter().getItemCount());
        int shown = 0;
        for (int position = 0; position < 25; position++) {
            TextView name = row(recycler, position).findViewById(R.id.tv_moreapps_name);
            // Ad rows sit at 3, 7, ..., 23 and hold no app name view.
            if (position % 4 == 3) {
                assertNull(name);
                continue;
            }
            assertEquals(more.appNames.get(shown), name.getText().toString());
            row(recycler, position).performClick();
            Intent store = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent opens a market details URI for the same app whose name the row
            // shows, taken from the screen's parallel packageNames list.
            assertEquals("market://details?id=" + more.packageNames.get(shown++), store.getDataString());
        }
    }

    @Test
    public void tipsListEveryTipAndShareItAsTextOrToWhatsApp() {
        RecyclerView recycler = open(home, R.id.button_tips, Activity_Tips.class);
        List<String> tips = Activity_Main.database.getTips();
        // The tips list has no ad rows, so its count equals the number of tips.
        assertEquals(tips.size(), recycler.getAdapter().getItemCount());
        View row = row(recycler, 1);
        assertEquals(tips.get(1), ((TextView) row.findViewById(R.id.tv_list_sub)).getText().toString());

        row.findViewById(R.id.imageView_ShareText).performClick();
        // Started intents are read from the application's shadow rather than from the tips
        // screen's shadow.
        Intent shared = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The plain-text share names no target package.
        assertNull(shared.getPackage());
        assertEquals(tips.get(1), shared.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.imageView_ShareWhatsapp).performClick();
        shared = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals("com.whatsapp", shared.getPackage());
        assertEquals(tips.get(1), shared.getStringExtra(Intent.EXTRA_TEXT));

        // From here on, Robolectric refuses intents that no installed activity can handle, so the
        // WhatsApp share fails and the screen must show the toast instead.
        shadowOf(home.getApplication()).checkActivities(true);
        row.findViewById(R.id.imageView_ShareWhatsapp).performClick();
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videosListTheExercisesAndATapPlaysThatRowsVideo() {
        RecyclerView recycler = open(home, R.id.button_videos, Activity_Videos.class);
        List<DocumentInfo> exercises = Activity_Main.database.getExercises();
        String[] ids = home.getResources().getStringArray(R.array.youtubeids);
        // The video list has no ad rows either.
        assertEquals(exercises.size(), recycler.getAdapter().getItemCount());
        View row = row(recycler, 2);
        assertEquals(exercises.get(2).getName(), ((TextView) row.findViewById(R.id.textView_ExerciseName)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.imageView_Exercise);
        assertEquals(R.drawable.burpeesburpees, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        row.performClick();
        Intent play = shadowOf(home.getApplication()).getNextStartedActivity();
        // The tapped row's index picks the id from the youtubeids array.
        assertEquals(ids[2], play.getStringExtra("YOUTUBEID"));
        Activity_Video video = start(Activity_Video.class, play);
        // Activity_Video sets a bare WebView as its content, so the WebView is the content frame's
        // first child.
        WebView web = (WebView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/" + ids[2], shadowOf(web).getLastLoadedUrl());
    }
}
