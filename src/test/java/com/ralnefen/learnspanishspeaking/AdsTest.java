/*
 * These tests check the ad wrapper under Robolectric. A listener records each interstitial
 * callback as a word in a list, so each test can compare the order of callbacks with one
 * assertEquals. Each GoogleAds is built on a freshly set-up activity. The tests drive load and
 * show calls, then run the main looper so posted callbacks fire before the assertions. The last
 * test checks that the banner on the history screen is swapped for a new one only when app-open
 * ads are on.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * JUnit 4 makes a new test-class instance for each test method, so this list starts empty in
     * every test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback adds a fixed word, so a test can expect an exact order such as closed, loaded,
     * closed.
     */
    private final InterstitialAdListener recorder = new InterstitialAdListener() {
        @Override
        public void adLoaded() {
            events.add("loaded");
        }

        @Override
        public void AdFailed() {
            events.add("failed");
        }

        @Override
        public void adClosed() {
            events.add("closed");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Clears the shared singletons and turns off the banner and app-open flags, so one test's
        // setting can't leak into the next.
        Harness.resetAppState();
    }

    private GoogleAds ads(String unitId) {
        // The interstitial is initialised with the unit id before the recorder is attached. The
        // recorder therefore sees only callbacks from the calls the test makes.
        GoogleAds ads = new GoogleAds(Robolectric.buildActivity(Activity.class).setup().get());
        ads.initializeInterstitialAd(unitId);
        ads.setInterstitialAdListener(recorder);
        return ads;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the load and close callbacks
        // arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsHeldAdThenClosesItOrClosesAtOnceWhenNoneIsHeld() {
        GoogleAds ads = ads("unit");
        // With no ad held, the test expects showing to report closed at once, even before the
        // looper runs.
        ads.showInterstitialAds(false);
        assertEquals(Arrays.asList("closed"), events);

        ads.callInterstitialAds(false);
        idle();
        assertTrue(ads.isInterstitialAdLoaded());
        ads.showInterstitialAds(false);
        // The test expects loaded to be recorded when the held ad is shown, and closed only after
        // the looper runs again.
        assertEquals(Arrays.asList("closed", "loaded"), events);
        idle();
        assertEquals(Arrays.asList("closed", "loaded", "closed"), events);
        // A shown ad is used up, so another show would need a new load.
        assertFalse(ads.isInterstitialAdLoaded());
    }

    @Test
    public void interstitialWithoutUnitIdFailsToLoad() {
        // An empty unit id is expected to make the load report failed and hold no ad.
        GoogleAds ads = ads("");
        ads.callInterstitialAds(false);
        idle();
        assertEquals(Arrays.asList("failed"), events);
        assertFalse(ads.isInterstitialAdLoaded());
    }

    @Test
    public void appOpenAdTakesRegisteredBannersDownAndPutsThemBack() {
        // With banners on, HistoryActivity is expected to put an AdView first in bannerContainer.
        Constant.mbanner = true;
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
        LinearLayout banners = history.get().findViewById(R.id.bannerContainer);
        View banner = banners.getChildAt(0);
        assertTrue(banner instanceof AdView);

        history.pause().stop().restart().resume();
        // With app-open ads off, a full trip to the background and back must keep the very same
        // banner instance.
        assertSame("app-open ads are off", banner, banners.getChildAt(0));

        Constant.mappopen = true;
        // closead destroys the banner; showad, after the ad closes, loads a new one.
        history.pause().stop().restart();
        // Lets the app-open ad close and the new banner load. A count of one shows the old banner
        // was removed, not left beside the new one.
        idle();
        assertEquals(1, banners.getChildCount());
        assertNotSame(banner, banners.getChildAt(0));
    }
}
