package com.jaldarex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts a screen's visits per key in the app's preferences, so that an interstitial is offered
 * only once every few visits.
 */
public class AdHelper {

    static final int VISITS_BETWEEN_ADS = 3;

    private static SharedPreferences visits(Context context) {
        return context.getSharedPreferences("ad_visits", Context.MODE_PRIVATE);
    }

    public static void countVisit(Context context, String key) {
        // A key that was never counted starts at 0.
        visits(context).edit().putInt(key, visits(context).getInt(key, 0) + 1).apply();
    }

    public static boolean shouldShowAd(Context context, String key) {
        // True from the third counted visit on, and it stays true until resetVisits.
        return visits(context).getInt(key, 0) >= VISITS_BETWEEN_ADS;
    }

    public static void resetVisits(Context context, String key) {
        visits(context).edit().putInt(key, 0).apply();
    }
}
