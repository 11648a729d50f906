/*
 * Runs a two-way English/Spanish word lookup screen: a default word list shows while the search
 * box is empty, and each non-empty keystroke swaps it for results queried from a database helper.
 * A radio choice sets the search direction through the search, check and miclocale fields, which
 * the query, speech input and history writes all read. Taps in either list share one counter that
 * sometimes defers opening the word until an interstitial closes or fails, with btnCLicked and a
 * stored position telling the ad callbacks which list and row to open. Voice input writes the
 * recognizer's first result into the search box, which reruns the filter.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;
import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

public class Dictionary extends AppCompatActivity implements SearchView.OnQueryTextListener, InterstitialAdListener, adapterclicklistner {
    /**
     * recyclerView holds database search results and recyclerView1 holds the default list;
     * onQueryTextChange keeps one visible and hides the other.
     */
    RecyclerView recyclerView, recyclerView1;
    SearchView searchView;
    DatabaseHelper1 mydb;
    String newtext1;
    /**
     * Same list object handed to MyAdapter1, so positions reported by its click listener index
     * straight into it.
     */
    ArrayList<EnglishSpainish> arrayList1;
    /**
     * Row tapped in the search-result list, kept so adClosed or AdFailed can open it after an
     * interstitial.
     */
    int positions;
    MyAdapter myAdapter;
    /**
     * Passed to each MyAdapter built for search results; false in English mode, true in Spanish
     * mode, and its default false matches the English radio button checked at startup.
     */
    boolean check;
    MyAdapter1 myAdapter1;
    ImageView imageView;
    RadioButton radioButton1, radioButton2;
    String eng, id, meaning;
    FrameLayout mAdView;
    GoogleAds mGoogleAds;
    /**
     * btnCLicked records which list the pending tap came from: 9 means GlobelVariable.arrayList at
     * positions, 2 means arrayList1 at mPosition.
     */
    int btnCLicked,mPosition;
    RadioGroup rg;
    /**
     * Tap counter shared by both lists: it goes 0 to 1 on a tap that opens the word directly, and
     * reaching 2 shows an ad and resets it to 0.
     */
    int adCheck;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    /**
     * Set only when a tap is deferred behind an interstitial, so the ad callbacks open a word just
     * for that tap and clear it before doing so.
     */
    private boolean mOpenActivity = false;
    /**
     * AdFailed requests a new interstitial only while this is false.
     */
    private boolean isBreakAd = false;
    ImageView micimage;
    /**
     * Sent as the message3 extra when a default-list word is opened; the shown code leaves it at
     * 0.
     */
    int cheek = 0;
    /**
     * 0 for English and 1 for Spanish; picks the database query in onQueryTextChange and which
     * word field is written back to the search box after a tap.
     */
    int search = 0;
    /**
     * Matches the speech recognizer's reply in onActivityResult.
     */
    private final int REQ_CODE = 100;
    String miclocale = "en-US";
    int oneClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        micimage = findViewById(R.id.miceng);
        imageView = findViewById(R.id.fav);
        radioButton1 = findViewById(R.id.radio_pirates);
        radioButton2 = findViewById(R.id.radio_ninjas);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView1 = findViewById(R.id.recycler_view1);
        // Checked before the radio listener is attached, so no change callback fires and search,
        // check and miclocale keep their English defaults.
        radioButton1.setChecked(true);
        rg = findViewById(R.id.radio);
        searchView = findViewById(R.id.search);
        mAdView = findViewById(R.id.adView);
        new AdaptiveBanner(this, mAdView, getString(R.string.admob_banner_id));
        mGoogleAds = new GoogleAds(this);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        // Registering this activity routes adLoaded, adClosed and AdFailed here.
        mGoogleAds.setInterstitialAdListener(this);

        mydb = new DatabaseHelper1(this);

        // Not attached to any RecyclerView; onQueryTextChange builds a fresh MyAdapter on every
        // non-empty query and attaches that one instead.
        myAdapter = new MyAdapter(Dictionary.this, GlobelVariable.arrayList, check);
        Toolbar toolbar2 = findViewById(R.id.toolbar);
        toolbar2.setTitle("Dictionary");
        toolbar2.setTitleTextColor(Color.WHITE);


        // Has to run before the radio and item listeners below, because both use myAdapter1, which
        // it creates; otherwise they would hit a null adapter.
        loadDataInRecyclerView();
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView1.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        searchView.setOnQueryTextListener(this);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Dictionary.this, FavoritesActovity.class);
                startActivity(intent);

            }
        });

        // Each switch empties the query, which runs onQueryTextChange's empty branch and brings
        // back the default list, and flips the default list's column order to match.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pirates:
                        search = 0;
                        check = false;
                        searchView.setQuery("", false);
                        searchView.setQueryHint("Search Here");
                        myAdapter1.showEnglishFirst();
                        miclocale = "en-US";
                        Constant.hideSoftKeyboard1(Dictionary.this, searchView);
                        break;
                    case R.id.radio_ninjas:
                        miclocale = "es-ES";
                        search = 1;
                        check = true;
                        searchView.setQuery("", false);
                        searchView.setQueryHint("Busca aquí");
                        myAdapter1.showSpanishFirst();
                        Constant.hideSoftKeyboard1(Dictionary.this, searchView);
                        break;
                }
            }
        });


        micimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(
                        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                // Takes the language tag of the current direction, so a Spanish search listens for
                // Spanish speech.
                i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, miclocale);

                i.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
                // ActivityNotFoundException is thrown when no installed app handles speech
                // recognition; the user gets a toast instead of a crash.
                try {

                    startActivityForResult(i, REQ_CODE);
                } catch (ActivityNotFoundException a) {
                    Toast.makeText(getApplicationContext(),
                            "Sorry your device not supported",
                            Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Handles taps in the default list, indexing arrayList1 with the reported position.
        myAdapter1.setOnItemClickListner(new MyAdapter1.OnItemClickListner() {
            @Override
            public void OnItemClick(final int position) {
                mPosition =position;
                btnCLicked = 2;
                // every second tap shows an interstitial first; the word opens once it closes
                adCheck++;
                if (adCheck>1){
                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                    adCheck =0;

                }else {
                    eng = arrayList1.get(position).getEnglish();
                    meaning = arrayList1.get(position).getMeaning();

                    id = arrayList1.get(position).getId();

                    Intent intent = new Intent(Dictionary.this, WordDetail.class);
                    intent.putExtra("message", id);
                    intent.putExtra("message1", eng);
                    intent.putExtra("message2", meaning);
                    intent.putExtra("message3", cheek);

                    startActivity(intent);

                    // Passes the word to insertData, then writes the word in the current search
                    // language into the box, for example getEnglish in English mode; that setQuery
                    // runs onQueryTextChange and shows matches for it.
                    if (search == 0) {
                        mydb.insertData(id, eng, meaning);
                        searchView.setQuery(arrayList1.get(position).getEnglish(), false);
                    } else if (search == 1) {
                        mydb.insertData(id, eng, meaning);
                        searchView.setQuery(arrayList1.get(position).getMeaning(), false);
                    }

                }
            }
        });

    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        newtext1 = newText;
        // For example, typing "ca" in English mode stores getEnglishWordsByAlphabets("ca") in
        // GlobelVariable.arrayList, which myadapterclick, adClosed and AdFailed later index with
        // the tapped row.
        if (newText.length() > 0) {
            recyclerView1.setVisibility(View.GONE);
            if (search == 0) {
                GlobelVariable.arrayList = mydb.getEnglishWordsByAlphabets(newText);
            } else if (search == 1) {
                GlobelVariable.arrayList = mydb.getSpanishWordsByAlphabets(newText);

            }

            myAdapter = new MyAdapter(Dictionary.this, GlobelVariable.arrayList, check);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Without this the search-result taps never reach myadapterclick.
            myAdapter.setOnItemClickListnerInterface(this);
            recyclerView.setAdapter(myAdapter);
            recyclerView.setVisibility(View.VISIBLE);

        } else {
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Binds the shared GlobelVariable.arrayList1 to the default list; both arrayList1 and
     * myAdapter1 are used by later listeners.
     */
    private void loadDataInRecyclerView() {
        arrayList1 = GlobelVariable.arrayList1;
        myAdapter1 = new MyAdapter1(Dictionary.this, arrayList1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(myAdapter1);
    }

    @Override
    public void adClosed() {
        // Requests the next interstitial, the same call onResume makes when none is loaded.
        mGoogleAds.callInterstitialAds(false);
        // Only a tap that was deferred behind the ad opens a word here; an ad shown for any other
        // reason just closes.
        if (mOpenActivity) {
            mOpenActivity = false;
            // Search-result path: reads GlobelVariable.arrayList as it stands now, and sends no
            // message3 extra, unlike the default-list path.
            if (btnCLicked == 9) {
                recyclerView.setVisibility(View.GONE);
                eng = GlobelVariable.arrayList.get(positions).getEnglish();
                meaning = GlobelVariable.arrayList.get(positions).getMeaning();
                id = GlobelVariable.arrayList.get(positions).getId();

                Intent intent = new Intent(Dictionary.this, WordDetail.class);
                intent.putExtra("message", id);
                intent.putExtra("message1", eng);
                intent.putExtra("message2", meaning);

                startActivity(intent);
                if (search == 0) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getEnglish(), false);
                } else if (search == 1) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getMeaning(), false);
                }


                // The setQuery above makes onQueryTextChange show the result list again, so it is
                // hidden once more afterwards.
                recyclerView.setVisibility(View.GONE);

            } else if (btnCLicked == 2) {
                eng = arrayList1.get(mPosition).getEnglish();
                meaning = arrayList1.get(mPosition).getMeaning();

                id = arrayList1.get(mPosition).getId();

                Intent intent = new Intent(Dictionary.this, WordDetail.class);
                intent.putExtra("message", id);
                intent.putExtra("message1", eng);
                intent.putExtra("message2", meaning);
                intent.putExtra("message3", cheek);

                startActivity(intent);

                if (search == 0) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(arrayList1.get(mPosition).getEnglish(), false);
                } else if (search == 1) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(arrayList1.get(mPosition).getMeaning(), false);
                }
            }

        }
    }

    @Override
    public void adLoaded() {

    }

    /**
     * Mirrors adClosed so a tap deferred behind an ad still opens its word when the ad cannot be
     * shown.
     */
    @Override
    public void AdFailed() {
        if (!isBreakAd) {
            mGoogleAds.callInterstitialAds(false);
        }
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 9) {
                recyclerView.setVisibility(View.GONE);
                eng = GlobelVariable.arrayList.get(positions).getEnglish();
                meaning = GlobelVariable.arrayList.get(positions).getMeaning();
                id = GlobelVariable.arrayList.get(positions).getId();

                Intent intent = new Intent(Dictionary.this, WordDetail.class);
                intent.putExtra("message", id);
                intent.putExtra("message1", eng);
                intent.putExtra("message2", meaning);

                startActivity(intent);
                if (search == 0) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getEnglish(), false);
                } else if (search == 1) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(GlobelVariable.arrayList.get(positions).getMeaning(), false);
                }
                recyclerView.setVisibility(View.GONE);

            } else if (btnCLicked == 2) {
                eng = arrayList1.get(mPosition).getEnglish();
                meaning = arrayList1.get(mPosition).getMeaning();

                id = arrayList1.get(mPosition).getId();

                Intent intent = new Intent(Dictionary.this, WordDetail.class);
                intent.putExtra("message", id);
                intent.putExtra("message1", eng);
                intent.putExtra("message2", meaning);
                intent.putExtra("message3", cheek);

                startActivity(intent);

                if (search == 0) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(arrayList1.get(mPosition).getEnglish(), false);
                } else if (search == 1) {
                    mydb.insertData(id, eng, meaning);
                    searchView.setQuery(
                            arrayList1.get(mPosition).getMeaning(), false);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE: {
                // A cancelled recognition or missing data leaves the search box unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Index 0 is the recognizer's first candidate; putting it in the box runs the
                    // same filtering as typing.
                    searchView.setQuery(result.get(0), false);
                }
                break;
            }

        }
    }

    /**
     * Called by MyAdapter for search-result taps; it shares adCheck with the default list, so one
     * tap there followed by one here still triggers the ad, and the position is saved in positions
     * for adClosed or AdFailed.
     */
    @Override
    public void myadapterclick(int position) {
        positions = position;
        btnCLicked = 9;

        adCheck++;
        if (adCheck>1){
            mOpenActivity = true;
            mGoogleAds.showInterstitialAds(false);
            adCheck =0;

        }else {
            recyclerView.setVisibility(View.GONE);
            eng = GlobelVariable.arrayList.get(position).getEnglish();
            meaning = GlobelVariable.arrayList.get(position).getMeaning();
            id = GlobelVariable.arrayList.get(position).getId();

            Intent intent = new Intent(Dictionary.this, WordDetail.class);
            intent.putExtra("message", id);
            intent.putExtra("message1", eng);
            intent.putExtra("message2", meaning);

            startActivity(intent);
            if (search == 0) {
                mydb.insertData(id, eng, meaning);
                searchView.setQuery(GlobelVariable.arrayList.get(position).getEnglish(), false);
            } else if (search == 1) {
                mydb.insertData(id, eng, meaning);
                searchView.setQuery(GlobelVariable.arrayList.get(position).getMeaning(), false);
            }

            // Hides the results again after setQuery made onQueryTextChange show them.
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from WordDetail or another screen requests an interstitial if none is ready
        // for the next deferred tap.
        if (mGoogleAds != null && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
    }
}
