package com.ralnefen.learnspanishspeaking;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * One screen's interstitial. Every caller resumes its pending action from adClosed, so showing
 * calls adClosed when the ad closes, or at once when none is held.
 */
public class GoogleAds {
    private final Activity activity;
    private String adUnitId = "";
    private InterstitialAd interstitialAd;
    private InterstitialAdListener listener;

    public GoogleAds(Activity activity) {
        this.activity = activity;
    }

    public void initializeInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isInterstitialAdLoaded() {
        return interstitialAd != null;
    }

    /** Every caller passes false; the flag changes nothing here. */
    public void callInterstitialAds(boolean isBreakAd) {
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                listener.adLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                listener.AdFailed();
            }
        });
    }

    /** Every caller passes false; the flag changes nothing here. */
    public void showInterstitialAds(boolean isBreakAd) {
        if (interstitialAd == null) {
            listener.adClosed();
            return;
        }
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.adClosed();
            }
        });
        ad.show(activity);
    }
}
