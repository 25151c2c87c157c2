/*
 * Lists every exercise from Activity_Main.database in one column. The ExerciseAdapter is not set
 * on the list directly but wrapped in a NativeAdAdapter, built from the fb_native unit string, the
 * native_exercise layout and an ad interval, so native ads appear among the exercise rows. Toolbar
 * navigation closes the screen.
 */
package com.jaldarex.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExerciseAdapter;
import app.nativeads.NativeAdAdapter;
import app.settings.DocumentInfo;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;

import java.util.List;

public class Activity_Exercises extends AppCompatActivity {

    RecyclerView recycler;

    List<DocumentInfo> exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_exercises);

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.home_exercises));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler = findViewById(R.id.recycleview);
        exercises = Activity_Main.database.getExercises();
        ExerciseAdapter levelAdapter = new ExerciseAdapter(this, exercises);
        
        NativeAdAdapter.Builder adLoader = NativeAdAdapter.Builder.create(getString(R.string.fb_native), levelAdapter);
        adLoader.setLayout(R.layout.native_exercise);
        adLoader.setAdInterval(2);
        NativeAdAdapter adapter = adLoader.build();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(layoutManager);
        // The list gets the ad-wrapping adapter, so row positions here include ad rows as well as
        // exercises.
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
