package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's native ad, which no registry here serves: a load always
 * answers that there is no ad to give.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Fails every load at once, while the SDK fetches an ad first.
        listener.onError(this, new AdError());
    }
}
