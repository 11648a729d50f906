/*
 * An Android screen that translates typed or spoken text between English and Spanish, reads the
 * result aloud, and keeps English–Spanish pairs as favorites in a local database. A translation
 * starts from the translate button or a speech-recognition result, goes through getTranslation to
 * a Translator built with fromLocale and toLocale, and comes back in onGetTranslation, which shows
 * the text, closes the progress dialog and speaks it. isCheck holds the direction, and swap
 * changes it together with every locale field. Every second translate tap shows an interstitial
 * first, and the ad callbacks then run the deferred translation through onFragmentsClick. Speech
 * goes through the shared TextToSpeechHelper instance, which speakData initializes on first use.
 */
package com.ralnefen.learnspanishspeaking;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;

import java.util.ArrayList;
import java.util.Locale;

public class TranslatorActivity extends AppCompatActivity implements Translator.TranslateListener, InterstitialAdListener {
    /**
     * Request code for engmic recognition; REQ_CODE1 is for spanishmic, and onActivityResult
     * treats both results the same way.
     */
    private final int REQ_CODE = 100;
    private final int REQ_CODE1 = 110;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;

    /**
     * Set to 1 by the translate button and never reset, so onFragmentsClick only runs a deferred
     * translation after the button has been tapped at least once.
     */
    int btnclicked=0;
    int onecheck=0;
    ImageView imageView;

    DatabaseHelper1 mydb;
    /**
     * Read by the favorite, input, mic and swap handlers; only swap changes it.
     */
    public int isCheck=0;

    ImageView swap;
    ImageView favorite;
    ImageView engmic,spanishmic;


    public ExpnadableBanner expnadableBanner;

    protected Context mContext;
    TextView textVieweng,textViewspanish;
    ImageView copy, camera ,litson;
    Toolbar toolbar;
    RotateAnimation anim;
    /**
     * Language pair handed to Translator; the mic and input handlers rewrite it before each
     * translation.
     */
    String fromLocale = "en-US" ;
    String toLocale = "es-ES";
    /**
     * Recognizer languages: miclocale for engmic (input side), myclocale for spanishmic (output
     * side).
     */
    String miclocale="en-US";
    String myclocale="es-ES";

    EditText MyInputText;
    TextView OutPutText;
    ImageView sharetext,textclear,translatebutton;

    TextView translate;


    private ProgressDialog progressdialog;
    FrameLayout mAdView;
    TextView learnjapenese,hinditext;
    int click = 0;
    /**
     * Locale used to speak the output; onGetTranslation overwrites it with toLocale after each
     * successful translation.
     */
    String mlocale="es-ES";

    /**
     * True while a translation is waiting behind an interstitial; onFragmentsClick consumes it.
     */
    private boolean mOpenActivity = false;
    /**
     * While false, a failed interstitial triggers a reload in AdFailed.
     */
    private boolean isBreakAd = false;
    GoogleAds mGoogleAds;
    ImageView textspeak;
    /**
     * adCheck counts translate taps toward the next interstitial.
     */
    int adCheck=0,adCheck1=0,check=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("English Spanish Translator");
        toolbar.setTitleTextColor(Color.WHITE);


        imageView=findViewById(R.id.fav);

        mGoogleAds = new GoogleAds(TranslatorActivity.this);

        FrameLayout frameLayout=findViewById(R.id.adView);
        new AdaptiveBanner(TranslatorActivity.this,frameLayout,getString(R.string.admob_banner_id));


        swap=findViewById(R.id.swap);

        /*** This is Interstial ad****/
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        // Routes adClosed, adLoaded and AdFailed back to this activity, which resumes deferred
        // translations there.
        mGoogleAds.setInterstitialAdListener(this);


        mydb = new DatabaseHelper1(this);

        engmic=findViewById(R.id.englishimg);
        spanishmic=findViewById(R.id.hindimicimg);
        textVieweng=findViewById(R.id.textview1);
        textViewspanish=findViewById(R.id.textview2);
        favorite=findViewById(R.id.favorite);


        // One 350-degree turn around the pixel point (15, 15) every 700 ms, repeating without end.
        anim = new RotateAnimation(0f, 350f, 15f, 15f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(700);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TranslatorActivity.this,FavoritesActovity.class);
                startActivity(intent);
            }
        });


        MyInputText = findViewById(R.id.translatedit);
        OutPutText = findViewById(R.id.translatedtext);
        copy=findViewById(R.id.copy);
        textspeak=findViewById(R.id.textspeak);
        sharetext=findViewById(R.id.sharetext);
        translate = findViewById(R.id.translatext);
        mContext = getApplicationContext();



        textclear=findViewById(R.id.clear);
        // The helper is prepared here so speakData normally finds it ready; speakData still
        // handles the case where it is not.
        TextToSpeechHelper.getInstance().initialize(getApplicationContext());
        // One dialog is reused for every translation and cancelled in onGetTranslation.
        progressdialog = new ProgressDialog(TranslatorActivity.this, R.style.MyAlertDialogStyle);



        textclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the output is cleared; the typed input stays.
                if (OutPutText.length() > 0) {
                    OutPutText.setText("");
                    Toast.makeText(TranslatorActivity.this, "Text Cleared", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
                }

            }
        });


        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is the first stored column: the input when isCheck is 0, the output when
                // it is 1. This keeps pairs in English-then-Spanish order for the swap direction.
                // An existing key is deleted, otherwise the pair is inserted, so the star acts as
                // a toggle. The icon only changes when the database call reports success.
                if (OutPutText.length()>0){
                    if(isCheck == 0){
                        if (mydb.rowIdExists(MyInputText.getText().toString())){
                            if (mydb.deleteNumber(MyInputText.getText().toString())){
                                Toast.makeText(TranslatorActivity.this,"Removed from Favorites",Toast.LENGTH_LONG).show();
                                favorite.setImageResource(R.drawable.ic_favorite_border);}
                        }else {
                            if (mydb.insertInFavorites1( MyInputText.getText().toString(),OutPutText.getText().toString())) {
                                Toast.makeText(TranslatorActivity.this, "Added to Favorites", Toast.LENGTH_LONG).show();
                                favorite.setImageResource(R.drawable.ic_favorite_black);

                            }
                        }}

                    else if(isCheck == 1){
                        if (mydb.rowIdExists(OutPutText.getText().toString())){
                            if (mydb.deleteNumber(OutPutText.getText().toString())){
                                Toast.makeText(TranslatorActivity.this,"Removed from Favorites",Toast.LENGTH_LONG).show();
                                favorite.setImageResource(R.drawable.ic_favorite_border);}
                        }
                        else {
                            if (mydb.insertInFavorites1(OutPutText.getText().toString(), MyInputText.getText().toString())) {
                                Toast.makeText(TranslatorActivity.this, "Added to Favorites", Toast.LENGTH_LONG).show();
                                favorite.setImageResource(R.drawable.ic_favorite_black);

                            }
                        }}
                }

            else

            {
                Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
            }
        }
    })
    ;

        sharetext.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the translated output is shared, through the system chooser.
            if (OutPutText.length() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Your subject here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, OutPutText.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share using"));

            } else {
                Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
            }
        }
    });






        copy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (OutPutText.length() > 0) {
                // Copies the output with the label "Copied text" through the shared Constant
                // helper.
                Constant.copyText(TranslatorActivity.this, "Copied text", OutPutText.getText().toString());

            } else {
                Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
            }


        }
    });



        // Tapping the input restores the direction that matches isCheck. This undoes the reversed
        // pair a spanishmic tap may have left behind.
        MyInputText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isCheck == 0){
                fromLocale = "en-US";
                toLocale = "es-ES";
            }

            else {

                fromLocale = "es-ES";
                toLocale = "en-US";
            }
        }
    });



        translate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            btnclicked=1;
            // The keyboard is hidden before any branch, so it closes even when the input is empty.
            Constant.hideSoftKeyboard(TranslatorActivity.this,MyInputText);
            if(MyInputText.length()>0) {
                adCheck = adCheck + 1;
                // every second translation goes through an interstitial ad first
                if (adCheck>1) {
                    // Trace: the first tap raises adCheck to 1 and translates at once; the second
                    // raises it to 2, resets it to 0 and shows the ad instead, so the translation
                    // is deferred.
                    adCheck=0;
                    // Tells onFragmentsClick to run the translation once the ad closes or fails to
                    // show.
                    mOpenActivity=true;
                    mGoogleAds.showInterstitialAds(false);
                }else if (MyInputText.length() > 0) {

                    progressdialog.setMessage("Translating....");
                    progressdialog.show();
                    getTranslation();

                } else {
                    Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();

                }
            }
            else{
                Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
            }

        }
    });

        // isCheck 0 means English to Spanish and 1 means Spanish to English. Every dependent
        // locale is switched together: mlocale is the speech locale for the output, miclocale is
        // the recognizer language for engmic, and myclocale is for spanishmic. Both texts are cleared
        // so an old result is never paired with the new direction.
        swap.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if(isCheck== 0){
                // The icon's rotation marks the current direction: 180 for Spanish to English, 0
                // for English to Spanish.
                swap.animate().rotation(180);
                textVieweng.setText("Spanish");
                textViewspanish.setText("English");

                mlocale="en-US";
                miclocale="es-ES";
                myclocale="en-US";

                fromLocale="es-ES";
                toLocale="en-US";

                MyInputText.setText("");
                OutPutText.setText("");
                MyInputText.setHint("Escriba aquí");
                isCheck=1;
                // Only hides the keyboard after the fields are reset.
                changeView();

            }
            else{
                swap.animate().rotation(0);
                textVieweng.setText("English");
                textViewspanish.setText("Spanish");
                mlocale="es-ES";
                miclocale="en-US";
                isCheck=0;


                myclocale="es-ES";
                fromLocale = "en-US";
                toLocale = "es-ES";
                MyInputText.setHint("Type here...");
                MyInputText.setText("");
                OutPutText.setText("");
                changeView();
            }
        }
    });

        // Recognizes speech in the input-side language. The direction is reset from isCheck in
        // case spanishmic left it reversed.
        engmic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isCheck == 0){
                fromLocale = "en-US";
                toLocale = "es-ES";
            }

            else {

                fromLocale = "es-ES";
                toLocale = "en-US";
            }

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // engmic listens in the input-side language, so its result matches fromLocale as set
            // just above.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, miclocale);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
            try {
                startActivityForResult(intent, REQ_CODE);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }
        }
    });


        // Listens in the output-side language and reverses the pair, so the recognized text placed
        // in the input box is translated back. Example: with isCheck 0, spoken Spanish is
        // translated from es-ES to en-US.
        spanishmic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isCheck == 0){
                fromLocale = "es-ES";
                toLocale = "en-US";
            }

            else {

                fromLocale = "en-US";
                toLocale = "es-ES";
            }

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, myclocale);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Need to speak");
            try {
                startActivityForResult(intent, REQ_CODE1);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getApplicationContext(), "Sorry your device not supported", Toast.LENGTH_SHORT).show();
            }

        }
    });




        textspeak.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (OutPutText.length() > 0) {

                String speakLanguage = OutPutText.getText().toString();
                // mlocale holds a language tag such as "es-ES", turned into a Locale for the
                // speech engine.
                Locale locale = Locale.forLanguageTag(mlocale);
                speakData(speakLanguage, locale);

            } else {
                Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();
            }

        }
    });


    }

    /**
     * Hides the soft keyboard for the input field using the application context.
     */
    public void changeView(){

        Constant.hideSoftKeyboard(mContext,MyInputText);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes place the top recognition result in the input and translate it with
        // the pair the mic tap set just before launching.
        switch (requestCode) {
            case REQ_CODE1: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // get(0) is the recognizer's first candidate; the other candidates are
                    // ignored.
                    MyInputText.setText(result.get(0));
                    progressdialog.setMessage("Translating....");
                    progressdialog.show();
                    getTranslation();
                }
                break;
            }
            case REQ_CODE: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    MyInputText.setText(result.get(0));
                    progressdialog.setMessage("Translating....");
                    progressdialog.show();
                    getTranslation();

                }
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preloads an interstitial on each return to the screen when none is loaded, so the next
        // ad-gated tap has one ready.
        if (mGoogleAds!=null&&!mGoogleAds.isInterstitialAdLoaded()){
            mGoogleAds.callInterstitialAds(false);
        }

    }


    //===========Translation Api=========//
    private void getTranslation() {

        // A new Translator is built for every request, with this activity as the listener that
        // receives onGetTranslation.
        Translator translator = new Translator(getApplicationContext(), TranslatorActivity.this);
        // The input text and the current pair are read here, so the handler that started the
        // translation must set fromLocale and toLocale before this call.
        translator.getTranslation(MyInputText.getText().toString(), fromLocale, toLocale);
        translator.execute("");

    }

    @Override
    public void onGetTranslation(String translatedText) {
        try {
            // An empty result only dismisses the dialog, leaving the previous output on screen.
            if (TextUtils.isEmpty(translatedText)) {
                progressdialog.cancel();

            } else {

                Log.i("Translation", translatedText);
                OutPutText.setText(translatedText);
                progressdialog.cancel();


                // The output is in the language it was translated into, which is the input-side
                // one after spanishmic.
                mlocale = toLocale;
                // Each successful translation is spoken at once in the language it was translated
                // into.
                speakData(OutPutText.getText().toString(), Locale.forLanguageTag(mlocale));

            }
        } catch (IllegalArgumentException Ex) {
            Ex.printStackTrace();
            progressdialog.cancel();
        }

    }


    //===========Translation Api end=========//
    private void initializeTts(String speakLanguage, Locale locale) {
        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (speakLanguage != null) {
                        speakData(speakLanguage, locale);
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



    /**
     * Speed is reset to 1 and current speech is stopped first, so a new request cuts off the old
     * one. If the engine is not ready yet, the request is deferred through initializeTts, which
     * calls back here when ready.
     */
    private void speakData(String speakItem, Locale locale) {
        TextToSpeechHelper.getInstance().setSpeechSpeed(1);
        TextToSpeechHelper.getInstance().stopSpeech();

        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(speakItem, locale);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().speakData(speakItem);
        }
    }

    @Override
    public void adClosed() {
        mGoogleAds.callInterstitialAds(false);
        onFragmentsClick();
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {
        if (!isBreakAd) {
            mGoogleAds.callInterstitialAds(false);
        }
        onFragmentsClick();
    }

    /**
     * Opens Constant.moreAppsLink with whatever app handles ACTION_VIEW for that URI.
     */
    public void moreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.moreAppsLink));
        startActivity(intent);

    }

    /**
     * Runs a deferred translation at most once: mOpenActivity is cleared first, so a second ad
     * callback does nothing. The input is checked again because it may have changed while the ad
     * was showing.
     */
    public void onFragmentsClick() {
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnclicked == 1) {

                if (MyInputText.length() > 0) {

                    progressdialog.setMessage("Translating....");
                    progressdialog.show();
                    getTranslation();

                } else {
                    Toast.makeText(TranslatorActivity.this, "No text found!", Toast.LENGTH_LONG).show();

                }
            }
        }

    }}
