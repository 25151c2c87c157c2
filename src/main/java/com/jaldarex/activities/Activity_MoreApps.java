/*
 * Lists other apps, each with a display name, a package name and an icon, in a single-column list
 * where the MoreAppsAdapter is wrapped in a NativeAdAdapter that mixes in native ads. An
 * interstitial starts loading on create; back presses and toolbar navigation show it if one has
 * loaded and finish when it is dismissed, or finish at once otherwise. The lists are filled before
 * the adapter is built, and adapter setup runs inside a try block that only logs failures.
 */
package com.jaldarex.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MoreAppsAdapter;
import app.nativeads.NativeAdAdapter;

import com.jaldarex.cardioworkout.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class Activity_MoreApps extends AppCompatActivity {

    RecyclerView recycler;

    /**
     * appNames, packageNames and iconIds are parallel: index i in each describes the same app, so
     * every list holds 19 entries in the same order, and an app is added or removed by changing
     * all three at the same index.
     */
    List<String> appNames;
    List<String> packageNames;
    List<Integer> iconIds;

    // Google Interstitial
    InterstitialAd interstitialAd;

    /**
     * Replaces all three lists with new ones on each call, so calling it again does not append
     * duplicates. Some names are literals and others come from string resources.
     */
    private void populateApps() {

        appNames = new ArrayList<>();
        packageNames = new ArrayList<>();
        iconIds = new ArrayList<>();

        appNames.add("Yoga Workout - Meditation");
        appNames.add("Lose Belly Fat in 30 Days");
        appNames.add("Office Workout Exercises");
        appNames.add("Abs Workout - 6 Pack");
        appNames.add("Drink Water Tracker, Reminder");
        appNames.add("Full body - All Workouts");
        appNames.add(getString(R.string.app_name_plank));
        appNames.add("4 Min Fat Burn");
        appNames.add(getString(R.string.app_name_seven));
        appNames.add("Squats Challenge");
        appNames.add(getString(R.string.app_name_cardio));
        appNames.add(getString(R.string.app_name_pushups));
        appNames.add(getString(R.string.app_name_abs));
        appNames.add(getString(R.string.app_name_butt));
        appNames.add(getString(R.string.app_name_biceps));
        appNames.add(getString(R.string.app_name_shoulder));
        appNames.add(getString(R.string.app_name_back));
        appNames.add(getString(R.string.app_name_chest));
        appNames.add(getString(R.string.app_name_legs));

        packageNames.add("com.acmegym.yoga.health");
        packageNames.add("acmegym.flatstomach");
        packageNames.add("acmegym.officeworkout");
        packageNames.add("acmegym.absworkout");
        packageNames.add("com.acmegymsoft.watertracker.reminder");
        packageNames.add("com.zetamobile.fullbodyworkout");
        packageNames.add("com.samplefit.fiveminplank");
        packageNames.add("com.samplefit.fourminfatburn");
        packageNames.add("com.samplefit.sevenminhiit");
        packageNames.add("com.samplefit.squatschallenge");
        packageNames.add("com.samplefit.cardioworkout");
        packageNames.add("com.samplefit.pushupsworkout");
        packageNames.add("com.samplefit.absworkout");
        packageNames.add("com.samplefit.buttworkout");
        packageNames.add("com.samplefit.bicepsworkout");
        packageNames.add("com.samplefit.shouldersworkout");
        packageNames.add("com.samplefit.backworkout");
        packageNames.add("com.samplefit.chestworkout");
        packageNames.add("com.samplefit.legsworkout");

        iconIds.add(R.drawable.img_yoga);
        iconIds.add(R.drawable.loosebellyfat);
        iconIds.add(R.drawable.officeworkout);
        iconIds.add(R.drawable.abs_newapp);
        iconIds.add(R.drawable.watertracker);
        iconIds.add(R.drawable.img_fbw);
        iconIds.add(R.drawable.img_plank);
        iconIds.add(R.drawable.img_four);
        iconIds.add(R.drawable.img_seven);
        iconIds.add(R.drawable.img_squat);
        iconIds.add(R.drawable.img_cardio);
        iconIds.add(R.drawable.img_pushups);
        iconIds.add(R.drawable.img_abs);
        iconIds.add(R.drawable.img_butt);
        iconIds.add(R.drawable.img_biceps);
        iconIds.add(R.drawable.img_shoulders);
        iconIds.add(R.drawable.img_back);
        iconIds.add(R.drawable.img_chest);
        iconIds.add(R.drawable.img_legs);
    }

    /**
     * Loading runs asynchronously; interstitialAd stays null until onAdLoaded fires, and after a
     * failed load it stays null so leaving the screen just finishes it.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.ad_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Unlike the single-exercise screen, no visit count gates the ad here: any loaded ad is shown
     * when the user leaves.
     */
    private void showInterstitialThenFinish() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Finishing waits until the ad is closed, so the user returns to the previous
                    // screen rather than to this one.
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad is on screen means a second exit finishes
                    // at once instead of showing the same ad again.
                    interstitialAd = null;
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling is replaced; the screen closes only through the finish calls in
        // showInterstitialThenFinish.
        showInterstitialThenFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_moreapps);

        loadInterstitialAd();

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialThenFinish();
            }
        });

        toolbar.setTitle(getString(R.string.moreapps));

        // Must run before the adapter is built, since the adapter receives these lists and they
        // are null until this call.
        populateApps();

        // Any exception while building the adapters is only logged; the screen stays open with
        // whatever state the list reached, possibly without an adapter.
        try {

            recycler = findViewById(R.id.recycleview);
            MoreAppsAdapter mapsAdapter = new MoreAppsAdapter(this, appNames, packageNames, iconIds);
            NativeAdAdapter.Builder adLoader = NativeAdAdapter.Builder.create(getString(R.string.fb_native), mapsAdapter);
            adLoader.setAdInterval(3);
            adLoader.setLayout(R.layout.native_moreapp);
            NativeAdAdapter adapter = adLoader.build();

            GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            recycler.setLayoutManager(layoutManager);
            // The list gets the ad-wrapping adapter, so row positions include ad rows as well as
            // app entries.
            recycler.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("ERROE", e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }
}
