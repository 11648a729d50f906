/*
 * Lists stored history entries in a RecyclerView and opens WordDetail for the entry the user taps.
 * onCreate builds the list through loadDataInRecyclerView, which queries
 * DatabaseHelper1.getAllHistory and creates historyAdapter; the item click listener is attached
 * only after that, because historyAdapter is null until then. The delete icon opens a confirmation
 * dialog whose Delete button calls deleteAllHistory and then reloads the list. Like the favourites
 * screen, the activity registers as a BannerCloseListener so the app-open manager can hide or
 * restore the expandable banner.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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

public class HistoryActivity extends AppCompatActivity implements BannerCloseListener {
    LinearLayout bannerContainer;

    /**
     * Created only when Constant.mbanner is true; closead and showad check that flag before using
     * it.
     */
    public ExpnadableBanner expnadableBanner;


    HistoryAdapter historyAdapter;
    RecyclerView recyclerView;

    ImageView imageView;
    TextView textView;
    DatabaseHelper1 mydb;

    /**
     * Item clicks index this list by adapter position, so it must be the list the current adapter
     * shows; loadDataInRecyclerView replaces the list and the adapter together.
     */
    ArrayList<EnglishSpainish> arrayList;
    GoogleAds mGoogleAds;

    /**
     * Hold the values of the most recently tapped entry; they are written just before the intent
     * is built.
     */
    String eng, meaning, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        recyclerView = findViewById(R.id.recycler_view);

        mydb = new DatabaseHelper1(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("History");
        toolbar.setTitleTextColor(Color.WHITE);



        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The delete icon in the layout; tapping it only asks for confirmation and deletes nothing
        // by itself.
        imageView = findViewById(R.id.delete);

        bannerContainer = findViewById(R.id.bannerContainer);
        AppController.getInstance().getAppOpenManager().addBannerCloseListener(this);

        mGoogleAds = new GoogleAds(this);
        if (Constant.mbanner) {
            expnadableBanner = new ExpnadableBanner(bannerContainer, this);
            expnadableBanner.loadBannerAd();
        }

        // Has to run before setOnItemClickListner below, since that call needs the adapter this
        // method creates.
        loadDataInRecyclerView();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AskOption().show();
            }
        });
        historyAdapter.setOnItemClickListner(new HistoryAdapter.OnItemClickListner() {


            @Override
            public void OnItemClick(int position) {

                // The position comes from the adapter, so it indexes the same arrayList the
                // adapter was built from.
                eng = arrayList.get(position).getEnglish();
                meaning = arrayList.get(position).getMeaning();
                id = arrayList.get(position).getId();

                Intent intent;
                intent = new Intent(HistoryActivity.this, WordDetail.class);
                // WordDetail must read the same keys: message carries the id, message1 the English
                // text and message2 the meaning.
                intent.putExtra("message", id);
                intent.putExtra("message1", eng);
                intent.putExtra("message2", meaning);
                startActivity(intent);

            }
        });
    }

    private void loadDataInRecyclerView() {

        // Queries the database again on every call and installs a new adapter instead of updating
        // the old one.
        arrayList = mydb.getAllHistory();
        historyAdapter = new HistoryAdapter(this, arrayList);
        //To set linear layout
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * Changes only the stored history; the list on screen changes only when the caller reloads it.
     */
    private void DeleteAll() {
        mydb.deleteAllHistory();

    }

    /**
     * Builds the dialog without showing it; the delete icon's click handler calls show.
     */
    private AlertDialog AskOption() {
        AlertDialog myQuittingDialogBox = new AlertDialog.Builder(this)
//set message, title, and icon
                .setTitle("Delete")
                .setMessage("Do you want to Delete")
                .setIcon(R.drawable.ic_delete_black)

                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Deleting before reloading means the new query returns the history after
                        // the delete.
                        DeleteAll();
                        loadDataInRecyclerView();

                        dialog.dismiss();
                    }

                })

                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel only closes the dialog and leaves the history unchanged.
                        dialog.dismiss();

                    }
                })
                .create();
        return myQuittingDialogBox;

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
     * The result is an anchored adaptive size whose width is given in dp. For example, a 720 px
     * window at density 2.0 gives 360 dp.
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
        // getWidth returns 0 until the container has been laid out, so a call made during onCreate
        // depends on the fallback below.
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
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(HistoryActivity.this, adWidth);
    }

    @Override
    public void closead() {
        // Mirrors the onCreate guard, so the banner is only touched when it was created.
        if (Constant.mbanner) {
            expnadableBanner.closeBannerAd();
        }
    }

    @Override
    public void showad() {
        // Restoring the banner starts a new load through loadBannerAd.
        if (Constant.mbanner) {
            expnadableBanner.loadBannerAd();
        }
    }
}
