package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's banner size: a width in density-independent units. */
public class AdSize {
    final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps only the width, while the SDK also works out a height.
        return new AdSize(width);
    }
}
