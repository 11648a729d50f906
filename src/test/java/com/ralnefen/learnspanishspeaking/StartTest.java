/*
 * Robolectric tests for the app's start and main screens. Background loading runs as AsyncTask
 * work that setUp routes into the paused executor `loading`, so it only runs when a test calls
 * `runAll`. That lets the splash tests check both conditions for revealing the button: loading has
 * finished, and `splash.mTimePassed` has reached 4000. The main-screen test checks that each of
 * the three pager tabs holds its fragment, and that each drawer item starts its screen. `loading`
 * is shared by setUp, the tests and tearDown, so the executor override must be set before any
 * activity is built.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Keeps submitted tasks queued until `runAll`, so a test decides when loading ends relative to
     * the main-looper clock.
     */
    private final PausedExecutorService loading = new PausedExecutorService();

    @Before
    public void setUp() throws Exception {
        // Runs before the executor override, so every test starts from the same app state.
        Harness.resetAppState();
        // Must be set before the activity is built, or the splash's loading task would go to the
        // default executor and finish out of the test's control.
        ShadowPausedAsyncTask.overrideExecutor(loading);
    }

    @After
    public void tearDown() {
        // Clears the override, so later tests in the same JVM that don't set one use the default
        // AsyncTask executor.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** One more check of the button: they run a second apart. */
    private static void check() {
        // Advances the paused main-looper clock by one second and runs every delayed message due
        // by then, so each call is one periodic check of the button.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void splashRevealsButtonOnlyAfterLoadingAndFourSecondsThenOpensMain() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View button = splash.findViewById(R.id.btn_letgo);
        // Runs checks well past 4000 (to 6000) while loading stays queued, which shows that
        // elapsed time alone never reveals the button.
        while (splash.mTimePassed < 6000) {
            check();
        }
        assertEquals("still loading", View.GONE, button.getVisibility());
        // Runs the queued loading task; whatever it posts back to the main looper is handled by
        // the next `check()`.
        loading.runAll();
        check();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertFalse(GlobelVariable.arrayList1.isEmpty());
        // The loading fills the language list; 104 entries is the size this test expects from that
        // load.
        assertEquals(104, Constant.countrylst.size());

        button.performClick();
        // Runs any main-thread work queued by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashWaitsForFourSecondsEvenWhenLoadingIsDone() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View button = splash.findViewById(R.id.btn_letgo);
        // Loading finishes first here, so only the four-second rule can keep the button hidden.
        loading.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // The button must stay hidden on every check while `mTimePassed` is below 4000.
        while (splash.mTimePassed < 4000) {
            assertEquals(View.GONE, button.getVisibility());
            check();
        }
        // Even once `mTimePassed` is at least 4000 the button stays hidden; it becomes visible
        // only on the check after that.
        assertEquals(View.GONE, button.getVisibility());
        check();
        assertEquals(View.VISIBLE, button.getVisibility());
    }

    @Test
    public void splashStoresStandInConfigDefaults() {
        // Both flags are set true first, so the asserts at the end show the splash wrote them back
        // to false.
        Constant.mbanner = true;
        Constant.mappopen = true;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SharedPref pref = SharedPref.getInstance(splash);
        // The defaults passed to the getters ("" and true) differ from the expected values, so
        // each assert proves the splash actually stored that key.
        assertEquals("3", pref.getStringPref("madcount", ""));
        assertFalse(pref.getBooleanPref("mban", true));
        assertFalse(pref.getBooleanPref("appopen", true));
        assertFalse(Constant.mbanner);
        assertFalse(Constant.mappopen);
    }

    @Test
    public void mainShowsThreeTabsAndDrawerOpensScreens() {
        // No splash runs here, so the language list is loaded directly before MainActivity needs
        // it.
        Constant.countrylst = QueryUtils.getJsonLanguagesFile(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        Class<?>[] fragments = {LearnSpanishFragment.class, DictionaryFragment.class, TranslatorFragment.class};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager
            // id>:<position>", so position i is looked up and compared with `fragments[i]`.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            assertEquals(fragments[i], shown.getClass());
            // Checks that the page is live, not just created.
            assertTrue(shown.isResumed());
        }

        NavigationView nav = main.findViewById(R.id.nav_view);
        // `items[i]` must start `screens[i]`; both arrays are walked by the same index.
        int[] items = {R.id.nav_phrasebook, R.id.nav_dictionary, R.id.nav_translator, R.id.favs, R.id.recent};
        Class<?>[] screens = {LearnChinese.class, Dictionary.class, TranslatorActivity.class,
                FavouriteActivity.class, HistoryActivity.class};
        for (int i = 0; i < items.length; i++) {
            ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            // Fires the item's selection as if it were tapped; flag 0 asks for no special
            // handling.
            nav.getMenu().performIdentifierAction(items[i], 0);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
