/*
 * Shows one calendar day's exercises for the chosen level and starts that day's workout session.
 * The level id and the serialized day come in through the intent. The level picks which table the
 * exercise rows come from, while image names always come from the base database by exercise id.
 * The start button forwards the level and the day number, not the day object.
 */
package com.jaldarex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DayAdapter;
import app.settings.PageProgress;
import app.settings.PlaybackSettings;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;

import java.util.List;

/**
 * One calendar day: its exercises, and the button that starts the workout session of that day.
 */
public class Activity_Workouts extends AppCompatActivity {

    RecyclerView recycler;
    int levelId;
    PlaybackSettings day;
    List<PageProgress> exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_workouts);

        // A missing LEVEL_ID reads as 0, the base plan.
        levelId = getIntent().getIntExtra("LEVEL_ID", 0);
        // CALENDER must be present, because the toolbar title and the table lookups dereference it
        // right away.
        day = (PlaybackSettings) getIntent().getSerializableExtra("CALENDER");

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.calender_day) + " " + day.getDay());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same tables as the session reads: the base plan, then levels 1 to 3.
        if (levelId == 0) {
            exercises = Activity_Main.database.getExerciseDetails(day.getDay());
        } else if (levelId == 1) {
            exercises = Activity_Main.levelDatabase.getExerciseDetails(day.getDay());
        } else if (levelId == 2) {
            exercises = Activity_Main.levelDatabase.getExerciseDetails2(day.getDay());
        } else {
            // Any level id other than 0, 1 or 2, negatives included, falls through to the third
            // level table.
            exercises = Activity_Main.levelDatabase.getExerciseDetails3(day.getDay());
        }
        // Holds one image name per listed exercise, in list order, resolved through the base
        // database even when the rows came from a level table.
        String[] imageNames = new String[exercises.size()];
        for (int i = 0; i < imageNames.length; i++) {
            imageNames[i] = Activity_Main.database.getExerciseImageName(exercises.get(i).getExerciseId());
        }

        recycler = findViewById(R.id.recycleview);
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        recycler.setAdapter(new DayAdapter(this, exercises, imageNames));

        findViewById(R.id.button_startworkout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Workouts.this, Activity_WorkoutSingle.class);
                intent.putExtra("LEVEL_ID", levelId);
                // Only the day number is sent, not the PlaybackSettings object read from CALENDER.
                intent.putExtra("WORKOUTDAY", day.getDay());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
