/*
 * These tests drive the dictionary through MainActivity's second tab, the standalone Dictionary
 * screen and HistoryActivity. setUp fills the global start-word list and country list the way
 * Splash does, because these screens read those globals. The helpers read the first text of the
 * laid-out rows, type a query and let filtering finish, and open the WordDetail started by a click
 * so its English and Spanish texts can be read. The tests cover prefix search both ways, every
 * third opened result waiting for the interstitial, spoken input that becomes the query, and
 * history clearing behind a confirm dialog.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnefen.learnspanishspeaking.database.DatabaseHelper1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Before
    public void setUp() throws Exception {
        // The reset must come before the globals below are filled. It clears the shared
        // preferences singleton and the ad flags without touching them.
        Harness.resetAppState();
        // What Splash loads.
        GlobelVariable.arrayList1 = new DatabaseHelper1(RuntimeEnvironment.getApplication()).getEnglishWordsByAlphabets("a");
        // The country list is loaded into Constant, which is where the screens look for it.
        Constant.countrylst = QueryUtils.getJsonLanguagesFile(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first text of each row the list shows. */
    private static ArrayList<String> rows(RecyclerView list) {
        ArrayList<String> words = new ArrayList<>();
        // Only child views that are laid out are read, so this gives the visible rows and not the
        // whole adapter. That is why the total count is checked through the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.eng_word)).getText().toString());
        }
        return words;
    }

    private static void search(SearchView searchView, String text) {
        // Passing false only changes the text and doesn't submit it. The idle that follows lets
        // the filtered list be posted and bound.
        searchView.setQuery(text, false);
        idle();
    }

    private static String[] openedWord(Activity host) {
        // getNextStartedActivity removes the intent it returns. Null therefore means the click has
        // started nothing yet, for example while an interstitial is pending.
        Intent opened = shadowOf(host).getNextStartedActivity();
        if (opened == null) {
            return null;
        }
        // The started intent is run as a real WordDetail, so the check covers what that screen
        // shows, not just the extras.
        WordDetail detail = Robolectric.buildActivity(WordDetail.class, opened).setup().get();
        return new String[]{((TextView) detail.findViewById(R.id.eng_word)).getText().toString(),
                ((TextView) detail.findViewById(R.id.urdu_word)).getText().toString()};
    }

    /** Switches MainActivity to its dictionary tab. */
    private static View tabView(MainActivity main) {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", which
        // is how the tab's root view is found here.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
    }

    @Test
    public void searchesBothWaysAndOpensResultsWithEveryThirdThroughTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup finish before the pager is switched.
        idle();
        View tab = tabView(main);
        SearchView searchView = tab.findViewById(R.id.search);
        RecyclerView results = tab.findViewById(R.id.recycler_view);
        RecyclerView startList = tab.findViewById(R.id.recycler_view1);
        // The start list shows the words setUp loaded for the letter a, with able first.
        assertEquals("able", rows(startList).get(0));

        search(searchView, "ho");
        assertEquals(Arrays.asList("hole", "holiday", "home"), rows(results).subList(0, 3));
        // "ho" matches 11 words. The visible rows show only the first few, so the filtered global
        // list is checked entry by entry.
        assertEquals(11, results.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            assertTrue(GlobelVariable.arrayList.get(i).getEnglish().startsWith("ho"));
        }

        // The first opened result starts WordDetail at once and hides the results list.
        results.getChildAt(1).performClick();
        assertEquals(Arrays.asList("holiday", "vacaciones"), Arrays.asList(openedWord(main)));
        assertEquals(View.GONE, results.getVisibility());
        // Opening a result hid the list, so the same query is typed again to bring the rows back
        // before the next click.
        search(searchView, "ho");
        results.getChildAt(0).performClick();
        assertEquals("hole", openedWord(main)[0]);
        search(searchView, "ho");
        results.getChildAt(2).performClick();
        // Counting opens from the first: opens one and two start at once, but the third starts
        // nothing until the looper lets the ad close.
        assertNull("waits for the interstitial", openedWord(main));
        idle();
        assertEquals(Arrays.asList("home", "hogar"), Arrays.asList(openedWord(main)));

        // The swap button turns the direction around. The left label then reads Spanish, the start
        // list shows Spanish words, and prefixes match Spanish text.
        tab.findViewById(R.id.swape).performClick();
        idle();
        assertEquals("Spanish", ((TextView) tab.findViewById(R.id.lang_left)).getText().toString());
        assertEquals("acerca de", rows(startList).get(1));
        search(searchView, "ca");
        for (String word : rows(results)) {
            assertTrue(word, word.startsWith("ca"));
        }
        assertEquals("caballo", rows(results).get(0));

        // An empty query brings back the start list and hides the results.
        search(searchView, "");
        assertEquals(View.VISIBLE, startList.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void spokenWordBecomesTheQuery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View tab = tabView(main);
        // The English mike is expected to ask the recognizer for en-US. Only the first heard
        // result, house, becomes the query, and it matches one row.
        tab.findViewById(R.id.miceng).performClick();
        assertEquals("en-US", Harness.hear(main, "house", "horse"));
        idle();
        assertEquals("house", ((SearchView) tab.findViewById(R.id.search)).getQuery().toString());
        assertEquals(Arrays.asList("house"), rows(tab.findViewById(R.id.recycler_view)));
    }

    @Test
    public void openedWordsGoToHistoryWhichOpensThemAndEmptiesAfterAsking() {
        Dictionary dictionary = Robolectric.buildActivity(Dictionary.class).setup().get();
        // On the standalone Dictionary screen the results appear without switching tabs.
        search(dictionary.findViewById(R.id.search), "hous");
        ((RecyclerView) dictionary.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals("house", openedWord(dictionary)[0]);

        // A history screen built after the open is expected to list the word that was opened.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("house"), rows(list));
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("house", "casa"), Arrays.asList(openedWord(history)));

        history.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the negative button keeps the single entry; the positive button empties the
        // list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        history.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
