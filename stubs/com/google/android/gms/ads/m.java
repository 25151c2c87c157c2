package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's full-screen ad callback. */
public abstract class m {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad was shown. */
    public void c() {
    }
}
