package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Google Mobile Ads SDK's banner view: an empty view that loads no ad. */
public class i extends FrameLayout {
    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g adSize) {
    }

    /** Loads an ad for the request: the stand-in has none. */
    public void b(f request) {
    }

    /** Destroys the banner: the stand-in holds no ad to let go of. */
    public void a() {
    }
}
