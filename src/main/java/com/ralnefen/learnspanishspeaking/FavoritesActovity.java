/*
 * Lists the words saved as favorites in the database and opens the word detail screen for a tapped
 * row. When Constant.mbanner is set, a collapsible banner is shown through ExpnadableBanner. The
 * activity also registers with the app-open manager, which can then hide the banner through
 * closead and bring it back through showad. The favorites list is read once, when the activity is
 * created.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;
import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

public class FavoritesActovity extends AppCompatActivity implements  BannerCloseListener {
    RecyclerView recyclerView;
    ArrayList<EnglishSpainish> arrayList;
    DatabaseHelper1 mydb;
    HistoryAdapter historyAdapter;
    String id, eng, meaning;
    int check,flag;
    AdView adView;
    LinearLayout bannerContainer;
    FrameLayout mAdView;
    GoogleAds mGoogleAds;
    public ExpnadableBanner expnadableBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_actovity);
        mydb = new DatabaseHelper1(FavoritesActovity.this);
        bannerContainer = findViewById(R.id.bannerContainer);
        // The banner exists only when Constant.mbanner is true; closead and showad check the same
        // flag before touching it.
        if (Constant.mbanner) {
            expnadableBanner = new ExpnadableBanner(bannerContainer, this);
            expnadableBanner.loadBannerAd();
        }

        // Registers this activity for the banner hide and show callbacks from the app-open
        // manager.
        AppController.getInstance().getAppOpenManager().addBannerCloseListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(FavoritesActovity.this, DividerItemDecoration.VERTICAL));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favorites");
        toolbar.setTitleTextColor(Color.WHITE);
        // Must run before the click listener is set, because it creates historyAdapter.
        loadDataInRecyclerView();
        historyAdapter.setOnItemClickListner(new HistoryAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                // Reads the row from the same list object the adapter shows, so positions line up.
                // Opens WordDetail with id, English and meaning under message, message1 and
                // message2.
                eng = arrayList.get(position).getEnglish();
                meaning = arrayList.get(position).getMeaning();
                id = arrayList.get(position).getId();
                Intent i = new Intent(FavoritesActovity.this,  WordDetail.class);
                i.putExtra("message", id);
                i.putExtra("message1", eng);
                i.putExtra("message2", meaning);
                startActivity(i);
            }
        });
    }

    private void loadDataInRecyclerView() {
        // Favorites are read once here, and both the adapter and the click handler use this list.
        arrayList = mydb.getAllFavorites();
        historyAdapter = new HistoryAdapter(FavoritesActovity.this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(FavoritesActovity.this));
        recyclerView.setAdapter(historyAdapter);
    }



    /**
     * Builds a new AdView on each call, with the same collapsible bottom request as
     * ExpnadableBanner, and appends it to bannerContainer.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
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
     * Works out the adaptive banner width in dp the same way ExpnadableBanner does. It uses the
     * container width, falls back to the window width on Android 11 and later before layout, and
     * uses the display width on older versions.
     */
    private AdSize getAdSize() {

        WindowMetrics windowMetrics;
        DisplayMetrics displayMetrics;
       Rect bounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
         displayMetrics = null;
        }else{
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
             windowMetrics = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bounds =  windowMetrics.getBounds();
        }

        float widthPixels =  bannerContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (widthPixels == 0) {
                widthPixels =  bounds.width();
            }
        }else{
            widthPixels = displayMetrics.widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    @Override
    public void closead() {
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
