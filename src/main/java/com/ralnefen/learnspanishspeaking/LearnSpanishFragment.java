/*
 * Shows, inside a fragment, twenty fixed phrase categories in one column and opens CategoryDetail
 * with the tapped position as "cat_id". The interval between interstitial ads comes from the
 * shared preference "madcount", read in onCreateView, and an ad appears on every interval-th tap.
 * When an ad is shown, mOpenActivity holds the navigation until adClosed or AdFailed fires.
 * newInstance stores two strings in the argument Bundle, which onCreate copies into mParam1 and
 * mParam2.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class LearnSpanishFragment extends Fragment implements InterstitialAdListener, adapterclicklistner {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView recyclerView;
    GoogleAds mGoogleAds;

    FrameLayout mAdView;
    int selectedCategory;
    LinearLayout bannerContainer;
    AdView adView;

    int btnCLicked = 0;

    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    private boolean mOpenActivity = false;
    private boolean isBreakAd = false;

    private String mParam1;
    private String mParam2;
    private final String[] cat_name = {"Greetings", "General Conversation", "Numbers", "Time and Date", "Directions & Places", "Transportation",
            "Accommodation", "Eating Out", "Shopping", "Colours", "Regions and Towns", "Countries", "Tourist Attractions", "Family", "Dating",
            "Emergency", "Feeling Sick", "Tongue Twisters", "Occasion phrases", "Body parts"};
    int myvalue;
    /**
     * Starts at 1, not 0, so the first ad comes on tap number myvalue rather than on the first
     * tap.
     */
    int adCheck = 1;
    private final String[] img_path = {"https://yt3.ggpht.com/-v0soe-ievYE/AAAAAAAAAAI/AAAAAAAAAAA/OixOH_h84Po/s900-c-k-no-mo-rj-c0xffffff/photo.jpg",};


    public LearnSpanishFragment() {
        // Required empty public constructor
    }

    /**
     * These are the same keys onCreate reads back; the system keeps values set through
     * setArguments when it recreates the fragment.
     */
    public static LearnSpanishFragment newInstance(String param1, String param2) {
        LearnSpanishFragment fragment = new LearnSpanishFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created with the plain constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_learn_spanish, container, false);
        recyclerView = view.findViewById(R.id.card_recycler_view);

        mGoogleAds = new GoogleAds(getActivity());
        // The preference is stored as a string and parsed here. A missing key gives 3, and a
        // non-numeric value makes parseInt throw NumberFormatException. A stored 0 makes the
        // modulo in myadapterclick throw ArithmeticException.
        myvalue = Integer.parseInt(SharedPref.getInstance(getActivity()).getStringPref("madcount","3"));
        recyclerView.setHasFixedSize(true);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);

        // Both branches set a one-column grid, so screen size does not change the layout.
        if (isTablet(getActivity())) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
        } else {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
            recyclerView.setLayoutManager(manager);
        }
        ArrayList<Categories> createList = prepareData();
        DataAdapter adapter = new DataAdapter(getActivity(), createList);
        adapter.setOnItemClickListnerInterface(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    public boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }

    public ArrayList<Categories> prepareData() {
        ArrayList<Categories> allitems = new ArrayList<>();
        for (int i = 0; i < cat_name.length; i++) {
            Categories item = new Categories();
            item.setCategory_name(cat_name[i]);
            item.setImage_path(img_path[0]);
            allitems.add(item);
        }
        return allitems;
    }

    public void adClosed() {
        // Only a tap that showed the ad sets mOpenActivity. Clearing the flag before starting the
        // activity keeps one tap from opening CategoryDetail twice.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                Intent in = new Intent(getActivity(), CategoryDetail.class);
                in.putExtra("cat_id", selectedCategory);
                startActivity(in);
            }
        }
    }

    public void AdFailed() {

        // No new ad is requested on failure, so the next load comes from onResume. The pending
        // category still opens, so the tap is not lost.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                Intent in = new Intent(getActivity(), CategoryDetail.class);
                in.putExtra("cat_id", selectedCategory);
                startActivity(in);
            }
        }
    }

    public void adLoaded() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGoogleAds != null && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
    }

    @Override
    public void myadapterclick(int position) {
        btnCLicked = 1;
        selectedCategory = position;


        // With myvalue 3, taps one and two see adCheck 1 and 2 and open the category directly. Tap
        // three sees 3, and 3 % 3 == 0, so the ad is shown and navigation waits for its callback.
        // Tap six repeats this.
        if (adCheck % myvalue==0) {

            mOpenActivity = true;
            mGoogleAds.showInterstitialAds(false);
        } else {
            Intent in = new Intent(getActivity(), CategoryDetail.class);
            in.putExtra("cat_id", selectedCategory);
            startActivity(in);
        }
       // Incremented after the check on both paths, so the count includes every tap, not just
       // those that opened directly.
       adCheck++;

    }
}
