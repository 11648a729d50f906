/*
 * Places one adaptive, collapsible AdMob banner into a given container and removes it again, sized
 * to the container's width. loadBannerAd builds and requests the ad only when none is held, and
 * closeBannerAd removes it, destroys it and drops the reference, so the two calls can alternate.
 */
package com.ralnefen.learnspanishspeaking;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ExpnadableBanner {
    AdView adView = null;
    LinearLayout bannerContainer;
    Activity activity;

    public ExpnadableBanner(LinearLayout bannerContainer, Activity activity) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    public void loadBannerAd() {

        // This guard keeps repeated calls from adding a second banner to the container.
        if (adView == null) {
            adView = new AdView(activity);
            adView.setAdUnitId(activity.getString(R.string.admob_banner_id));

            AdSize adSize = getAdSize();
            // Set the adaptive ad size on the ad view.
            adView.setAdSize(adSize);

            Bundle extras = new Bundle();
            // Network extra that asks AdMob for a collapsible banner anchored at the bottom.
            extras.putString("collapsible", "bottom");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            bannerContainer.addView(adView);
            adView.loadAd(adRequest);
        }
    }

    private AdSize getAdSize() {

        WindowMetrics windowMetrics;
        DisplayMetrics displayMetrics;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            displayMetrics = null;
        } else {
            displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            windowMetrics = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds = windowMetrics.getBounds();
        }

        // Container width in pixels. It is 0 before layout, and then the window width is used on
        // Android 11 and later; older versions always use the display width.
        float widthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (widthPixels == 0) {
                widthPixels = bounds.width();
            }
        } else {
            widthPixels = displayMetrics.widthPixels;
        }

        float density = activity.getResources().getDisplayMetrics().density;
        // Adaptive sizes take dp, so 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

    }

    public void closeBannerAd() {
        if (adView != null && bannerContainer != null) {
            bannerContainer.removeView(adView);
            adView.destroy();
            // Cleared so the next loadBannerAd builds a fresh view.
            adView = null;
        }
    }

}
