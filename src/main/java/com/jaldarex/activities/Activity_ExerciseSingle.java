/*
 * Shows one exercise passed as a serialized DocumentInfo under "EXERCISEMODEL": its name becomes
 * the toolbar title, and its image name is used to find both the instruction string and the image
 * drawable by resource name. An interstitial starts loading on create. Back presses and toolbar
 * navigation both go through showInterstitialThenFinish, which shows the ad only when
 * AdHelper.shouldShowAd allows the "exercisesinglead" placement and an ad has loaded. Each
 * creation counts a visit for that placement, and dismissing the ad resets the count.
 */
package com.jaldarex.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.settings.DocumentInfo;

import com.jaldarex.cardioworkout.R;
import com.jaldarex.home.WorkoutApp;
import com.jaldarex.util.AdHelper;
import com.jaldarex.zcustom.JustifiedTextView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

public class Activity_ExerciseSingle extends AppCompatActivity {

    DocumentInfo exerciseModel;
    ImageView exerciseImage;
    TextView instructionsText;
    JustifiedTextView instructionsView;

    // Google Interstitial
    InterstitialAd interstitialAd;

    /**
     * Resolves the drawable through the application context, so it works without an activity;
     * getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawableByName(String resourceName) {
        Context context = WorkoutApp.getAppContext();
        int imageId = context.getResources().getIdentifier(resourceName, "drawable", WorkoutApp.getAppContext().getPackageName());
        return context.getResources().getDrawable(imageId);
    }

    /**
     * Same lookup for the string type; a missing name gives id 0, and getString(0) throws.
     */
    private String getStringByName(String resourceName) {
        String packageName = getPackageName();
        int resourceId = getResources().getIdentifier(resourceName, "string", packageName);
        return getString(resourceId);
    }

    /**
     * Loading runs asynchronously, so interstitialAd stays null until onAdLoaded fires, and a
     * failed load keeps it null so the screen simply finishes.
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

    private void showInterstitialThenFinish(final String placement) {
        if (AdHelper.shouldShowAd(this, placement) && interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AdHelper.resetVisits(Activity_ExerciseSingle.this, "exercisesinglead");
                    // The screen finishes only after the ad is closed, so the user returns to the
                    // previous screen rather than to this one.
                    finish();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Dropping the reference once the ad is on screen means a later exit finishes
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
        showInterstitialThenFinish("exercisesinglead");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        setContentView(R.layout.activity_exercise_single);

        loadInterstitialAd();

        Toolbar toolbar = findViewById(R.id.navBar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.home_exercises));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialThenFinish("exercisesinglead");
            }
        });

        Intent intent = getIntent();
        exerciseModel = (DocumentInfo) intent.getSerializableExtra("EXERCISEMODEL");
        // Overwrites the generic title set above with the exercise's own name.
        toolbar.setTitle(exerciseModel.getName());

        exerciseImage = findViewById(R.id.imageView_exercise_single);
        instructionsView = findViewById(R.id.jtv_instructions);
        instructionsText = findViewById(R.id.tv_instructions);

        // The exercise's image name is used as a resource name, both for the instruction string
        // and for the image, so a string and a drawable with that exact name must both exist.
        String text = getStringByName(exerciseModel.getImageName());

        // Japanese text goes into the plain TextView and the justified view is hidden; every other
        // language uses the justified view with its own size, spacing and left alignment.
        if (Locale.getDefault().getLanguage().equals("ja")) {
            instructionsView.setVisibility(View.GONE);
            instructionsText.setVisibility(View.VISIBLE);
            instructionsText.setText(text);
        } else {
            instructionsView.setText(text);
            instructionsView.setTextSize(2, 18);
            instructionsView.setLineSpacing(12);
            instructionsView.setAlignment(Paint.Align.LEFT);
        }

        exerciseImage.setImageDrawable(getDrawableByName(exerciseModel.getImageName()));
        // Counted after the content is set up, so each opening of this screen adds one visit
        // toward the next interstitial.
        AdHelper.countVisit(this, "exercisesinglead");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Plays the closing transition when the screen is left.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

}
