/*
 * Translates text that is typed or spoken between two languages picked in spinners, keeps a
 * history list and reads each result aloud. The chosen from and to languages live in SharedPref
 * under paired keys (country code, language code, flag, name and locale). The spinner listeners
 * and the swap button write those keys, and later steps read them back. A mike press sets the
 * direction flag and starts speech recognition; the top result is typed into the input box and
 * pushed through the translate button, which either translates at once or every few presses shows
 * an interstitial and translates when the ad closes or fails. The translation comes back to
 * onGetTranslation, which saves a database row, appends it to the static history list, rebuilds
 * the list adapter and speaks the output, and history row taps return through onclick.
 */
package com.ralnefen.learnspanishspeaking;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as its own listener for several sources: Translator results arrive in onGetTranslation,
 * interstitial events in adLoaded, adClosed and AdFailed, the to spinner's selections in
 * onItemSelected, and history row taps in onclick once setAdapter registers it.
 */
public class TranslatorFragment extends Fragment implements Translator.TranslateListener
        , InterstitialAdListener, SelectLangInterface, AdapterView.OnItemSelectedListener {

    public ExpnadableBanner expnadableBanner;
    /**
     * Static, so the history is shared by every instance of this fragment in the process;
     * onGetTranslation appends to it and the clear button empties it.
     */
    public static ArrayList<HistoryModel> mainlist = new ArrayList<>();
    ImageView leftMike, rightMike, translate_button, imgSwap;
    View view;
    private int counter = 0;
    private String fromlocal;
    private String tolocale;
    EditText input_text;
    TextView textView;

    /**
     * Request code for the speech recognizer; onActivityResult only handles results that carry
     * this code.
     */
    private static final int REQ_CODE_SPEECH_INPUT_FROM = 1;
    private String input;
    private EditText edInput, edoutput;
    private ProgressDialog process_tts;
    private LinearLayout linearNoData;
    private TextView txtFrom, txtTo, clrRecent;
    private TextView toLanguage;
    private Toolbar mtoolbar;
    public static RecyclerView mainlst_view;
    private DatabaseHelper dbManager;
    private MainlstAdapter mainlstAdapter;
    private Boolean flag = true;
    private MediaPlayer mMediaPlayer;
    private Context mContext;
    private String fromLanguageName, toLanguageName;
    private String fcode, tcode;
    Spinner spinfrom, spinto;
    private String output = "";
    private int fromImgUri, toImgUri;
    private static final int PHOTO_REQUEST = 13;
    private static final String SAVED_INSTANCE_URI = "uri";
    private static final String SAVED_INSTANCE_RESULT = "result";
    String mynewLLocale;

    private static final int REQUEST_WRITE_PERMISSION = 20;
    private final int REQUEST_RECORD_AUDIO_PERMISSION_RESULT = 1111;

    private Uri imageUri;
    Button clearbutton;

    private ImageView btnCamera, btnTransalate;
    private String[] permissions = {android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int var = 0;


    /**
     * Chooses which half of the prefs savePref writes: 1 (set by the to spinner) writes the to-
     * keys, and any other value, such as the 2 set by the from spinner, writes the from- keys.
     */
    private int passedArg, dbflag = 0;
    private String flang, tlang;
    private int fcounter = 0, addcounter = 0;
    protected GoogleAds mGoogleAds;
    private int intertialflag1 = 0, intertialflag2 = 0;
    LinearLayout bannerContainer;
    int posto, mpos;
    /**
     * Interstitial interval read from the "madcount" pref; the translate handler uses it as a
     * modulus against adCheck.
     */
    int myvalue;
    /**
     * Direction flag set by the mike buttons: false means from-to and true means to-from. The
     * translate button does not reset it, so a typed translation follows whichever mike was
     * pressed last, and it starts as false.
     */
    private Boolean isToFlag = false, isReturnFromLeft = true, isItMike = false;
    /**
     * Toggles between 0 and 1 on each swap press and picks the rotation target for the swap icon.
     */
    private int swapState;
    private TextToSpeech mTextToSpeech;
    /**
     * Holds the display names shown by both spinners; the loop in onCreateView fills it from
     * Constant.countrylst.
     */
    String[] languagesarray = new String[104];
    private boolean isBreakAd = false;
    private String commingfrom = "";
    private static final int commingfromKeyboard = 25;
    private static final int commingfromSelectLang = 25;
    AdView adView;
    private FrameLayout adsLayout;
    /**
     * Marks that a translation is waiting for the interstitial to finish; adClosed and AdFailed
     * consume it.
     */
    private boolean mOpenActivity = false;
    /**
     * Counts translate presses that have non-empty text, starting at 1, so with the default
     * interval of 3 the third, sixth and later multiples show an ad.
     */
    int adCheck = 1;
    int check = 0;

    public TranslatorFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views have to be found before any listener is attached, so initializeViews runs
        // straight after inflation.
        view = inflater.inflate(R.layout.fragment_translator, container, false);
        initializeViews();
        dbManager = new DatabaseHelper(getActivity());
        dbManager.open();

        // mContext is already set, because onAttach runs before onCreateView. The pref must hold a
        // positive integer string: parseInt throws NumberFormatException on anything else, and a
        // zero would make the modulus in the translate handler throw ArithmeticException.
        String lang = SharedPref.getInstance(mContext).getStringPref("madcount", "3");
        myvalue = Integer.parseInt(lang);

        mGoogleAds = new GoogleAds(getActivity());
        // The interstitial is loaded and this fragment is registered for its events before any
        // translate press can ask to show it.
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);
        TextToSpeechHelper.getInstance().initialize(getActivity());


        fcounter = 1;
        // Copies each language name by index, so Constant.countrylst may hold at most 104 entries;
        // slots past its size stay null.
        for (int i = 0; i < Constant.countrylst.size(); i++) {
            languagesarray[i] = Constant.countrylst.get(i).getLanguage();
        }
        spinfrom = view.findViewById(R.id.spinnerfrom);
        spinto = view.findViewById(R.id.spinnerto);
        // Rebuilds the from and to locale strings from whatever codes are stored, or from the
        // defaults on first run, before the spinners fire.
        iniatdefaultlangues();
        dbManager.close();
        // A fresh helper is opened here and stays open until onDestroyView closes it, so the
        // history inserts and deletes in this fragment use this instance.
        dbManager = new DatabaseHelper(getActivity());
        dbManager.open();
        permissionMethod();

        spinfrom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Has to be set before savePref, which branches on it, so that this spinner's pick
                // lands in the from- keys.
                passedArg = 2;
                // Writes the selected entry's country code, language code, flag, name and a locale
                // such as "en" + "-" + "US" = "en-US" into the from- keys.
                savePref(Constant.countrylst.get(i).getCountry_code(),
                        Constant.countrylst.get(i).getLanguage_code(),
                        Constant.countrylst.get(i).getFlag(),
                        Constant.countrylst.get(i).getLanguage(),
                        Constant.countrylst.get(i).getLanguage_code()+"-"+
                                Constant.countrylst.get(i).getCountry_code());

                // The index is kept under "pos" so that the next onCreateView and the swap button
                // can select this entry again.
                SharedPref.getInstance(getActivity()).savePref("pos", i);
                // Recomputes both locale strings so they match the codes that were just saved.
                iniatdefaultlangues();
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        CustomSpinAdapter adapterSpin = new CustomSpinAdapter(getActivity(), languagesarray);
        spinfrom.setAdapter(adapterSpin);

        CustomSpinAdapter adapterSpinto = new CustomSpinAdapter(getActivity(), languagesarray);
        spinto.setAdapter(adapterSpinto);
        // Unlike the from spinner, the to spinner uses this fragment's own onItemSelected, which
        // writes the to- keys.
        spinto.setOnItemSelectedListener(this);


        posto = SharedPref.getInstance(getActivity()).getIntPref("posto", 85);
        mpos = SharedPref.getInstance(getActivity()).getIntPref("pos", 19);
        // Selecting the saved indices fires both listeners, which store those entries as the from
        // and to languages again; with nothing saved they are the entries at 19 and 85.
        // Constant.countrylst needs at least 86 entries.
        spinfrom.setSelection(mpos);
        spinto.setSelection(posto);


        // Shown only on the direct translate path and dismissed in onGetTranslation, both on
        // success and on an empty result.
        process_tts = new ProgressDialog(getContext());
        process_tts.setMax(100);
        process_tts.setMessage("Translating....");
        process_tts.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        detailsIntent.setPackage("com.google.android.googlequicksearchbox");

        onButtonSwap();

        return view;
    }

    /**
     * Wires the swap icon. Each press selects the two stored indices crosswise in the spinners and
     * then exchanges every from/to pair in SharedPref, so the direction is reversed even before
     * the spinner listeners write the keys again from their new entries.
     */
    public void onButtonSwap() {

        imgSwap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches put the stored "posto" index in the from spinner and the "pos"
                // index in the to spinner, for example pos 19 and posto 85 give from 85 and to 19.
                // They differ only in the rotation target, so the icon turns to 360 on one press
                // and back to 0 on the next.
                if (swapState == 0) {

                    // The defaults here are 0, not the 19 and 85 that onCreateView uses, so an
                    // index that was never saved selects the first entry.
                    mpos = SharedPref.getInstance(getActivity()).getIntPref("pos", 0);
                    posto = SharedPref.getInstance(getActivity()).getIntPref("posto", 0);
                    imgSwap.animate().rotation(360);
                    spinto.setSelection(mpos);
                    spinfrom.setSelection(posto);
                    swapState = 1;
                } else {
                    posto = SharedPref.getInstance(getActivity()).getIntPref("pos", 0);
                    mpos = SharedPref.getInstance(getActivity()).getIntPref("posto", 0);
                    swapState = 0;
                    imgSwap.animate().rotation(0);
                    spinto.setSelection(posto);
                    spinfrom.setSelection(mpos);
                }
                // All ten values are read before any is written; writing first would overwrite the
                // old value that the other side of each pair needs.
                String s = SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
                String s1 = SharedPref.getInstance(getActivity()).getStringPref("tolocalekey", "es");
                String sto = SharedPref.getInstance(getActivity()).getStringPref("tocountrycode", "ES");

                String sfrom = SharedPref.getInstance(getActivity()).getStringPref("fromcountrycode", "US");

                String tolangcods = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
                String fromlangcods = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");

                String toFlag = SharedPref.getInstance(getActivity()).getStringPref("toimgkey", "es-ES");
                String fromFlag = SharedPref.getInstance(getActivity()).getStringPref("fromimgkey", "fl_us");


                String tolangnamecods = SharedPref.getInstance(getActivity()).getStringPref("tolangnamekey", "Spanish");

                String fromlangnamecods = SharedPref.getInstance(getActivity()).getStringPref("fromlangnamekey", "English");


                // With the defaults, fromlocalekey becomes "es-ES" and tolocalekey becomes
                // "en-US".
                SharedPref.getInstance(getActivity()).savePref("fromlocalekey", s1);
                SharedPref.getInstance(getActivity()).savePref("tolocalekey", s);

                SharedPref.getInstance(getActivity()).savePref("tocountrycode",
                        sfrom);
                SharedPref.getInstance(getActivity()).savePref("fromcountrycode",
                        sto);

                SharedPref.getInstance(getActivity()).savePref("tolangcodekey", fromlangcods);
                SharedPref.getInstance(getActivity()).savePref("fromlangcodekey", tolangcods);

                SharedPref.getInstance(getActivity()).savePref("toimgkey", fromFlag);
                SharedPref.getInstance(getActivity()).savePref("fromimgkey", toFlag);

                SharedPref.getInstance(getActivity()).savePref("tolangnamekey", fromlangnamecods);
                SharedPref.getInstance(getActivity()).savePref("fromlangnamekey", tolangnamecods);

            }
        });
    }

    /**
     * Finds the views that the rest of the fragment uses and attaches the clear, mike and
     * translate handlers; it depends on view already holding the inflated layout.
     */
    private void initializeViews() {
        leftMike = view.findViewById(R.id.lootieMic1);
        clearbutton = view.findViewById(R.id.clearHistory);
        rightMike = view.findViewById(R.id.lootieMic2);
        translate_button = view.findViewById(R.id.translate_button);
        input_text = view.findViewById(R.id.input_text);
        imgSwap = view.findViewById(R.id.swape);
        mainlst_view = view.findViewById(R.id.myrecycler);

        clearbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every recent row from the database and empties the static list, then
                // sets a new empty adapter so the list shows nothing; with no entries only a toast
                // appears.
                if (mainlist.size() > 0) {
                    dbManager.deleteRescentAll();
                    mainlist.clear();
                    mainlstAdapter = new MainlstAdapter(mainlist, getActivity(), 0);
                    mainlst_view.setAdapter(mainlstAdapter);
                } else {
                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_LONG).show();
                }

            }
        });

        // The left mike listens in the from language and translates into the to language.
        leftMike.setOnClickListener(v -> {
            isToFlag = false;
            mikeInput();
        });

        // The right mike listens in the to language and translates back into the from language.
        rightMike.setOnClickListener(v -> {
            isToFlag = true;
            mikeInput();
        });


        translate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty box is refused; text made only of spaces is still sent for
                // translation.
                if (input_text.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else {
                    // Kept in a field so that onGetTranslation can store the source text next to
                    // its result.
                    input = input_text.getText().toString();

                    // every myvalue-th translation shows an interstitial first
                    if (adCheck % myvalue == 0) {
                        // On this path the progress dialog is not shown; adClosed or AdFailed runs
                        // getTranslation once the ad has finished.
                        addcounter = 0;
                        mOpenActivity = true;
                        mGoogleAds.showInterstitialAds(false);
                    } else {
                        process_tts.show();
                        getTranslation();
                    }
                    // Counts only non-empty presses, including those made through performClick
                    // after speech input.
                    adCheck++;
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the SharedPref lookup in onCreateView, which runs after attachment.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the ads helper to fetch a new interstitial whenever none is loaded, for example
        // after one was shown, so that one can be ready for the next ad press.
        if (mGoogleAds != null
                && !mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
    }

    private void permissionMethod() {
        // Request permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                // The rationale toast is shown only when the platform reports that an explanation
                // is due; the request below is made in either case.
                if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    Toast.makeText(getContext(), "App required access to audio", Toast.LENGTH_SHORT).show();
                }
                // The request only runs on API 23 and later, where audio recording needs a runtime
                // grant.
                requestPermissions(new String[]
                        {Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO_PERMISSION_RESULT);
            }
        }
    }

    /**
     * Reads the stored language and country codes and passes the four that make up the locales to
     * iniatlocale, with es/ES for the to side and en/US for the from side when nothing is stored.
     */
    private void iniatdefaultlangues() {
        String tocountry = SharedPref.getInstance(getActivity()).getStringPref("tocountrycode", "ES");
        String lang = SharedPref.getInstance(getActivity()).getStringPref("fromcountrycode", "US");

        String tlang = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
        String flang = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");

        String fromfgname = SharedPref.getInstance(getActivity()).getStringPref("toimgkey", "fl_gb");
        String tofgname = SharedPref.getInstance(getActivity()).getStringPref("fromimgkey", "fl_es");


        String fromlangname = SharedPref.getInstance(getActivity()).getStringPref("fromlangnamekey", "English");

        String tolangname = SharedPref.getInstance(getActivity()).getStringPref("tolangnamekey", "Spanish");
        iniatlocale(tocountry, lang, tlang, flang);
    }

    /**
     * Joins language and country into tags, for example "es" and "ES" give "es-ES" and "en" and
     * "US" give "en-US", and saves them under the locale keys, replacing what savePref wrote there
     * in the same format.
     */
    private void iniatlocale(String tocountry, String fromcountry, String tolang, String flang) {
        tolocale = tolang + "-" + tocountry;
        fromlocal = flang + "-" + fromcountry;
        SharedPref.getInstance(getActivity()).savePref("tolocalekey", tolocale);
        SharedPref.getInstance(getActivity()).savePref("fromlocalekey", fromlocal);
    }

    /**
     * Picks the recognition language for the pressed mike and starts the system speech recognizer;
     * the recognized text comes back through onActivityResult.
     */
    public void mikeInput() {
        // For the right mike the stored pair is read crosswise, so fromlocal, the language that is
        // listened for, is the to language.
        if (isToFlag) {
            tolocale = SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
            fromlocal = SharedPref.getInstance(getActivity()).getStringPref("tolocalekey", "es");
        } else {
            fromlocal = SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
            tolocale = SharedPref.getInstance(getActivity()).getStringPref("tolocalekey", "es");
        }

        // The whole locale tags are compared, so the same language with different countries, such
        // as "en-US" and "en-GB", still starts recognition, while two spinners on the same entry
        // only give a toast.
        if (!fromlocal.equals(tolocale)) {
            SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
            String country = SharedPref.getInstance(getActivity()).getStringPref("fromcountrycode", "US");

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);


            // The recognizer is given the full tag, for example "es-ES" for the right mike with
            // the default pair.
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, fromlocal);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi Speak something");

            try {
                // ActivityNotFoundException is thrown when no activity on the device handles the
                // recognition intent; it ends in a toast instead of a crash.
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT_FROM);
            } catch (ActivityNotFoundException a) {
                Toast.makeText(getActivity(),
                        "Sorry your device not supported",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), "please select other language", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Handles the to spinner: passedArg 1 makes savePref write the to- keys, the index is stored
     * under "posto", and the locales are rebuilt.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        passedArg = 1;
        savePref(Constant.countrylst.get(i).getCountry_code(),
                Constant.countrylst.get(i).getLanguage_code(),
                Constant.countrylst.get(i).getFlag(),
                Constant.countrylst.get(i).getLanguage(),
                Constant.countrylst.get(i).getLanguage_code()+"-"+
                        Constant.countrylst.get(i).getCountry_code());


        SharedPref.getInstance(getActivity()).savePref("posto", i);
        iniatdefaultlangues();
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Writes the five values for one side of the pair: to- keys when passedArg is 1 and from- keys
     * otherwise. Callers must set passedArg first, because the method decides only by that field.
     */
    public void savePref(String countryCode, String language_code,
                         String Flag, String language, String locale_key) {

        if (passedArg == 1) {
            SharedPref.getInstance(getActivity()).savePref("tocountrycode", countryCode);
            SharedPref.getInstance(getActivity()).savePref("tolangcodekey", language_code);
            SharedPref.getInstance(getActivity()).savePref("toimgkey", Flag);
            SharedPref.getInstance(getActivity()).savePref("tolangnamekey", language);
            SharedPref.getInstance(getActivity()).savePref("tolocalekey", locale_key);
        } else {
            SharedPref.getInstance(getActivity()).savePref("fromcountrycode", countryCode);
            SharedPref.getInstance(getActivity()).savePref("fromlangcodekey", language_code);
            SharedPref.getInstance(getActivity()).savePref("fromimgkey", Flag);
            SharedPref.getInstance(getActivity()).savePref("fromlangnamekey", language);
            SharedPref.getInstance(getActivity()).savePref("fromlocalekey", locale_key);
        }

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {
        if (mOpenActivity) {
            getTranslation();
            mOpenActivity = false;
        }
    }

    @Override
    public void AdFailed() {

        if (mOpenActivity) {
            getTranslation();
            mOpenActivity = false;
        }
    }

    /**
     * Receives the Translator result. TextUtils.isEmpty is true for both null and "", and such a
     * result is shown as a connection problem with nothing stored; otherwise the result is saved,
     * listed and spoken.
     */
    @Override
    public void onGetTranslation(String translation) {
        try {
            if (TextUtils.isEmpty(translation)) {
                Toast.makeText(getActivity(), "No Internet", Toast.LENGTH_SHORT).show();
                process_tts.dismiss();
            } else {

                Log.i("Translation", translation);
                output = translation;
                String countryto, toLangName, fromLangName,
                        fromLangCode, toLangCode, fromFlag1, toFlag1;
                // the right mike translates from the "to" language back into the "from" language
                if (isToFlag) {
                    countryto = SharedPref.getInstance(getActivity()).getStringPref("fromcountrycode", "US");
                    SharedPref.getInstance(getActivity()).getStringPref("tocountrycode", "ES");
                    toLangCode = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");
                    fromLangCode = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
                    toFlag1 = SharedPref.getInstance(getActivity()).getStringPref("fromimgkey", "fl_gb");
                    fromFlag1 = SharedPref.getInstance(getActivity()).getStringPref("toimgkey", "fl_es");
                    fromLangName = SharedPref.getInstance(getActivity()).getStringPref("tolangnamekey", "Spanish");
                    toLangName = SharedPref.getInstance(getActivity()).getStringPref("fromlangnamekey", "English");
                } else {
                    countryto = SharedPref.getInstance(getActivity()).getStringPref("tocountrycode", "ES");
                    SharedPref.getInstance(getActivity()).getStringPref("fromcountrycode", "US");
                    toLangCode = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
                    fromLangCode = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");
                    toFlag1 = SharedPref.getInstance(getActivity()).getStringPref("toimgkey", "fl_es");
                    fromFlag1 = SharedPref.getInstance(getActivity()).getStringPref("fromimgkey", "fl_gb");
                    toLangName = SharedPref.getInstance(getActivity()).getStringPref("tolangnamekey", "Spanish");
                    fromLangName = SharedPref.getInstance(getActivity()).getStringPref("fromlangnamekey", "English");
                }


                // The locales are chosen the same way as in mikeInput, so the stored row records
                // the direction that was actually used.
                if (isToFlag) {
                    tolocale = SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
                    fromlocal = SharedPref.getInstance(getActivity()).getStringPref("tolocalekey", "es");
                } else {
                    fromlocal = SharedPref.getInstance(getActivity()).getStringPref("fromlocalekey", "en");
                    tolocale = SharedPref.getInstance(getActivity()).getStringPref("tolocalekey", "es");
                }


                // The keys must match the column names of DatabaseHelper.TBL_TRANSLATION, because
                // they are passed straight to insert.
                ContentValues values = new ContentValues();
                values.put("input_sentense", input);
                values.put("translation", output);
                values.put("languageNameFrom", fromLangName);
                values.put("languageNameTo", toLangName);
                values.put("fromLangLocale", fromlocal);
                values.put("toLangLocale", tolocale);
                values.put("fromLangCode", fromLangCode);
                values.put("toLangCode", toLangCode);
                values.put("fromFlagName", fromFlag1);
                values.put("toFlagName", toFlag1);
                dbManager.insert(DatabaseHelper.TBL_TRANSLATION, null, values);
                process_tts.dismiss();
                // The in-memory entry carries the same ten values as the database row, in the
                // order that the HistoryModel constructor takes them.
                HistoryModel model = new HistoryModel(input, output, fromLangName,
                        toLangName, fromlocal, tolocale,
                        fromLangCode, toLangCode, fromFlag1, toFlag1);

                mainlist.add(model);
                // Rebuilds the adapter over the whole list so the new entry appears.
                setAdapter();
                // The speech locale is built from the target language code and target country, for
                // example "es" + "-" + "ES" = "es-ES", which Locale.forLanguageTag parses into
                // language es and region ES.
                mynewLLocale = toLangCode + "-" + countryto;
                Locale mynewLocale = Locale.forLanguageTag(mynewLLocale);
                speakData(mynewLocale, output);

            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught; it is printed and the result is dropped
            // without a toast.
            e.printStackTrace();
        }

    }

    /**
     * Starts TTS initialization and, once it completes, calls speakData again, which then finds
     * the engine ready and speaks. If initialization reports an error nothing is spoken, and a
     * null sentence is skipped.
     */
    private void initializeTts(final Locale locale, final String SpeakingSentence) {

        try {
            TextToSpeechHelper.getInstance().initializeTts(new TextToSpeechHelper.iTtsListener() {
                @Override
                public void onInitialized() {
                    if (SpeakingSentence != null)
                        speakData(locale, SpeakingSentence);
                }

                @Override
                public void onInitializationError() {
                }
            });
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void speakData(Locale locale, String speakingSentence) {
        // Any speech already playing is stopped first, so a new request does not play over the
        // previous one.
        TextToSpeechHelper.getInstance().stopSpeech();
        if (!TextToSpeechHelper.getInstance().isTtsInitialized()) {
            try {
                initializeTts(locale, speakingSentence);
            } catch (Exception e) {
                Log.i("error : ", e.toString());
            }
        } else {
            // The locale is set on every call because each history entry or new result may be in a
            // different language; the speed is always 1.
            TextToSpeechHelper.getInstance().setLocale(locale, true, false);
            TextToSpeechHelper.getInstance().setSpeechSpeed(1);
            TextToSpeechHelper.getInstance().speakData(speakingSentence);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT_FROM: {
                // A cancelled recognition or a result without data is ignored.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Index 0 is the recognizer's top result; it is placed in the box with the
                    // cursor at its end.
                    input_text.setText(text.get(0));
                    int pos = input_text.length();
                    input_text.setSelection(pos);
                    // Pushes the spoken text through the same handler as a tap, so it passes the
                    // empty check and counts towards the interstitial interval.
                    translate_button.performClick();
                }
                break;
            }
        }
    }


    /**
     * Reads the language codes for the current direction, for example "es" to "en" with the
     * defaults when isToFlag is true, and starts a Translator with this fragment as its listener,
     * so the result arrives in onGetTranslation.
     */
    private void getTranslation() {
        if (isToFlag) {
            fcode = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
            tcode = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");
        } else {
            tcode = SharedPref.getInstance(getActivity()).getStringPref("tolangcodekey", "es");
            fcode = SharedPref.getInstance(getActivity()).getStringPref("fromlangcodekey", "en");
        }
        Translator translator = new Translator(getActivity(), this);
        // The text is read again from the box here rather than taken from the input field.
        translator.getTranslation(input_text.getText().toString(), fcode, tcode);
        translator.execute("");
    }

    /**
     * Builds a new layout manager and adapter over the static list and routes row taps to onclick;
     * when the list is empty it leaves the current adapter in place.
     */
    private void setAdapter() {
        if (mainlist.size() > 0) {
            mainlst_view.setLayoutManager(new LinearLayoutManager(getActivity()));
            mainlstAdapter = new MainlstAdapter(mainlist, getActivity(), 0);
            mainlst_view.setAdapter(mainlstAdapter);
            mainlstAdapter.setClickListener(this);
        }
    }

    @Override
    public void onclick(View v, int pos, String type, int value) {
        dbflag = pos;
        switch (type) {

            case "speaker":
                intertialflag2++;

                if (mainlist.size() > 0) {
                    // Uses the locale stored with the entry rather than the current spinner
                    // choice, so an old entry is spoken in the language it was translated into.
                    String s = mainlist.get(pos).getLangLocaleTo();

                    String tolangcontry = SharedPref.getInstance(getActivity()).
                            getStringPref("tocountrycode", "ES");
                    String langcodeto = SharedPref.getInstance(getActivity()).
                            getStringPref("tolangcodekey", "es");
                    Locale mynewLocale = Locale.forLanguageTag(s);

                    String mysentence = mainlist.get(pos).getTranslatedResult();
                    speakData(mynewLocale, mysentence);
                }


                break;
            case "txt_word":

                if (mainlist.size() > 0) {
                    // Puts the entry's source text back into the box with the cursor at its end;
                    // it does not start a new translation.
                    String sen = mainlist.get(pos).getInputSentence();
                    input_text.setText(sen);
                    int pos1 = sen.length();
                    input_text.setSelection(pos1);
                }
                break;


            case "copy":
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The translated text is placed on the clipboard as plain text under the label
                // "text".
                ClipData clip = ClipData.newPlainText("text", mainlist.get(pos).getTranslatedResult());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getContext(), "Text Copied !!!", Toast.LENGTH_SHORT).show();

                }
                break;

            case "share":
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "Translator Text");
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        mainlist.get(pos).getTranslatedResult());
                // The chooser lets the user pick any app that accepts text/plain, with the
                // translated text as the body.
                startActivity(Intent.createChooser(sendIntent, "Share Text"));
                break;

            case "whatsapp":
                // Sends straight to WhatsApp only when that package is installed; otherwise a
                // toast is shown and nothing is sent.
                if (Constant.appInstalledOrNot(getActivity(), "com.whatsapp")) {
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setPackage("com.whatsapp");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                            mainlist.get(pos).getTranslatedResult());
                    startActivity(whatsappIntent);
                } else {
                    Constant.showToast(getActivity(), "WhatsApp is not installed");
                }
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper opened in onCreateView; each new view opens a new one, so opens and
        // closes come in pairs.
        dbManager.close();
    }

    @Override
    public void onDestroy() {
        // Stops any speech still playing before the fragment is destroyed.
        TextToSpeechHelper.getInstance().stopSpeech();
        super.onDestroy();
    }

    @Override
    public void onSeletecLanguage(View v, int pos, String type, String value) {

    }
}
