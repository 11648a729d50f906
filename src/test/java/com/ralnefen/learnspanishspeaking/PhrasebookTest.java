/*
 * These tests check phrase categories, phrase lists, speech and favourites. tapCategory clicks a
 * category row and reads the cat_id of any screen started at once, with -1 meaning the tap is
 * waiting on the interstitial. openedAfterAd runs the looper to let that ad close and reads the
 * held screen. The tests cover every third tap on MainActivity and every second tap on
 * LearnChinese going through the ad, the language each speech button uses, and favourites stored
 * in DBHelper and listed again by FavouriteActivity.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.learnspanishspeaking.database.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest {

    @Before
    public void setUp() throws Exception {
        Harness.resetAppState();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a category row and says which category opened at once, or -1 for none. */
    private static int tapCategory(Activity host, int position) {
        RecyclerView list = host.findViewById(R.id.card_recycler_view);
        // The row at this position must already be laid out; otherwise the view holder is null and
        // the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        // The test expects each category's cat_id to equal its row position, so position 2 opens
        // id 2.
        return opened == null ? -1 : opened.getIntExtra("cat_id", -1);
    }

    private static int openedAfterAd(Activity host) {
        idle();
        // Assumes the ad path has already held a screen. If nothing was started, the chained call
        // throws instead of returning -1.
        return shadowOf(host).getNextStartedActivity().getIntExtra("cat_id", -1);
    }

    @Test
    public void categoryTapOpensItsPhrasesAndEveryThirdTapGoesThroughTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Worked count: taps one and two (positions 2 and 0) open at once, while tap three
        // (position 3) waits and opens only after the ad.
        assertEquals(2, tapCategory(main, 2));
        assertEquals(0, tapCategory(main, 0));
        assertEquals(-1, tapCategory(main, 3));
        assertEquals(3, openedAfterAd(main));

        // CategoryDetail is opened straight with cat_id 2. The test expects the title Numbers,
        // five phrases, and a first row of One and Uno.
        Intent intent = new Intent(main, CategoryDetail.class).putExtra("cat_id", 2);
        CategoryDetail detail = Robolectric.buildActivity(CategoryDetail.class, intent).setup().get();
        assertEquals("Numbers", ((TextView) detail.findViewById(R.id.cat_title)).getText().toString());
        ListView phrases = detail.findViewById(R.id.list);
        DataModel first = (DataModel) phrases.getItemAtPosition(0);
        assertEquals("One", first.getName());
        assertEquals("Uno", first.getSpanish());
        assertEquals(5, phrases.getCount());
    }

    @Test
    public void learnChineseSendsEverySecondTapThroughTheAd() {
        // On LearnChinese the gate alternates: tap one opens at once, tap two waits for the ad,
        // and tap three opens at once again.
        LearnChinese screen = Robolectric.buildActivity(LearnChinese.class).setup().get();
        idle();
        assertEquals(0, tapCategory(screen, 0));
        assertEquals(-1, tapCategory(screen, 1));
        assertEquals(1, openedAfterAd(screen));
        assertEquals(3, tapCategory(screen, 3));
    }

    @Test
    public void phraseTapsSpeakEnglishAndSpanish() {
        // The action is only a carrier for the cat_id extra; CategoryDetail is built from the
        // intent directly.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("cat_id", 0);
        CategoryDetail detail = Robolectric.buildActivity(CategoryDetail.class, intent).setup().get();
        View row = ((ListView) detail.findViewById(R.id.list)).getChildAt(0);
        // A speech request is made before the engine is ready. speechEngineReady fires onInit, and
        // only then is the spoken text and its locale checked.
        row.findViewById(R.id.name).performClick();
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        assertEquals("Hello", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());

        row.findViewById(R.id.playbtn).performClick();
        // Readiness is signalled again on the most recent engine instance before the Spanish text
        // and es-ES locale are read.
        tts = Harness.speechEngineReady();
        assertEquals("Hola", tts.getLastSpokenText());
        assertEquals(new Locale("es", "ES"), tts.getCurrentLanguage());
    }

    @Test
    public void heartTogglesFavouriteAndFavouritesScreenListsAndSpeaksThem() {
        // Category 9 is expected to hold Red, Blue and Green as its first three phrases.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("cat_id", 9);
        CategoryDetail detail = Robolectric.buildActivity(CategoryDetail.class, intent).setup().get();
        ListView phrases = detail.findViewById(R.id.list);
        DBHelper db = new DBHelper(detail);
        phrases.getChildAt(0).findViewById(R.id.favBtn).performClick();
        phrases.getChildAt(1).findViewById(R.id.favBtn).performClick();
        phrases.getChildAt(2).findViewById(R.id.favBtn).performClick();
        // Blue is tapped twice, so its favourite mark is switched on and then off again, while Red
        // and Green stay on.
        phrases.getChildAt(1).findViewById(R.id.favBtn).performClick();
        assertTrue(db.checkFav("Red"));
        assertFalse(db.checkFav("Blue"));
        assertTrue(db.checkFav("Green"));

        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.fav_list);
        // The favourites screen is expected to list the two kept phrases in the order they were
        // added.
        assertEquals(2, list.getCount());
        assertEquals("Red", ((DataModel) list.getItemAtPosition(0)).getName());
        assertEquals("Green", ((DataModel) list.getItemAtPosition(1)).getName());
        // The spanish view on a favourite row speaks the Spanish text with the es-ES locale.
        list.getChildAt(1).findViewById(R.id.spanish).performClick();
        ShadowTextToSpeech tts = Harness.speechEngineReady();
        assertEquals("Verde", tts.getLastSpokenText());
        assertEquals(new Locale("es", "ES"), tts.getCurrentLanguage());
    }
}
