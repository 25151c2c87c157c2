package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.o;

/** Stand-in for the Google Mobile Ads SDK's interstitial load callback. */
public abstract class b_2 {
    /** No ad was loaded. */
    public void a(o error) {
    }

    /** An ad was loaded. */
    public void b(a_2 ad) {
    }
}
