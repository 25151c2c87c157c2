/*
 * Creates and opens both databases in onCreate and publishes them through static fields that the
 * other screens read, then wires each home button to start its screen.
 */
package com.jaldarex.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.db.CardioCalendarDatabase;
import app.db.CardioLevelsDatabase;

import com.jaldarex.activities.Activity_Exercises;
import com.jaldarex.activities.Activity_Levels;
import com.jaldarex.activities.Activity_MoreApps;
import com.jaldarex.activities.Activity_Tips;
import com.jaldarex.activities.Activity_Videos;
import com.jaldarex.cardioworkout.R;

/**
 * The home screen: it copies both asset databases on first start, opens them for every other
 * screen, and leads to each part of the app.
 */
public class Activity_Main extends AppCompatActivity {

    /**
     * Static so that any screen can reach it; each onCreate of this activity replaces both fields
     * with new instances.
     */
    public static CardioCalendarDatabase database;
    public static CardioLevelsDatabase levelDatabase;

    /**
     * Each click starts the given screen with an explicit intent that carries no extras.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Main.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        database = new CardioCalendarDatabase(this);
        // For each database, preparing comes before opening, and both are ready before any button
        // can start a screen that reads them.
        database.prepareDatabase();
        database.openDatabase();
        levelDatabase = new CardioLevelsDatabase(this);
        levelDatabase.prepareDatabase();
        levelDatabase.openDatabase();

        openOnClick(R.id.button_calender, Activity_Levels.class);
        openOnClick(R.id.button_exercises, Activity_Exercises.class);
        openOnClick(R.id.button_tips, Activity_Tips.class);
        openOnClick(R.id.button_videos, Activity_Videos.class);
        openOnClick(R.id.button_moreapps, Activity_MoreApps.class);
    }
}
