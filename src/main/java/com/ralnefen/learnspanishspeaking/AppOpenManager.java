package com.ralnefen.learnspanishspeaking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

/**
 * Keeps an app-open ad loaded and shows it when the app comes back to the foreground (not on
 * Splash) while Constant.mappopen is on. The registered screens take their banners down before
 * the ad and put them back once it closes; then the next ad is loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    // Google's published sample app-open unit.
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    private final Application application;
    private final ArrayList<BannerCloseListener> bannerCloseListeners = new ArrayList<>();
    private AppOpenAd appOpenAd;
    private Activity currentActivity;
    private int startedActivities = 0;
    private boolean isShowingAd = false;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void addBannerCloseListener(BannerCloseListener listener) {
        bannerCloseListeners.add(listener);
    }

    private void fetchAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    private void showAdIfAvailable() {
        if (isShowingAd || appOpenAd == null || !Constant.mappopen || currentActivity instanceof Splash) {
            return;
        }
        for (BannerCloseListener listener : bannerCloseListeners) {
            listener.closead();
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                for (BannerCloseListener listener : bannerCloseListeners) {
                    listener.showad();
                }
                fetchAd();
            }
        });
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // The first started activity after none were means the app came to the foreground.
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        bannerCloseListeners.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
