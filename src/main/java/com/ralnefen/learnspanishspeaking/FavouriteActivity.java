/*
 * Shows the saved favourites in a list and can speak a phrase aloud through the shared
 * text-to-speech helper. onCreate fills dataModelArrayList once from DBHelper.getAllFavorites and
 * hands that list to a FavoriteAdapter, so the screen shows the database as it was when the
 * activity was created. The activity registers with the app-open manager as a BannerCloseListener,
 * which lets that manager hide or restore the expandable banner through closead and showad.
 * speakData speaks at once when the engine is ready; otherwise it starts initialisation and
 * retries from the init callback.
 */
package com.ralnefen.learnspanishspeaking;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralnefen.learnspanishspeaking.database.DBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class FavouriteActivity extends AppCompatActivity implements BannerCloseListener {
    LinearLayout bannerContainer;
    private RelativeLayout adCont;
    /**
     * Created only when Constant.mbanner is true and null otherwise, which is why closead and
     * showad test the same flag before touching it.
     */
    public ExpnadableBanner expnadableBanner;

    GoogleAds mGoogleAds;
    ArrayList<DataModel> dataModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        // The helper is a singleton set up with the application context, which outlives this
        // activity.
        TextToSpeechHelper.getInstance().initialize(getApplicationContext());

        mGoogleAds = new GoogleAds(this);
        bannerContainer = findViewById(R.id.bannerContainer);
        // After this call the app-open manager can call closead and showad on this activity.
        AppController.getInstance().getAppOpenManager().addBannerCloseListener(this);
        if (Constant.mbanner) {
            expnadableBanner = new ExpnadableBanner(bannerContainer, this);
            expnadableBanner.loadBannerAd();
        }

        ListView listView = findViewById(R.id.fav_list);
        DBHelper dbHelper = new DBHelper(this);
        // Read once; the list is not reloaded while the activity stays open.
        dataModelArrayList.addAll(dbHelper.getAllFavorites());

        FavoriteAdapter favAdapter = new FavoriteAdapter(this, dataModelArrayList);
        listView.setAdapter(favAdapter);
    }

    /**
     * Speaking is deferred to onInitialized, which goes back through speakData, so the retry also
     * stops current speech and resets the speed before it speaks. A null speakLanguage only
     * initialises the engine. An init error is ignored, so nothing is spoken, and any exception is
     * shown as a long toast with its text.
     */
    private void initializeTts(String speakLanguage, Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (speakLanguage != null) {
                        FavouriteActivity.this.speakData(speakLanguage, locale);
                    }
                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void speakData(String speakLanguage, Locale locale) {
        // Stopping first makes a new request interrupt the current utterance instead of queueing
        // behind it.
        TextToSpeechHelper.getInstance().stopSpeech();
        TextToSpeechHelper.getInstance().setSpeechSpeed(1); // normal speed
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(speakLanguage, locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            // The locale is set before each utterance, so the text is voiced in the locale the
            // caller passes.
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(speakLanguage);
        }
    }


    AdView adView;
    FrameLayout mAdView;

    /**
     * Builds an adaptive AdMob banner sized by getAdSize and adds it to bannerContainer before the
     * request. The collapsible extra set to bottom asks AdMob for a collapsible banner anchored at
     * the bottom.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        bannerContainer.addView(adView);

        adView.loadAd(adRequest);
    }

    /**
     * On API 30 and above the container's own width is used, falling back to the window bounds
     * while it is still 0 before layout; below API 30 the display width is always used. Pixels are
     * divided by density to get dp, for example 1080 px at density 2.75 gives 392.7, truncated to
     * 392.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = null;
        WindowMetrics windowMetrics = null;
        Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
            bounds = windowMetrics.getBounds();
        } else {
            // This part of the code is deprecated but will be used in Android devices
            // running versions older than Android 11 (API level 30).
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        float adWidthPixels = bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (adWidthPixels == 0) {
                adWidthPixels = bounds.width();
            }
        } else {
            // This part of the code is deprecated, but will be used in Android
            // devices running versions older than Android 11 (API level 30).
            // Older versions always use the full screen width.
            adWidthPixels = displayMetrics.widthPixels;
        }
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FavouriteActivity.this, adWidth);
    }

    @Override
    public void closead() {
        // Mirrors the guard in onCreate that decides whether expnadableBanner was created.
        if (Constant.mbanner) {
            expnadableBanner.closeBannerAd();
        }
    }

    @Override
    public void showad() {
        if (Constant.mbanner) {
            expnadableBanner.loadBannerAd();
        }
    }
}
