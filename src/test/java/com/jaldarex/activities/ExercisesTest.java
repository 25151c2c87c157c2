/*
 * Tests the exercise list screen, the single-exercise screen and the visit counting behind
 * interstitials, starting each screen from the intent the app itself fires.
 */
package com.jaldarex.activities;

import static com.jaldarex.Screens.home;
import static com.jaldarex.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.DocumentInfo;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;
import com.jaldarex.util.AdHelper;
import com.jaldarex.zcustom.JustifiedTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The h2000dp screen height keeps every row laid out, so findViewByPosition finds all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExercisesTest {

    private Activity_Main home;
    private DocumentInfo burpees;

    @Before
    public void startHome() {
        home = home();
        // Index 2 of the exercise list is burpees, which the single-screen tests open.
        burpees = Activity_Main.database.getExercises().get(2);
    }

    private Activity_ExerciseSingle openBurpees() {
        return start(Activity_ExerciseSingle.class, new Intent().putExtra("EXERCISEMODEL", burpees));
    }

    @Test
    public void listShowsEveryExerciseWithAnAdRowAfterEachTwoAndATapOpensThatExercise() {
        home.findViewById(R.id.button_exercises).performClick();
        // The click only records an intent on the home screen's shadow; the list screen is then
        // started from that intent by hand.
        Activity_Exercises list = start(Activity_Exercises.class, shadowOf(home).getNextStartedActivity());
        RecyclerView recycler = list.findViewById(R.id.recycleview);
        List<DocumentInfo> exercises = Activity_Main.database.getExercises();
        assertEquals(8, exercises.size());
        // Eight exercises with an ad after each two give 8 + 8 / 2 = 12 rows.
        assertEquals(12, recycler.getAdapter().getItemCount());
        int shown = 0;
        for (int position = 0; position < 12; position++) {
            View row = recycler.getLayoutManager().findViewByPosition(position);
            TextView name = row.findViewById(R.id.textView_ExerciseName);
            // Ad rows fall at positions 2, 5, 8 and 11, and have no exercise name view.
            if (position % 3 == 2) {
                assertNull(name);
                continue;
            }
            // Names are checked against the list in order and ad rows are skipped, so shown counts
            // only exercise rows.
            DocumentInfo exercise = exercises.get(shown++);
            assertEquals(exercise.getName(), name.getText().toString());
            // Clicking the row itself must open the single screen, carrying that exercise as
            // EXERCISEMODEL.
            row.performClick();
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(Activity_ExerciseSingle.class.getName(), opened.getComponent().getClassName());
            assertEquals(exercise.getName(), ((DocumentInfo) opened.getSerializableExtra("EXERCISEMODEL")).getName());
        }
    }

    @Test
    public void exerciseShowsItsImageAndJustifiedInstructionsAndLeavesWhenNoAdLoaded() {
        Activity_ExerciseSingle screen = openBurpees();
        ImageView image = screen.findViewById(R.id.imageView_exercise_single);
        // The image must come from the burpees drawable and the instructions from the burpees
        // string.
        assertEquals(R.drawable.burpees, shadowOf(image.getDrawable()).getCreatedFromResId());
        JustifiedTextView instructions = screen.findViewById(R.id.jtv_instructions);
        assertEquals(screen.getString(R.string.burpees), instructions.getText().toString());
        assertEquals(Layout.JUSTIFICATION_MODE_INTER_WORD, instructions.getJustificationMode());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_instructions).getVisibility());

        // A visit count that allows an interstitial, but the ad SDK loaded none.
        openBurpees();
        // Counting the opening at the start of the test and the one just above, this third visit
        // reaches AdHelper's threshold of three.
        openBurpees();
        assertTrue(AdHelper.shouldShowAd(screen, "exercisesinglead"));
        // Back must finish the screen at once, with no interstitial in between.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * Under the Japanese locale the plain TextView carries the instructions and the justified view
     * is hidden, the reverse of the default case.
     */
    @Test
    @Config(qualifiers = "ja")
    public void japaneseInstructionsArePlainText() {
        Activity_ExerciseSingle screen = openBurpees();
        TextView plain = screen.findViewById(R.id.tv_instructions);
        assertEquals(View.VISIBLE, plain.getVisibility());
        assertEquals(screen.getString(R.string.burpees), plain.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.jtv_instructions).getVisibility());
    }

    /**
     * Counts are kept per key, and a third visit reaches the threshold; a reset brings the key
     * back below it.
     */
    @Test
    public void adHelperAllowsAnAdFromTheThirdVisitOfAKeyUntilReset() {
        Context context = RuntimeEnvironment.getApplication();
        AdHelper.countVisit(context, "a");
        AdHelper.countVisit(context, "a");
        assertFalse(AdHelper.shouldShowAd(context, "a"));
        AdHelper.countVisit(context, "a");
        assertTrue(AdHelper.shouldShowAd(context, "a"));
        assertFalse(AdHelper.shouldShowAd(context, "b"));
        AdHelper.resetVisits(context, "a");
        assertFalse(AdHelper.shouldShowAd(context, "a"));
    }
}
