/*
 * Dictionary screen that looks up words in an English–Spanish database as the user types or
 * speaks, and opens a word detail screen for the tapped entry, showing an interstitial ad on some
 * taps. Two lists share the view: recyclerView1 shows the preloaded GlobelVariable.arrayList1
 * while the query is empty, and recyclerView shows database matches rebuilt on each query change.
 * The search field decides which list is visible, so each setQuery call runs back through
 * onQueryTextChange, whether it comes from a tap, a speech result or the direction swap. A tap
 * either opens the detail screen at once or, when an ad is due, sets mOpenActivity and shows the
 * ad, and adClosed or AdFailed then finishes the navigation from the saved position.
 */
package com.ralnefen.learnspanishspeaking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;
import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

public class DictionaryFragment extends Fragment implements SearchView.OnQueryTextListener,
        InterstitialAdListener, adapterclicklistner {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    MyAdapter myAdapter;
    RecyclerView recyclerView;
    RecyclerView recyclerView1;
    LottieAnimationView micimage;
    /**
     * English text, meaning and id of the last opened entry, overwritten on each navigation and
     * sent as extras to WordDetail.
     */
    String eng, meaning,id;
    SearchView searchView;
    DatabaseHelper1 mydb;
    String newtext1;
    /**
     * mPosition is the tapped row in the default list and positions is the tapped row in the
     * search results; they are kept apart so adClosed and AdFailed read the right one after the
     * ad.
     */
    int mPosition,positions;
    GoogleAds mGoogleAds;
    int oneClick = 0;
    private String mParam1;
    private String mParam2;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    /**
     * Set when a tap is deferred behind an interstitial; the ad callbacks only navigate while it
     * is true and clear it first, so a second callback does nothing.
     */
    private boolean mOpenActivity = false;
    private boolean isBreakAd = false;
    int cheek = 0;
    /**
     * Search direction: 0 is English input with en-US speech and 1 is Spanish input with es-ES
     * speech; only the swap button changes it.
     */
    int search = 0;
    ArrayList<EnglishSpainish> arrayList1;
    MyAdapter1 myAdapter1;
    /**
     * Tap counter shared by both lists; an ad is due when adCheck % myvalue == 0. With the default
     * madcount of 3 and adCheck starting at 1, taps one and two open the detail screen directly
     * and tap three shows an ad.
     */
    int adCheck = 1;
    /**
     * Records which list the pending tap came from, 2 for the default list and 9 for the search
     * results; adClosed and AdFailed branch on it.
     */
    int btnCLicked;
    int myvalue;
    /**
     * Passed to each new MyAdapter; it follows search, false for 0 and true for 1.
     */
    boolean check;
    /**
     * Request code that onActivityResult matches to recognise the speech recognizer's result.
     */
    private final int REQ_CODE = 100;
    TextView lang_left, lang_right;
    ImageView swape;
    String miclocale = "en-US";

    public DictionaryFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings in the argument bundle, which the framework keeps across recreation;
     * onCreate reads them back.
     */
    public static DictionaryFragment newInstance(String param1, String param2) {
        DictionaryFragment fragment = new DictionaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    AdView adView;

    LinearLayout bannerContainer;
    FrameLayout mAdView;
    ImageView imageView;
    ImageView translate_button;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);

        micimage = view.findViewById(R.id.miceng);
        lang_left = view.findViewById(R.id.lang_left);
        lang_right = view.findViewById(R.id.lang_right);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        swape = view.findViewById(R.id.swape);
        searchView = view.findViewById(R.id.search);

        // Ad frequency from preferences, default 3; the value must parse as an integer and be
        // nonzero, because it is used as a modulo divisor.
        myvalue = Integer.parseInt(SharedPref.getInstance(getActivity()).getStringPref("madcount", "3"));
        mGoogleAds = new GoogleAds(getActivity());
        // Starts loading an interstitial early so one may be ready when an ad is due; the listener
        // sends adClosed and AdFailed back to this fragment.
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
        mydb=new DatabaseHelper1(getActivity());
        // Initial search-results adapter; a new one replaces it on every non-empty query change.
        myAdapter=new MyAdapter(getActivity(),GlobelVariable.arrayList,check);
        // Must run before the swap and item-click listeners below, because both use myAdapter1,
        // which this call creates.
        loadDataInRecyclerView();
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView1.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        searchView.setOnQueryTextListener(this);

        swape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String langLeft = lang_left.getText().toString();
                String langRight = lang_right.getText().toString();
                lang_left.setText(langRight);
                lang_right.setText(langLeft);
                // Flips the direction. Clearing the query fires onQueryTextChange with empty text,
                // which hides the search results and shows the default list in the new order.
                if (search == 0) {
                    miclocale = "es-ES";
                    search = 1;
                    check = true;
                    searchView.setQuery("", false);
                    searchView.setQueryHint("Busca aquí");
                    myAdapter1.showSpanishFirst();
                    Constant.hideSoftKeyboard1(getActivity(),  searchView);
                } else {
                    search = 0;
                    check = false;
                    searchView.setQuery("", false);
                    searchView.setQueryHint("Search Here");
                    myAdapter1.showEnglishFirst();
                    miclocale = "en-US";
                    Constant.hideSoftKeyboard1(getActivity(),  searchView);
                }
            }
        });


        micimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free-form recognition in the current direction's language; the result returns to
                // onActivityResult under REQ_CODE, and a device with no recognizer gets a toast
                // instead.
                Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, miclocale);
                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                try {
                    startActivityForResult(i, REQ_CODE);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getActivity(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
                }
            }
        });




        myAdapter1.setOnItemClickListner(new MyAdapter1.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {
                mPosition=position;
                btnCLicked=2;
                // Every myvalue-th tap hands navigation to the ad callbacks. adCheck is set to 0
                // here and incremented below, so with myvalue 3 the count goes 3, then ad, then 0,
                // then 1, and the next ad comes three taps later.
                if (adCheck % myvalue == 0) {
                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                    adCheck = 0;
                }

                else {
                    eng = arrayList1.get(position).getEnglish();
                    meaning = arrayList1.get(position).getMeaning();
                    id = arrayList1.get(position).getId();
                    // The detail screen gets id, English, meaning and cheek under the keys message
                    // through message3.
                    Intent i = new Intent(getActivity(),  WordDetail.class);
                    i.putExtra("message", id);
                    i.putExtra("message1", eng);
                    i.putExtra("message2", meaning);
                    i.putExtra("message3", cheek);
                    startActivity(i);
                    // Writes the tapped word into the search field in the current input language;
                    // this fires onQueryTextChange, so the search list shows its matches when the
                    // user comes back.
                    if(search==0){
                        searchView.setQuery(arrayList1.get(position).getEnglish(),false);
                    }
                    else if(search==1){
                        searchView.setQuery(arrayList1.get(position).getMeaning(),false);
                    }

                }
                adCheck++;
            }
        });




        return view;
    }


    @Override
    public boolean onQueryTextChange(String newtext) {
        newtext1=newtext;
        if ( newtext.length()>0) {
            recyclerView1.setVisibility(View.GONE);
            if (search==0){
                GlobelVariable.arrayList=mydb.getEnglishWordsByAlphabets(newtext);
            }
            else if (search==1){
                GlobelVariable.arrayList=mydb.getSpanishWordsByAlphabets(newtext);
            }
            myAdapter = new MyAdapter(getActivity(), GlobelVariable.arrayList,check);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            myAdapter.setOnItemClickListnerInterface(this);
            recyclerView.setAdapter(myAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing extra, since results already follow each text change.
        return false;
    }


    /**
     * arrayList1 refers to the same list the adapter shows, so a tapped position indexes the row
     * the user saw.
     */
    private void loadDataInRecyclerView() {
        arrayList1= GlobelVariable.arrayList1;
        myAdapter1=new MyAdapter1(getActivity(), arrayList1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.setAdapter(myAdapter1);
    }

    @Override
    public void adLoaded() {
    }

    @Override
    public void adClosed() {
        // Handles only taps deferred for this ad; the flag is cleared before navigating, so a
        // repeated callback cannot open the screen twice.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked==9){
                recyclerView.setVisibility(View.GONE);
                eng = GlobelVariable.arrayList.get(positions).getEnglish();
                meaning = GlobelVariable.arrayList.get(positions).getMeaning();
                id = GlobelVariable.arrayList.get(positions).getId();
                Intent i = new Intent(getActivity(),  WordDetail.class);
                i.putExtra("message", id);
                i.putExtra("message1", eng);
                i.putExtra("message2", meaning);
                startActivity(i);
                if(search==0){
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getEnglish(),false);
                }
                else if(search==1){
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getMeaning(),false);
                }
                // setQuery above triggers onQueryTextChange, which makes the results list visible
                // again, so it is hidden once more here.
                recyclerView.setVisibility(View.GONE);
            }
            else if (btnCLicked==2){
                eng = arrayList1.get(mPosition).getEnglish();
                meaning = arrayList1.get(mPosition).getMeaning();
                id = arrayList1.get(mPosition).getId();
                Intent i = new Intent(getActivity(),  WordDetail.class);
                i.putExtra("message", id);
                i.putExtra("message1", eng);
                i.putExtra("message2", meaning);
                i.putExtra("message3", cheek);
                startActivity(i);
                if(search==0){
                    searchView.setQuery(arrayList1.get(mPosition).getEnglish(),false);
                }
                else if(search==1){
                    searchView.setQuery(arrayList1.get(mPosition).getMeaning(),false);
                }
            }

        }
    }

    @Override
    public void AdFailed() {
        // Does the same deferred navigation as adClosed, so a tap still opens the detail screen
        // when the ad cannot be shown.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked==9){
                recyclerView.setVisibility(View.GONE);
                eng = GlobelVariable.arrayList.get(positions).getEnglish();
                meaning = GlobelVariable.arrayList.get(positions).getMeaning();
                id = GlobelVariable.arrayList.get(positions).getId();
                Intent i = new Intent(getActivity(),  WordDetail.class);
                i.putExtra("message", id);
                i.putExtra("message1", eng);
                i.putExtra("message2", meaning);
                startActivity(i);
            }
            else if (btnCLicked==2){
                eng = arrayList1.get(mPosition).getEnglish();
                meaning = arrayList1.get(mPosition).getMeaning();
                id = arrayList1.get(mPosition).getId();
                Intent i = new Intent(getActivity(),  WordDetail.class);
                i.putExtra("message", id);
                i.putExtra("message1", eng);
                i.putExtra("message2", meaning);
                i.putExtra("message3", cheek);
                startActivity(i);
                if(search==0){
                    searchView.setQuery(arrayList1.get(mPosition).getEnglish(),false);
                }
                else if(search==1){
                    searchView.setQuery(arrayList1.get(mPosition).getMeaning(),false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE: {
                // Uses only a successful recognizer result. Its first candidate becomes the query
                // without submitting, which runs the lookup through onQueryTextChange.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    searchView.setQuery(result.get(0),false);
                }
                break;
            }
        }
    }
    @Override
    public void myadapterclick(int position) {
        positions=position;
        btnCLicked=9;
        if (adCheck % myvalue == 0) {
            mOpenActivity = true;
            mGoogleAds.showInterstitialAds(false);
        }
        else {
            recyclerView.setVisibility(View.GONE);
            eng = GlobelVariable.arrayList.get(position).getEnglish();
            meaning = GlobelVariable.arrayList.get(position).getMeaning();
            id = GlobelVariable.arrayList.get(position).getId();
            Intent i = new Intent(getActivity(),  WordDetail.class);
            i.putExtra("message", id);
            i.putExtra("message1", eng);
            i.putExtra("message2", meaning);
            startActivity(i);
            if(search==0){
                searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglish(),false);
            }
            else if(search==1){
                searchView.setQuery(GlobelVariable.arrayList.get(position).getMeaning(),false);
            }
            // Hidden again because setQuery re-shows the results list through onQueryTextChange.
            recyclerView.setVisibility(View.GONE);
        }

        adCheck++;
    }

    @Override
    public void onResume() {
        // Whenever this screen resumes without a loaded interstitial, for example after the detail
        // screen or an ad closes, it requests a new one so the next due ad has one ready.
        super.onResume();
        // Request a new interstitial if none is loaded
        if(mGoogleAds!=null) {
            if (!mGoogleAds.isInterstitialAdLoaded())
                mGoogleAds.callInterstitialAds(false);
        }
    }

}
