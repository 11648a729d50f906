/*
 * Shows the phrases of one category as a list, loaded from the database using the category index
 * passed in the launching intent. When CustomAdapter calls speakData, it speaks a row's English or
 * Spanish text through the shared TextToSpeechHelper singleton. Speaking first stops any current
 * speech; if the engine is not ready, it is initialized and the same text is spoken from the init
 * callback. When Constant.mbanner is set, an expandable banner is loaded into bannerContainer. The
 * app open manager then closes and reloads that banner through the BannerCloseListener callbacks.
 */
package com.ralnefen.learnspanishspeaking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralnefen.learnspanishspeaking.database.DBHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryDetail extends AppCompatActivity implements BannerCloseListener {
    Intent intent;
    /**
     * Replaced by a new empty list on every onCreate and then by the database result. Being
     * static, the rows of the last opened category stay reachable after the activity is gone.
     */
    public static ArrayList<DataModel> dataModels = new ArrayList<>();
    ListView listView;
    SharedPreferences pref;

    private static CustomAdapter adapter;

    SharedPreferences.Editor editor;
    public Context context;
    JSONArray cat;

    TextToSpeech tts;
    private RelativeLayout adCont;
    /**
     * Indexed directly by cat_id, so category ids must run from 0 to 19 in this order.
     */
    private final String[] cat_name = {"Greetings", "General Conversation", "Numbers", "Time and Date"
            , "Directions & Places", "Transportation",  "Accommodation", "Eating Out", "Shopping",
            "Colours", "Regions and Towns", "Countries", "Tourist Attractions", "Family", "Dating", "Emergency",
            "Feeling Sick", "Tongue Twisters", "Occasion phrases", "Body parts"};
    int cat_id;
    int adptr = 0;
    int check = 0;
    Dialog dialog;
    int result;
    TextView textp, text, text2, cat_title;

    JSONObject c;

    public ExpnadableBanner expnadableBanner;
    LinearLayout bannerContainer;
    AdView adView;
FrameLayout mAdView;
    GoogleAds mGoogleAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);

        bannerContainer = findViewById(R.id.bannerContainer);

        // Registering here lets the app open manager call closead and showad on this activity.
        AppController.getInstance().getAppOpenManager().addBannerCloseListener(this);

        // expnadableBanner is created only under this flag, and closead and showad check the same
        // flag, so they never touch it while it is null.
        if (Constant.mbanner) {
            expnadableBanner = new ExpnadableBanner(bannerContainer,this);
            expnadableBanner.loadBannerAd();
        }
        TextToSpeechHelper.getInstance().initialize(this);
        mGoogleAds=new GoogleAds(this);
        intent = getIntent();
        // Defaults to 1 when the extra is absent. The value must be a valid index into cat_name,
        // or the title lookup below throws.
        cat_id = intent.getIntExtra("cat_id", 1);

        listView = findViewById(R.id.list);
        dataModels = new ArrayList<>();

        cat_title=findViewById(R.id.cat_title);
        cat_title.setText(cat_name[cat_id]);
        final TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        DBHelper db = new DBHelper(this);
        // The adapter receives this same list, so favourite toggles in CustomAdapter change these
        // objects in place.
        dataModels = db.getAllEngWordsofCategory(cat_id);
        adapter = new CustomAdapter(dataModels, this, cat_id);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops any phrase still playing so speech does not carry on after leaving the screen.
        TextToSpeechHelper.getInstance().stopSpeech();
    }

    /**
     * Used when the engine is not ready yet. Once it is initialized, the callback calls speakData
     * again, which now takes the ready branch and speaks. A null text only initializes the engine.
     */
    private void initializeTts(String speakLanguage, Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (speakLanguage != null) {
                        CategoryDetail.this.speakData(speakLanguage,locale);
                    }
                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception e) {

            // An exception thrown while starting initialization is shown to the user as a long
            // toast with the exception text.
            Toast.makeText(CategoryDetail.this, e.toString(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Called by list rows with the text to say and a locale such as es-ES. Speed is set to 1 and
     * current speech is stopped before anything else, so tapping a new row cuts off the previous
     * phrase.
     */
    public void speakData(String name,Locale locale) {
        int speed = 1;
        TextToSpeechHelper.getInstance().setSpeechSpeed(speed);
        TextToSpeechHelper.getInstance().stopSpeech();

        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
               initializeTts(name,locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            // The locale is applied on every call because rows alternate between English and
            // Spanish.
            TextToSpeechHelper.getInstance().setLocale(locale,true,false);
            TextToSpeechHelper.getInstance().speakData(name);
        }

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


    /**
     * Builds an adaptive banner sized by getAdSize. The collapsible extra with value bottom asks
     * AdMob for a collapsible banner anchored at the bottom. The view is added to bannerContainer
     * before the request starts.
     */
    private void loadBannerAd(){
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        extras.putString("collapsible","bottom");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        bannerContainer.addView(adView);
        adView.loadAd(adRequest);
    }
    /**
     * Converts a pixel width to density-independent pixels for the adaptive size. On Android R and
     * later it uses the container's width, or the window bounds while the container has no width
     * yet; earlier versions use the display width. Example: 1080 px at density 2.75 gives 392 dp
     * after truncation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Rect bounds = null;
        WindowMetrics windowMetrics = null;
        DisplayMetrics displayMetrics = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Get the WindowMetrics instance.
            windowMetrics = getWindowManager().getCurrentWindowMetrics();

        }else{
            displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Bounds section to get the current bounds of the activity's window.
            bounds = windowMetrics.getBounds();

        }

        float widthPixels = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            widthPixels = bannerContainer.getWidth();
            // If the ad hasn't been laid out, default to the full screen width.
            if (widthPixels == 0) {
                widthPixels = bounds.width();
            }
        }else {
            widthPixels = displayMetrics.widthPixels;

        }


        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }


    //region Text to speech helpers
    private void initializeTts (final Locale locale,final String SpeakingSentence) {
        // Same flow as the other initializeTts, with the locale first. Once the engine is ready,
        // it calls the private speakData overload that takes the locale first.
        try
        {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (SpeakingSentence != null)
                    {
                        CategoryDetail.this.speakData(locale,SpeakingSentence);
                    }
                }

                @Override
                public void onInitializationError() {
                }
            });
        }
        catch (Exception e)
        {
            Toast.makeText(CategoryDetail.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Private overload with the arguments swapped. Unlike the public one, it sets the speed after
     * the locale, and only when the engine is ready.
     */
    private void speakData(Locale locale,String SpeakingSentence) {
        int speed = 1;

        TextToSpeechHelper.getInstance().stopSpeech();

        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(locale,SpeakingSentence);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale,true,false);
            TextToSpeechHelper.getInstance().setSpeechSpeed(speed);
            TextToSpeechHelper.getInstance().speakData(SpeakingSentence);
        }
    }



}
