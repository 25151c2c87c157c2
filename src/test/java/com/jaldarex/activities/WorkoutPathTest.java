/*
 * Robolectric tests walk the app's workout path from the level list through a level's calendar and
 * a day's exercise list into a timed session, checking the extras each screen hands to the next.
 * The session is driven by clicks and by advancing the paused main looper's clock, with a bell
 * expected from the sound pool each time a timer ends. A test then reads the done flags in the
 * four day lists held by Activity_Main's static databases, and calendar rows are read back for
 * ticks, rest days and comments. Before each test the home screen is built first.
 */
package com.jaldarex.activities;

import static com.jaldarex.Screens.home;
import static com.jaldarex.Screens.start;
import static com.jaldarex.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CalendarAdapter;
import app.settings.PageProgress;
import app.settings.PlaybackSettings;
import app.sound.SoundManager;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/**
 * The tall screen qualifier gives the RecyclerView room to lay out more rows, since
 * findViewByPosition returns null for any row that is not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WorkoutPathTest {

    private Activity_Main home;

    @Before
    public void startHome() {
        home = home();
    }

    /**
     * Maps a level to its day list: 0 to database.getDays(), 1 to levelDatabase.getDays(), 2 to
     * getDays2(), and 3 or any other value to getDays3().
     */
    private static List<PlaybackSettings> days(int level) {
        return level == 0 ? Activity_Main.database.getDays() : level == 1 ? Activity_Main.levelDatabase.getDays()
                : level == 2 ? Activity_Main.levelDatabase.getDays2() : Activity_Main.levelDatabase.getDays3();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so every call checks a
     * fresh start; if nothing was started the intent is null and getComponent throws.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The row is looked up among laid-out views, so a position that has not been laid out yields
     * null.
     */
    private static View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycleview);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static void runOut(SoundPool pool, long seconds) {
        // Idling the looper for this span runs every delayed post that falls due within it, which
        // is what lets a timer finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertTrue("the bell rings", shadowOf(pool).wasResourcePlayed(R.raw.bell));
        // The record of plays is cleared so that the next check sees only a bell rung after this
        // point.
        shadowOf(pool).clearPlayed();
    }

    /** Four exercises, each with its instructions and timer, then the rests between them. */
    private void runSession(Activity_WorkoutSingle session) throws Exception {
        List<PageProgress> items = session.workoutItems;
        // The pool is private to the SoundManager singleton, so it is read through reflection.
        Field poolField = SoundManager.class.getDeclaredField("pool");
        poolField.setAccessible(true);
        SoundPool pool = (SoundPool) poolField.get(SoundManager.getInstance());
        // Reports a successful load of the bell to the pool's load-complete listener before any
        // timer runs.
        shadowOf(pool).notifyResourceLoaded(R.raw.bell, true);
        View button = session.findViewById(R.id.button_workoutnow);
        TextView title = session.findViewById(R.id.tv_workoutnownameandsize);
        // The loop covers four exercises; the first click of each pass shows exercise i, and its
        // title ends with that item's title.
        for (int i = 0; i < 4; i++) {
            button.performClick();
            assertTrue(title.getText().toString().endsWith(items.get(i).getTitle()));
            // Only the first exercise checks the video button, which should open Activity_Video
            // with the first entry of the youtubeids array.
            if (i == 0) {
                session.findViewById(R.id.fab_video).performClick();
                assertEquals(session.getResources().getStringArray(R.array.youtubeids)[0],
                        next(session, Activity_Video.class).getStringExtra("YOUTUBEID"));
            }
            session.findViewById(R.id.fab_instructions).performClick();
            String imageName = Activity_Main.database.getExerciseImageName(items.get(i).getExerciseId());
            // The expected instruction text is the string resource named by the exercise's image
            // name, found through getIdentifier.
            assertEquals(session.getString(session.getResources().getIdentifier(imageName, "string", session.getPackageName())),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            button.performClick();
            // The second click starts the timer; one second beyond the item's length makes sure it
            // runs out.
            runOut(pool, items.get(i).getSeconds() + 1);
            assertEquals(session.getString(i < 3 ? R.string.workout_next : R.string.workout_finish),
                    ((TextView) button).getText().toString());
            // After exercises 0 to 2 the next click starts a rest, which must run out within 61
            // seconds; the fourth pass skips the rest.
            if (i < 3) {
                button.performClick();
                assertEquals(session.getString(R.string.workout_rest), title.getText().toString());
                runOut(pool, 61);
            }
        }
        // This click on the finish button should bring up the dialog that the test then reads.
        button.performClick();
    }

    @Test
    public void eachLevelLeadsThroughADayAndItsSessionToATickedDay() throws Exception {
        // Progress stays in the static databases across iterations, so each level runs on top of
        // the ticks left by the levels before it.
        for (int level = 0; level < 4; level++) {
            Activity_Levels levels = start(Activity_Levels.class, new Intent());
            tap((RecyclerView) levels.findViewById(R.id.recycleview), level);
            Intent toCalendar = next(levels, Activity_Calender.class);
            assertEquals(level, toCalendar.getIntExtra("LEVEL_ID", -1));

            Activity_Calender calendar = start(Activity_Calender.class, toCalendar);
            // Position 1 is day 2, as the CALENDER extra's getDay confirms.
            tap((RecyclerView) calendar.findViewById(R.id.recycleview), 1);
            Intent toDay = next(calendar, Activity_Workouts.class);
            assertEquals(level, toDay.getIntExtra("LEVEL_ID", -1));
            assertEquals(2, ((PlaybackSettings) toDay.getSerializableExtra("CALENDER")).getDay());

            Activity_Workouts day = start(Activity_Workouts.class, toDay);
            RecyclerView exercises = day.findViewById(R.id.recycleview);
            // Levels 0 and 1 list four exercises, and levels 2 and 3 list five.
            assertEquals(level < 2 ? 4 : 5, exercises.getAdapter().getItemCount());
            for (int i = 0; i < exercises.getAdapter().getItemCount(); i++) {
                PageProgress item = day.exercises.get(i);
                // A timed item shows its seconds followed by the time label, while any other item
                // shows its reps followed by the reps label.
                assertEquals(item.isTimed() ? item.getSeconds() + " " + day.getString(R.string.workout_time)
                                : item.getReps() + " " + day.getString(R.string.workout_reps),
                        ((TextView) row(day, i).findViewById(R.id.txtExreps)).getText().toString());
            }
            day.findViewById(R.id.button_startworkout).performClick();
            Intent toSession = next(day, Activity_WorkoutSingle.class);
            assertEquals(level, toSession.getIntExtra("LEVEL_ID", -1));
            assertEquals(2, toSession.getIntExtra("WORKOUTDAY", -1));

            Activity_WorkoutSingle session = start(Activity_WorkoutSingle.class, toSession);
            assertEquals(session.getString(R.string.calender_day) + " 2",
                    ((Toolbar) session.findViewById(R.id.navBar)).getTitle().toString());
            runSession(session);
            AlertDialog finish = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(session.getString(R.string.calender_day) + " 2", shadowOf(finish).getTitle().toString());
            // Even levels (0 and 2) press the positive button, which shares; odd levels press the
            // negative one.
            boolean share = level % 2 == 0;
            finish.getButton(share ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            // Idling runs any work the button click posted, so the next started activity is in
            // place.
            shadowOf(Looper.getMainLooper()).idle();
            Intent after = shadowOf(session).getNextStartedActivity();
            if (share) {
                // The shared intent wraps the one carrying the text, which must mention day 2 as "
                // 2 ".
                Intent progress = after.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(progress.getStringExtra(Intent.EXTRA_TEXT).contains(" 2 "));
            } else {
                assertEquals(Activity_Main.class.getName(), after.getComponent().getClassName());
                assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, after.getFlags());
            }
            for (int other = 0; other < 4; other++) {
                // Day 2 is index 1; at level 1, for example, the lists for levels 0 and 1 are done
                // while those for 2 and 3 are not yet.
                assertEquals(other <= level, days(other).get(1).isDone());
            }

            // A new calendar built from the same intent has to show the tick from stored progress.
            CheckBox ticked = row(start(Activity_Calender.class, toCalendar), 1).findViewById(R.id.cb_daystatus);
            assertTrue(ticked.isChecked());
            assertEquals(View.VISIBLE, ticked.getVisibility());
        }
    }

    @Test
    public void eachLevelsCalendarShowsItsOwnRestDaysWhichIgnoreTaps() {
        for (int level = 0; level < 4; level++) {
            // Day level + 4 is the rest day: day 4 at position 3 for level 0, up to day 7 at
            // position 6 for level 3.
            int restDay = level + 4;
            Activity_Calender calendar = start(Activity_Calender.class, new Intent().putExtra("LEVEL_ID", level));
            RecyclerView recycler = calendar.findViewById(R.id.recycleview);
            assertEquals(30, recycler.getAdapter().getItemCount());
            for (int position = 0; position < restDay; position++) {
                boolean rest = position == restDay - 1;
                View row = row(calendar, position);
                assertEquals(rest ? View.VISIBLE : View.GONE, row.findViewById(R.id.rl_Restday).getVisibility());
                assertEquals(rest ? View.GONE : View.VISIBLE, row.findViewById(R.id.rl_Normalday).getVisibility());
            }
            // Tapping the rest day must start nothing, and day 1's box stays unticked.
            tap(recycler, restDay - 1);
            assertNull(shadowOf(calendar).getNextStartedActivity());
            assertFalse(((CheckBox) row(calendar, 0).findViewById(R.id.cb_daystatus)).isChecked());
        }
    }

    @Test
    public void calendarCommentsFollowTheDayNumbersTier() {
        Activity_Calender calendar = start(Activity_Calender.class, new Intent().putExtra("LEVEL_ID", 3));
        // Days 6 and 8 lie on either side of level 3's rest day 7, while the pairs 15/16 and 23/24
        // each straddle a change of tier.
        int[] days = {6, 8, 15, 16, 23, 24};
        int[] tiers = {R.string.calender_comment_beginner, R.string.calender_comment_intermediate,
                R.string.calender_comment_intermediate, R.string.calender_comment_advanced,
                R.string.calender_comment_advanced, R.string.calender_comment_expert};
        RecyclerView recycler = calendar.findViewById(R.id.recycleview);
        CalendarAdapter adapter = (CalendarAdapter) recycler.getAdapter();
        for (int i = 0; i < days.length; i++) {
            CalendarAdapter.CalendarViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
            // A day number maps to adapter position day minus 1.
            adapter.onBindViewHolder(holder, days[i] - 1);
            TextView comment = holder.itemView.findViewById(R.id.tv_daycomment);
            assertEquals(calendar.getString(tiers[i]), comment.getText().toString());
        }
    }
}
