/*
 * Robolectric tests of translation against the local server from TranslationServer, which is
 * started once for the class and stopped after it. They cover both TranslatorFragment (the third
 * tab of MainActivity) and TranslatorActivity. Each test resets app state, points
 * `Constant.dataProvider` at the server and loads the language list. The helpers drive the UI,
 * then wait with `Harness.waitUntil` until the history list grows or the output text fills. Checks
 * then read the views, the translation table, the speech-engine shadow, toasts and started
 * intents. Only one test routes AsyncTask work into `requests`, where it counts how many
 * translation requests one spoken sentence makes.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    /**
     * The application context; the database, clipboard and package-manager checks all go through
     * it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TranslationServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        TranslationServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        Harness.resetAppState();
        // Every translation request in these tests goes to the local server unless a test
        // overrides this.
        Constant.dataProvider = TranslationServer.BASE;
        // No splash runs in these tests, so the spinners' language list is loaded here.
        Constant.countrylst = QueryUtils.getJsonLanguagesFile(context);
    }

    /**
     * Holds AsyncTask work only in tests that override the executor with it; `runAll` then reports
     * how many tasks ran.
     */
    private final PausedExecutorService requests = new PausedExecutorService();

    @After
    public void tearDown() {
        // The override is cleared first, then `shutdownNow` drops any task a test left queued.
        ShadowPausedAsyncTask.overrideExecutor(null);
        requests.shutdownNow();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArrayList<String> storedTranslations() {
        ArrayList<String> rows = new ArrayList<>();
        // Reads every stored translation through a fresh helper, in the order the query returns
        // them; try-with-resources closes the cursor even if a read fails.
        try (Cursor cursor = new DatabaseHelper(context).getReadableDatabase()
                .rawQuery("SELECT translation FROM " + DatabaseHelper.TBL_TRANSLATION, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    /** Connections open on the translation history database, whoever opened them. */
    private static long openHistoryConnections() {
        // Counts every connection SQLite reports for a database whose name contains
        // "translations.db", so connections the app holds are counted as well.
        return SQLiteDebug.getDatabaseInfo().dbStats.stream().filter(db -> db.dbName.contains("translations.db")).count();
    }

    private static int drawableOf(View image) {
        // Gives the resource id the image's drawable was created from, so a flag can be compared
        // with an `R.drawable` id.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    // --- TranslatorFragment, the third tab of MainActivity ---

    private MainActivity main;

    private View translatorTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
    }

    private static void translate(View tab, String text) {
        // The list size is taken before the click; each reply appends a row, so waiting for the
        // size to grow waits for this reply.
        int before = TranslatorFragment.mainlist.size();
        ((EditText) tab.findViewById(R.id.input_text)).setText(text);
        tab.findViewById(R.id.translate_button).performClick();
        Harness.waitUntil(() -> TranslatorFragment.mainlist.size() > before);
    }

    @Test
    public void fragmentTranslatesEnglishToSpanishIntoAStoredSpokenHistoryRow() {
        View tab = translatorTab();
        // Default spinner positions; the flag checks below show the default pair is US English to
        // Spanish.
        assertEquals(19, ((Spinner) tab.findViewById(R.id.spinnerfrom)).getSelectedItemPosition());
        assertEquals(85, ((Spinner) tab.findViewById(R.id.spinnerto)).getSelectedItemPosition());
        translate(tab, "Good morning");

        View row = ((RecyclerView) tab.findViewById(R.id.myrecycler)).getChildAt(0);
        assertEquals("Good morning", ((TextView) row.findViewById(R.id.input_text1)).getText().toString());
        assertEquals("Buenos días", ((TextView) row.findViewById(R.id.translated_text)).getText().toString());
        assertEquals(R.drawable.fl_us, drawableOf(row.findViewById(R.id.flage_input)));
        assertEquals(R.drawable.fl_es, drawableOf(row.findViewById(R.id.flage_translated)));
        assertEquals(Arrays.asList("Buenos días"), storedTranslations());
        // Translating the same text again rebinds the history; the connection count must stay the
        // same.
        long open = openHistoryConnections();
        translate(tab, "Good morning");
        assertEquals("rebinding the history opens no more connections", open, openHistoryConnections());
        // After a translation the fragment speaks the result in the target language, es-ES here.
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        assertEquals("Buenos días", tts.getLastSpokenText());
        assertEquals(new Locale("es", "ES"), tts.getCurrentLanguage());
    }

    @Test
    public void fragmentRefusesAnEmptyField() {
        View tab = translatorTab();
        tab.findViewById(R.id.translate_button).performClick();
        // Runs the posted work, so the toast exists before it is read.
        idle();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertTrue(TranslatorFragment.mainlist.isEmpty());
    }

    @Test
    public void historyRowButtonsSpeakCopyShareAndRestoreAndClearEmptiesIt() {
        View tab = translatorTab();
        translate(tab, "The house is big");
        View row = ((RecyclerView) tab.findViewById(R.id.myrecycler)).getChildAt(0);
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        // Clears the text spoken after translating, so the next assert can only pass on what the
        // speaker button says.
        tts.clearLastSpokenText();
        row.findViewById(R.id.speaker).performClick();
        assertEquals("La casa es grande", tts.getLastSpokenText());

        row.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("La casa es grande", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.share).performClick();
        // Sharing goes through a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("La casa es grande", share.getStringExtra(Intent.EXTRA_TEXT));

        EditText input = tab.findViewById(R.id.input_text);
        // Emptied first, so tapping the row's source text visibly restores it into the input.
        input.setText("");
        row.findViewById(R.id.input_text1).performClick();
        assertEquals("The house is big", input.getText().toString());

        tab.findViewById(R.id.clearHistory).performClick();
        idle();
        assertTrue(TranslatorFragment.mainlist.isEmpty());
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.myrecycler)).getAdapter().getItemCount());
        assertTrue(storedTranslations().isEmpty());
        // A second clear on an already empty history must report that there is nothing to remove.
        tab.findViewById(R.id.clearHistory).performClick();
        assertEquals("No Record Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyRowWhatsAppSendsTheTranslationOnlyWhenWhatsAppIsInstalled() {
        View tab = translatorTab();
        translate(tab, "Good morning");
        View whatsapp = ((RecyclerView) tab.findViewById(R.id.myrecycler)).getChildAt(0).findViewById(R.id.whatsapp);
        whatsapp.performClick();
        // Without the package installed, the button only toasts and starts nothing.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registers the package with the shadow package manager, so the installed check now
        // passes.
        shadowOf(context.getPackageManager()).addPackage("com.whatsapp");
        whatsapp.performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Buenos días", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void swapExchangesTheLanguages() {
        View tab = translatorTab();
        tab.findViewById(R.id.swape).performClick();
        idle();
        // The swap exchanges the positions 19 and 85 between the two spinners.
        assertEquals(85, ((Spinner) tab.findViewById(R.id.spinnerfrom)).getSelectedItemPosition());
        assertEquals(19, ((Spinner) tab.findViewById(R.id.spinnerto)).getSelectedItemPosition());
        translate(tab, "La casa es grande");
        HistoryModel row = TranslatorFragment.mainlist.get(0);
        assertEquals("The house is big", row.getTranslatedResult());
        // The stored flags follow the swapped pair: Spanish first, then US English.
        assertEquals("fl_es", row.getFlagNameFrom());
        assertEquals("fl_us", row.getFlagNameTo());
    }

    @Test
    public void speechFromTheRightMikeIsTranslatedFromSpanishIntoEnglish() {
        View tab = translatorTab();
        translate(tab, "Good morning");
        tab.findViewById(R.id.lootieMic2).performClick();
        // `hear` returns the language the recognizer was asked for; the right mike asks for es-ES.
        assertEquals("es-ES", Harness.hear(main, "La casa es grande"));
        Harness.waitUntil(() -> TranslatorFragment.mainlist.size() == 2);
        // The spoken sentence's row is appended after the typed one, so it sits at index 1.
        HistoryModel row = TranslatorFragment.mainlist.get(1);
        assertEquals("The house is big", row.getTranslatedResult());
        assertEquals("es", row.getLangCodeFrom());
        assertEquals("en", row.getLangCodeTo());
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        assertEquals("The house is big", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        // each history row is spoken in its own translation's language
        ((RecyclerView) tab.findViewById(R.id.myrecycler)).getChildAt(0).findViewById(R.id.speaker).performClick();
        assertEquals("Buenos días", tts.getLastSpokenText());
        assertEquals(new Locale("es", "ES"), tts.getCurrentLanguage());
    }

    // --- TranslatorActivity, the English-Spanish screen ---

    private TranslatorActivity translator;

    private TextView translateOnScreen(String text) {
        // Reuses one activity across calls within a test; JUnit builds a new test instance per
        // test, so each test starts with none.
        translator = translator != null ? translator : Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        idle();
        TextView output = translator.findViewById(R.id.translatedtext);
        // Emptied before the request, so `waitForText` can only see the new result.
        output.setText("");
        ((EditText) translator.findViewById(R.id.translatedit)).setText(text);
        translator.findViewById(R.id.translatext).performClick();
        return output;
    }

    private static String waitForText(TextView output) {
        // Any text in the output means the reply has arrived.
        Harness.waitUntil(() -> output.length() > 0);
        return output.getText().toString();
    }

    @Test
    public void screenTranslatesBothWaysWithEverySecondThroughTheAd() {
        TextView output = translateOnScreen("Good morning");
        Dialog progress = ShadowDialog.getLatestDialog();
        // A progress dialog is showing while the first request is in flight, and it is gone once
        // the reply is in.
        assertTrue(progress.isShowing());
        assertEquals("Buenos días", waitForText(output));
        assertFalse(progress.isShowing());

        translateOnScreen("The house is big");
        // On the second translation an ad is shown before the request, so this progress dialog is
        // not showing at this point; the reply still arrives.
        assertFalse("the ad shows first", progress.isShowing());
        assertEquals("La casa es grande", waitForText(output));

        translator.findViewById(R.id.swap).performClick();
        // After the swap the source label reads "Spanish", and the next translation goes from
        // Spanish to English.
        assertEquals("Spanish", ((TextView) translator.findViewById(R.id.textview1)).getText().toString());
        assertEquals("Good morning", waitForText(translateOnScreen("Buenos días")));
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        assertEquals("Good morning", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }

    @Test
    public void oneSpokenSentenceIsTranslatedAndSpokenOnce() {
        // Queues the translation task instead of running it, so `runAll` can count the requests.
        ShadowPausedAsyncTask.overrideExecutor(requests);
        translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        translator.findViewById(R.id.englishimg).performClick();
        Harness.hear(translator, "Good morning");
        // Exactly one task for one sentence; after it, the text must also be spoken exactly once.
        assertEquals(1, requests.runAll());
        idle();
        assertEquals("Buenos días", ((TextView) translator.findViewById(R.id.translatedtext)).getText().toString());
        assertEquals(Arrays.asList("Buenos días"), tts.getSpokenTextList());
    }

    @Test
    public void speechFromTheSpanishMikeIsSpokenInEnglishOnceTranslated() {
        translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        translator.findViewById(R.id.hindimicimg).performClick();
        // The Spanish mike asks the recognizer for es-ES.
        assertEquals("es-ES", Harness.hear(translator, "Buenos días"));
        assertEquals("Good morning", waitForText(translator.findViewById(R.id.translatedtext)));
        assertEquals("Good morning", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        // Speaking the output again keeps the English locale that the last translation set.
        translator.findViewById(R.id.textspeak).performClick();
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }

    @Test
    public void heartKeepsThePairAsAFavouriteWordAndASecondTapRemovesIt() {
        waitForText(translateOnScreen("Good morning"));
        translator.findViewById(R.id.favorite).performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());

        FavoritesActovity favourites = Robolectric.buildActivity(FavoritesActovity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        // The favourites screen lists the one stored pair; tapping it opens WordDetail, with the
        // source text as "message1" and the translation as "message2".
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WordDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("Good morning", opened.getStringExtra("message1"));
        assertEquals("Buenos días", opened.getStringExtra("message2"));

        translator.findViewById(R.id.favorite).performClick();
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        // A second tap deletes the row keyed by the source text.
        assertFalse(new DatabaseHelper1(context).rowIdExists("Good morning"));
    }

    @Test
    public void outputButtonsActOnTheTranslationOrSayThereIsNone() {
        translator = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // With no translation on screen, each output button must answer "No text found!".
        for (int button : new int[]{R.id.copy, R.id.sharetext, R.id.textspeak, R.id.clear, R.id.favorite}) {
            // Reset before each click, so the assert reads that button's own toast and not one
            // left over from the button before.
            ShadowToast.reset();
            translator.findViewById(button).performClick();
            assertEquals("No text found!", ShadowToast.getTextOfLatestToast());
        }

        TextView output = translateOnScreen("Good morning");
        waitForText(output);
        translator.findViewById(R.id.copy).performClick();
        assertEquals("Buenos días", Constant.getClipboardText(translator));
        translator.findViewById(R.id.sharetext).performClick();
        Intent share = shadowOf(translator).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Buenos días", share.getStringExtra(Intent.EXTRA_TEXT));
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        tts.clearLastSpokenText();
        translator.findViewById(R.id.textspeak).performClick();
        assertEquals("Buenos días", tts.getLastSpokenText());
        translator.findViewById(R.id.clear).performClick();
        assertEquals("", output.getText().toString());
        assertEquals("Text Cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void silentProviderGivesTheScreensOwnMessages() {
        // Points requests at a port where the test expects nothing to answer.
        Constant.dataProvider = "http://127.0.0.1:9/";
        View tab = translatorTab();
        ((EditText) tab.findViewById(R.id.input_text)).setText("Good morning");
        tab.findViewById(R.id.translate_button).performClick();
        // The fragment waits for its "No Internet" toast, then checks that its dialog is closed
        // and no history row was added.
        Harness.waitUntil(() -> "No Internet".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TranslatorFragment.mainlist.isEmpty());

        TextView output = translateOnScreen("Good morning");
        Dialog progress = ShadowDialog.getLatestDialog();
        // The activity shows no such toast; the test waits for its progress dialog to close, and
        // the output must stay empty.
        Harness.waitUntil(() -> !progress.isShowing());
        assertEquals("", output.getText().toString());
    }

    @Test
    public void savedHistoryModelIsStoredInTheTranslationTable() {
        HistoryModel model = new HistoryModel("Hello", "Hola", "English", "Spanish", "en-US", "es-ES",
                "en", "es", "fl_us", "fl_es");
        // Saving outside any screen must return a positive value, and the translation table must
        // then hold exactly "Hola".
        assertTrue(model.saveRecentRecords(context) > 0);
        assertEquals(Arrays.asList("Hola"), storedTranslations());
    }
}
