/*
 * Shows a one-column list of twenty fixed phrase categories and opens CategoryDetail with the
 * tapped position as "cat_id", putting an interstitial ad in front of every second tap. onCreate
 * sets up the GoogleAds helper with this activity as its listener, builds the rows with
 * prepareData and registers this activity as the adapter's click listener. myadapterclick either
 * starts CategoryDetail at once or sets mOpenActivity and shows the ad. adClosed or AdFailed then
 * completes that deferred navigation. onResume requests a new interstitial whenever none is
 * loaded.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LearnChinese extends AppCompatActivity implements InterstitialAdListener, adapterclicklistner {
    RecyclerView recyclerView;
    GoogleAds mGoogleAds;
    FrameLayout mAdView;
    int selectedCategory;
    LinearLayout bannerContainer;
    AdView adView;

    int adCheck = 0;
    int btnCLicked = 0;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    private boolean mOpenActivity = false;
    private boolean isBreakAd = false;
    private final String[] cat_name = {"Greetings", "General Conversation", "Numbers", "Time and Date", "Directions & Places", "Transportation",
                                       "Accommodation", "Eating Out", "Shopping", "Colours", "Regions and Towns", "Countries", "Tourist Attractions", "Family", "Dating",
                                       "Emergency", "Feeling Sick", "Tongue Twisters", "Occasion phrases", "Body parts"};
    private final String[] img_path = {"https://yt3.ggpht.com/-v0soe-ievYE/AAAAAAAAAAI/AAAAAAAAAAA/OixOH_h84Po/s900-c-k-no-mo-rj-c0xffffff/photo.jpg",};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_chinese);
        recyclerView = findViewById(R.id.card_recycler_view);

        mGoogleAds = new GoogleAds(this);
        recyclerView.setHasFixedSize(true);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);

        // Both branches set a one-column grid, so phones and large or extra-large screens get the
        // same layout.
        if (isTablet(this)) {
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
            recyclerView.setLayoutManager(manager);
        }
        ArrayList<Categories> createList = prepareData();
        DataAdapter adapter = new DataAdapter(LearnChinese.this, createList);
        adapter.setOnItemClickListnerInterface(this);
        recyclerView.setAdapter(adapter);
    }

    public boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits before comparing, because the same int also
        // packs other layout flags.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public ArrayList<Categories> prepareData() {
        ArrayList<Categories> allitems = new ArrayList<>();
        for (int i = 0; i < cat_name.length; i++) {
            Categories item = new Categories();
            item.setCategory_name(cat_name[i]);
            // Every category gets the single entry of img_path, so all rows share one image path.
            item.setImage_path(img_path[0]);
            allitems.add(item);
        }
        return allitems;
    }

    public void adLoaded() {
    }

    public void adClosed() {
        // Only a tap that requested the ad sets mOpenActivity, so an ad closed for any other
        // reason does not navigate. Clearing the flag first keeps a second callback from opening
        // CategoryDetail twice.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                Intent in = new Intent(LearnChinese.this, CategoryDetail.class);
                in.putExtra("cat_id", selectedCategory);
                startActivity(in);
            }
        }
    }

    public void AdFailed() {
        // Requests a fresh interstitial unless isBreakAd is set. It then runs the same deferred
        // navigation as adClosed, so a failed ad still opens the tapped category.
        if (!isBreakAd) {
            mGoogleAds.callInterstitialAds(false);
        }
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                Intent in = new Intent(LearnChinese.this, CategoryDetail.class);
                in.putExtra("cat_id", selectedCategory);
                startActivity(in);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleAds != null && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
    }

    @Override
    public void myadapterclick(int position) {
        btnCLicked = 1;
        selectedCategory = position;
        // Starting from 0, tap one makes adCheck 1 and opens the category directly. Tap two makes
        // it 2, which is over 1, so it resets to 0 and shows the ad. The cycle then repeats.
        adCheck++;
        if (adCheck > 1) {
            adCheck = 0;
            mOpenActivity = true;
            mGoogleAds.showInterstitialAds(false);
        } else {
            Intent in = new Intent(LearnChinese.this, CategoryDetail.class);
            in.putExtra("cat_id", selectedCategory);
            startActivity(in);
        }
    }
}
