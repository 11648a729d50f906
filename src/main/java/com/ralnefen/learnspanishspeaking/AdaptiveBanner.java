package com.ralnefen.learnspanishspeaking;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/** Puts an adaptive banner as wide as the screen into the frame and loads it. */
public class AdaptiveBanner {

    public AdaptiveBanner(Activity activity, FrameLayout container, String adUnitId) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                activity.getResources().getConfiguration().screenWidthDp));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
