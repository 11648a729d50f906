// Plain stand-in for the Google Mobile Ads SDK, an ad service that can't be had here.
package com.google.android.gms.ads;

/** Hears how a full-screen ad's load ended. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
