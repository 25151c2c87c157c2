/*
 * Shows the four workout levels in a single-column list under an adaptive banner ad. Each row
 * pairs a key from levelKeys with a resource comment at the same index. Tapping row 0, 1 or 2
 * opens Activity_Calender with that index as "LEVEL_ID", and any other position opens it with 3.
 * The banner is built after the layout is set and destroyed with the screen.
 */
package com.jaldarex.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LevelAdapter;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.WorkoutApp;
import com.jaldarex.zcustom.RecyclerClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Activity_Levels extends AppCompatActivity {

    RecyclerView recycler;
    /**
     * Parallel to levelComments: the same index describes the same level, and that index is also
     * the level id sent on a tap.
     */
    String[] levelKeys = {"level_1", "level_2", "level_3", "level_4"};
    /**
     * Read from the application context because field initializers run while the activity is
     * constructed, before its own context is attached; WorkoutApp's context must therefore already
     * exist.
     */
    String[] levelComments = {
            (WorkoutApp.getAppContext().getResources().getString(R.string.calender_comment_beginner)),
            (WorkoutApp.getAppContext().getResources().getString(R.string.calender_comment_intermediate)),
            (WorkoutApp.getAppContext().getResources().getString(R.string.calender_comment_advanced)),
            (WorkoutApp.getAppContext().getResources().getString(R.string.calender_comment_expert))
    };

    // Banner ad
    private FrameLayout adContainer;
    private AdView adView;

    @SuppressLint("MissingPermission")
    private void setupBannerAd() {
        adContainer = findViewById(R.id.adViewExercises);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_banner));
        adContainer.addView(adView);
        loadBannerAd();
    }

    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Turns the screen width from pixels into density-independent units; for example 1080 px
        // at density 3.0 gives 360, with any fraction dropped.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Activity_Calender reads this value, taking 0 from the main database and 1 to 3 from the
     * level database.
     */
    private void openCalendar(int lvl) {
        Intent intent = new Intent(Activity_Levels.this, Activity_Calender.class);
        intent.putExtra("LEVEL_ID", lvl);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_levels);

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.home_calender));

        setupBannerAd();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recycler = findViewById(R.id.recycleview);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(layoutManager);
        LevelAdapter levelAdapter = new LevelAdapter(this, levelKeys, levelComments);
        recycler.setAdapter(levelAdapter);

        recycler.addOnItemTouchListener(new RecyclerClickListener(Activity_Levels.this, recycler, new RecyclerClickListener.ClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // There are four rows, so positions 0 to 3 map one to one onto level ids, and the
                // final branch covers position 3.
                if (position == 0) {
                    openCalendar(0);

                } else if (position == 1) {
                    openCalendar(1);

                } else if (position == 2) {
                    openCalendar(2);

                } else {
                    openCalendar(3);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed with the screen, so it keeps neither the screen nor its ad alive.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
