package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's banner size: a width in density-independent units. */
public class g {
    final int width;

    private g(int width) {
        this.width = width;
    }

    /** The adaptive banner size for the given width. */
    public static g a(Context context, int width) {
        return new g(width);
    }
}
