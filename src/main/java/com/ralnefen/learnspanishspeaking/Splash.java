/*
 * Shows the launch screen while several jobs run in parallel. A background task loads the first
 * word list and the language list into static holders, and a thread fills the progress bar over
 * about 4.5 seconds. A Remote Config fetch copies ad switches into SharedPref and Constant. A
 * UI-thread timer reveals the continue button once its counted time reaches 4000 ms and the load
 * task has finished. Tapping the button asks GoogleAds to show an interstitial, and closing that
 * ad opens MainActivity and finishes this screen.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;

public class Splash extends AppCompatActivity implements InterstitialAdListener {
    Intent mainIntent;

    GoogleAds mGoogleAds;
    Context mContext;
    String heading;
    /**
     * Set only in onPostExecute; the timer runnable will not show the button until it is true.
     */
    Boolean mDbOptComplete = false;

    /**
     * Threshold in ms that mTimePassed must reach; it is compared with that counter, not with
     * clock time.
     */
    int SPLASH_DISPLAY_LENGTH = 4000;
    /**
     * Built during construction on the UI thread, so sendUpdatesToUI runs there and may touch
     * views.
     */
    private final Handler handler = new Handler();


    DatabaseHelper1 mydb;


    private TemplateView template;

    /**
     * Starts at 2000 and grows by 1000 on each runnable pass. It is also the first delay posted in
     * onResume and is never reset, so after a pause at 5000 the next check waits 5 seconds.
     */
    public int mTimePassed = 2000;
    private CardView btn_letgo;
    private RelativeLayout loading_layout;
    private InterstitialAd mInterstitialAd;
    private ShimmerFrameLayout shimmer_view_container;
    private ProgressBar mProgressBar;
    private int progressStatus2 = 0;
    long mAdValue = 0, mAdValue1 = 0;
    boolean mOpenActivity = false;
    boolean mIsBreakAd=false;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);
        mContext = this;

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 lets each launch fetch instead of reusing a cached result.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .setFetchTimeoutInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Its callback uses mContext, which must already be assigned above.
        FetchConfigValue();

        template = findViewById(R.id.my_template);
        shimmer_view_container = findViewById(R.id.shimmer_view_container);
        mProgressBar = findViewById(R.id.progress);
        loading_layout = findViewById(R.id.loading_layout);
        btn_letgo = findViewById(R.id.btn_letgo);

        TextView tv_main = findViewById(R.id.tv_title);
        Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        tv_main.startAnimation(animFadein);

        // The load runs off the UI thread; its end is seen only through mDbOptComplete.
        startAsyncTask();
        mGoogleAds = new GoogleAds(Splash.this);
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);

        delayTh();


    }

    @Override
    protected void onResume() {
        // Removing before posting keeps one timer chain alive even when onResume runs again.
        handler.removeCallbacks(sendUpdatesToUI);
        handler.postDelayed(sendUpdatesToUI, mTimePassed);

        // If no interstitial is loaded yet, this asks GoogleAds for one on every resume.
        if (!mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops the timer chain while paused; onResume restarts it from the current mTimePassed.
        handler.removeCallbacks(sendUpdatesToUI);
        super.onPause();
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {

    }

    /**
     * The only path shown to MainActivity; finish takes the splash off the back stack so Back does
     * not return to it.
     */
    @Override
    public void adClosed() {
        startActivity(new Intent(Splash.this, MainActivity.class));
        finish();
    }


    private class AsyncTaskHandler extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... strings) {
            try {
                // Exceptions are caught and only printed, so a failed load still reaches
                // onPostExecute and the button can appear with the static lists unset or partly
                // set.
                mydb = new DatabaseHelper1(Splash.this);
                GlobelVariable.arrayList1 = mydb.getEnglishWordsByAlphabets("a");
                Constant.countrylst = QueryUtils.getJsonLanguagesFile(Splash.this);


            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread, the same thread that sendUpdatesToUI reads the flag on.
            mDbOptComplete = true;

        }
    }

    public void startAsyncTask() {
        new AsyncTaskHandler().execute("");
    }

    private Runnable sendUpdatesToUI = new Runnable() {
        public void run() {
            // Timing after onResume: the pass at 2 s sees 2000 and bumps it to 3000, and the pass
            // at 3 s bumps it to 4000. At 4 s the button shows if the load finished; otherwise
            // 1000 is added and the check repeats each second. Once the button shows, no further
            // pass is posted.
            if ((mTimePassed >= SPLASH_DISPLAY_LENGTH) && mDbOptComplete) {
                btn_letgo.setVisibility(View.VISIBLE);
                loading_layout.setVisibility(View.GONE);

            } else {
                mTimePassed = mTimePassed + 1000;
                handler.postDelayed(this, 1000);
            }
        }
    };

    //Advances the progress bar from a background thread
    public void delayTh() {
        final Handler handler = new Handler();

        new Thread(() -> {
            // 150 steps of about 30 ms take roughly 4.5 seconds; each value goes through a Handler
            // made on the calling UI thread, because only that thread may change the bar.
            while (progressStatus2 < 150) {
                progressStatus2 += 1;

                // Update the progress bar
                try {
                    // Sleep for 30 milliseconds.
                    // Just to display the progress slowly
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(() -> mProgressBar.setProgress(progressStatus2));

            }
        }).start();
    }
    public void onletsgoclick(View view) {
        // Nothing navigates here; MainActivity opens in adClosed once the ad is dismissed.
        mGoogleAds.showInterstitialAds(false);
    }
    private void FetchConfigValue() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(Splash.this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                        }

                        // Values are read whether or not the fetch succeeded, so a failed fetch
                        // uses whatever config is active.
                        String Interstitialad = mFirebaseRemoteConfig.getString("InterstitialAd");
                        boolean BannerAd = mFirebaseRemoteConfig.getBoolean("BannerAd");
                        boolean NativeAdv = mFirebaseRemoteConfig.getBoolean("NativeAdv");
                        boolean AppOpenAd = mFirebaseRemoteConfig.getBoolean("AppOpenAd");

                        // An empty interstitial value becomes "3" before it is saved as a String
                        // under madcount.
                        if (Interstitialad.equals("")){
                            Interstitialad = "3";
                        }
                        SharedPref.getInstance(mContext).savePref("madcount", Interstitialad);
                        SharedPref.getInstance(mContext).savePref("mban", BannerAd);
                        SharedPref.getInstance(mContext).savePref("mnat", NativeAdv);
                        SharedPref.getInstance(mContext).savePref("appopen", AppOpenAd);


                        // Reads back the booleans just committed into the static Constant flags;
                        // the false defaults apply only if a key is missing.
                        Constant.mbanner = SharedPref.getInstance(mContext).getBooleanPref("mban", false);
                        Constant.mnative = SharedPref.getInstance(mContext).getBooleanPref("mnat", false);
                        Constant.mappopen = SharedPref.getInstance(mContext).getBooleanPref("appopen", false);
                    }
                });
    }
}
