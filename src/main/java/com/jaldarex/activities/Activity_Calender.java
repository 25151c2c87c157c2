/*
 * Shows the workout days of one level in a single-column list under an adaptive banner ad. The
 * "LEVEL_ID" extra picks the source: 0 reads Activity_Main.database.getDays(), 1 to 3 read
 * levelDatabase through getDays, getDays2 and getDays3, and any other value also uses getDays3.
 * Tapping a day that is not a rest day starts Activity_Workouts with the level id and that day
 * object. The banner is built after the layout is set and destroyed with the screen.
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

import app.adapter.CalendarAdapter;
import app.settings.PlaybackSettings;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.Activity_Main;
import com.jaldarex.zcustom.RecyclerClickListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Activity_Calender extends AppCompatActivity {

    RecyclerView recycler;
    /**
     * Defaults to 0, which also applies when the extra is missing; the same value chooses the data
     * source, goes to the adapter and is passed on to Activity_Workouts.
     */
    int levelId = 0;
    /**
     * The adapter and the tap handler share this list, and a tapped position is used as a direct
     * index into it, so rows must map one to one onto list entries.
     */
    List<PlaybackSettings> calendarDays;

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
        // Turns the screen width from pixels into density-independent units for the adaptive
        // banner; for example 1080 px at density 3.0 gives 360, and the cast drops any fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        // The size is set on the AdView before loadAd, which needs both the size and the unit id
        // in place.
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

        recycler = findViewById(R.id.recycleview);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(layoutManager);

        Intent intent = getIntent();
        levelId = intent.getIntExtra("LEVEL_ID", 0);

        if (levelId == 0) {
            calendarDays = Activity_Main.database.getDays();
        } else if (levelId == 1) {
            calendarDays = Activity_Main.levelDatabase.getDays();
        } else if (levelId == 2) {
            calendarDays = Activity_Main.levelDatabase.getDays2();
        } else {
            calendarDays = Activity_Main.levelDatabase.getDays3();
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CalendarAdapter levelAdapter = new CalendarAdapter(this, calendarDays,levelId);
        recycler.setAdapter(levelAdapter);

        recycler.addOnItemTouchListener(new RecyclerClickListener(Activity_Calender.this, recycler, new RecyclerClickListener.ClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // Rest days do not respond to taps; only days that are not rest days open the workout
                // screen.
                if (!calendarDays.get(position).isRestDay()) {
                    Intent intent = new Intent(Activity_Calender.this, Activity_Workouts.class);
                    intent.putExtra("LEVEL_ID", levelId);
                    // The whole day object is sent as an extra, so its type has to be one an
                    // Intent can carry.
                    intent.putExtra("CALENDER", calendarDays.get(position));
                    startActivity(intent);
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
