package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network SDK's native ad template; no ad ever reaches it. */
public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        // Returns a blank view, while the SDK renders the ad.
        return new View(context);
    }
}
