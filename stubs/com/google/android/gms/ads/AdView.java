package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK's banner view: an empty view that loads no ad. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Both setters drop their values, while the SDK keeps them.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** The stand-in has no ad to load. */
    public void loadAd(AdRequest request) {
    }

    /** The stand-in holds no ad to let go of. */
    public void destroy() {
    }
}
