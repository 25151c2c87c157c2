/*
 * Tests check that the launcher intent resolves to Activity_Main and that building it fills both
 * static databases with the expected counts. They also check that each home button starts its own
 * screen and that each screen builds from the intent it was given. A second test confirms that a
 * day flag written through levelDatabase is still set after Activity_Main is built again.
 */
package com.jaldarex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;


import com.jaldarex.activities.Activity_Exercises;
import com.jaldarex.activities.Activity_Levels;
import com.jaldarex.activities.Activity_MoreApps;
import com.jaldarex.activities.Activity_Tips;
import com.jaldarex.activities.Activity_Videos;
import com.jaldarex.cardioworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity_MainTest {

    @Test
    public void launcherStartsHomeWithBothDatabasesAndEachEntryOpensItsScreen() {
        WorkoutApp app = (WorkoutApp) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ResolveInfo resolved = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(Activity_Main.class.getName(), resolved.activityInfo.name);

        // setup takes the activity through create, start and resume, after which the static
        // databases are read.
        Activity_Main home = Robolectric.buildActivity(Activity_Main.class, launcher).setup().get();
        // Eight exercises and eight tips are expected, 30 days in both the base list and the third
        // level list, and at least four details for entry 1.
        assertEquals(8, Activity_Main.database.getExercises().size());
        assertEquals(8, Activity_Main.database.getTips().size());
        assertEquals(30, Activity_Main.database.getDays().size());
        assertEquals(30, Activity_Main.levelDatabase.getDays3().size());
        assertTrue(Activity_Main.levelDatabase.getExerciseDetails2(1).size() >= 4);

        int[] buttons = {R.id.button_calender, R.id.button_exercises, R.id.button_tips, R.id.button_videos, R.id.button_moreapps};
        Class<?>[] screens = {Activity_Levels.class, Activity_Exercises.class, Activity_Tips.class, Activity_Videos.class, Activity_MoreApps.class};
        // The two arrays pair up by index, so each button's started intent is checked against its
        // screen and then used to build that screen, where a failure while it is set up fails the
        // test.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup();
        }
    }

    @Test
    public void aRestartKeepsTheProgressInTheCopiedDatabases() {
        Robolectric.buildActivity(Activity_Main.class).setup();
        assertTrue(Activity_Main.levelDatabase.updateDayStatus3(1, 30));
        Robolectric.buildActivity(Activity_Main.class).setup();
        // Index 29 is the 30th entry, matching the 30 passed to updateDayStatus3 before the second
        // build.
        assertTrue(Activity_Main.levelDatabase.getDays3().get(29).isDone());
        // The same entry in the second list stays not done, so the write reached only the third
        // list.
        assertFalse(Activity_Main.levelDatabase.getDays2().get(29).isDone());
    }
}
