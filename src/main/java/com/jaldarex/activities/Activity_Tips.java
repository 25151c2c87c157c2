/*
 * Lists every tip from the shared calendar database in a one-column grid, under a toolbar whose
 * back arrow finishes the screen.
 */
package com.jaldarex.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TipsAdapter;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;

/**
 * Every tip of the database, each with its share buttons.
 */
public class Activity_Tips extends AppCompatActivity {

    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Plays the entering animation; onPause plays the reverse pair, so leaving the screen
        // looks mirrored.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        // Reuses the exercises layout, which supplies the navBar toolbar and the recycleview list
        // read below.
        setContentView(R.layout.activity_exercises);

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.home_tips));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler = findViewById(R.id.recycleview);
        recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // Activity_Main.database is static and is set in the home screen's onCreate, so this
        // screen expects the home screen to have run first in the process.
        recycler.setAdapter(new TipsAdapter(this, Activity_Main.database.getTips()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
