package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.o;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad, which no registry here serves: a load
 * always answers that no ad was loaded, so no instance is ever handed out.
 */
public abstract class a_2 {
    public static void a(Context context, String adUnitId, f request, b_2 callback) {
        callback.a(new o());
    }

    public abstract void b(m callback);

    public abstract void c(Activity activity);
}
