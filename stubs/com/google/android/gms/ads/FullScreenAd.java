// Plain stand-in for the Google Mobile Ads SDK, an ad service that can't be had here.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in's interstitial and app-open ads share. A load answers on the main thread as a
 * later message: a blank ad, or a failure when the unit id is empty (the service knows no such
 * unit). Showing a blank ad reports it closed the same way.
 */
public abstract class FullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback callback;

    protected static <AdT> void deliver(String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback closed = callback;
        MAIN.post(() -> {
            if (closed != null) {
                closed.onAdDismissedFullScreenContent();
            }
        });
    }
}
