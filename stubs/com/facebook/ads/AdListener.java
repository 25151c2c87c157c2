package com.facebook.ads;

/** Stand-in for the Audience Network SDK's ad listener. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
