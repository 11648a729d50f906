/*
 * These tests call the helpers in Constant, SharedPref, PrefManager and QueryUtils directly with
 * the Robolectric application context. An activity is built only where one is needed to start
 * another screen. They cover clipboard copy with its toasts, alarm and date formatting, network,
 * package and store checks, typed preferences with their language and settings defaults, and the
 * rows, codes and locales read from the languages JSON file.
 */
package com.ralnefen.learnspanishspeaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Harness.resetAppState();
    }

    @Test
    public void clipboardCopiesAndReadsBackAndAnEmptyOneGivesNothing() {
        // An empty clipboard is expected to give an empty string and an error toast rather than
        // throw.
        assertEquals("", Constant.getClipboardText(context));
        assertEquals("Error. Please try again!", ShadowToast.getTextOfLatestToast());
        Constant.copyText(context, "text", "Hola");
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertEquals("Hola", Constant.getClipboardText(context));
    }

    private static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, seconds and milliseconds included, so two calendars for the
        // same minute match by millis. Months count from 0, so month 2 is March.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar;
    }

    @Test
    public void dateAndTimeHelpers() {
        Calendar now = Calendar.getInstance();
        // Calendar.PM is 1, so 7:30 with 1 is expected to give 19:30, at the next such moment
        // after now and within a day.
        Calendar alarm = Constant.setAlarmTime(7, 30, 1);
        assertEquals(19, alarm.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, alarm.get(Calendar.MINUTE));
        assertTrue("never in the past", alarm.after(now));
        assertTrue("within a day", alarm.getTimeInMillis() - now.getTimeInMillis() <= 24 * 3600 * 1000L);

        int nextYear = now.get(Calendar.YEAR) + 1;
        assertEquals(at(nextYear, 2, 15, 19, 30).getTimeInMillis(),
                Constant.setAlarmTime(7, 30, 1, 15, 2, nextYear, 42).getTimeInMillis());
        assertEquals("past dates give the fallback", 42, Constant.setAlarmTime(7, 30, 1, 15, 2, 2000, 42).getTimeInMillis());
        // The same March 15 at 19:30 is pushed one year on, from 2026 to 2027.
        assertEquals(at(2027, 2, 15, 19, 30).getTimeInMillis(), Constant.getNextYearInMillis(7, 30, 1, 15, 2, 2026));

        // Dates are formatted day-month-year with the 0-based month plus one: month 2 becomes 03
        // and month 11 becomes 12.
        assertEquals("05-03-2026", Constant.getFormattedDate(at(2026, 2, 5, 10, 0)));
        assertEquals("31-12-2025", Constant.getFormattedDate(31, 11, 2025));
        // "14" and "5" give 02:05 PM, and hour 0 gives 12:00 AM. A hour that isn't a number gives
        // an empty string instead of an exception.
        assertEquals("02:05 PM", Constant.get12HourTime("14", "5"));
        assertEquals("12:00 AM", Constant.get12HourTime("0", "0"));
        assertEquals("", Constant.get12HourTime("x", "5"));
        // Only the first letter is upper case and the rest is lower-cased.
        assertEquals("Hello world", Constant.capSentences("hELLO wORLD"));
    }

    @Test
    public void networkAppAndStoreChecks() {
        // Robolectric starts with a connected network. A disconnected network info and a missing
        // one must both read as offline.
        assertTrue(Constant.isNetworkConnected(context));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(Constant.isNetworkConnected(context));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Constant.isNetworkConnected(context));

        // The test's own package counts as installed; a package that isn't registered does not.
        assertTrue(Constant.appInstalledOrNot(context, context.getPackageName()));
        assertFalse(Constant.appInstalledOrNot(context, "com.example.absent"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, a start that no activity handles fails. A browser is
        // therefore registered for the web store link, and openStore is expected to start an
        // intent carrying that link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=some.app");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        Constant.openStore(activity, "some.app");
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void sharedPrefStoresTypedValuesLanguagesAndSettings() {
        // setUp cleared the singleton, so this instance is new for the test.
        SharedPref pref = SharedPref.getInstance(context);
        pref.savePref("text", "hola");
        pref.savePref("number", 7);
        pref.savePref("flag", true);
        assertEquals("hola", pref.getStringPref("text", ""));
        assertEquals(7, pref.getIntPref("number", 0));
        assertTrue(pref.getBooleanPref("flag", false));
        assertEquals("default", pref.getStringPref("absent", "default"));

        // The defaults are English (US) with code en as the source language, and the fl_fr flag on
        // the target side.
        HashMap<String, String> from = pref.getFromLanguage();
        assertEquals("en", from.get(SharedPref.FROM_LANG_CODE));
        assertEquals("English (US)", from.get(SharedPref.FROM_LANGUAGE));
        assertEquals("fl_fr", pref.getToLanguage().get(SharedPref.TO_FLAG));
        // The arguments go in this order: id, language code, country code, flag and name. That is
        // why reading back the country gives ES.
        pref.setFromLanguage("86", "es", "ES", "fl_es", "Spanish");
        pref.setToLanguage("20", "en", "US", "fl_us", "English (US)");
        assertEquals("Spanish", pref.getFromLanguage().get(SharedPref.FROM_LANGUAGE));
        assertEquals("ES", pref.getFromLanguage().get(SharedPref.FROM_COUNTRY_CODE));
        assertEquals("en", pref.getToLanguage().get(SharedPref.TO_LANG_CODE));

        // Both settings default to true, and checkSettings mirrors the two switches by key.
        assertTrue(pref.chkDailyWordNotif());
        assertTrue(pref.chkKeepHistory());
        pref.setDailyWordNotif(false);
        assertFalse(pref.chkDailyWordNotif());
        assertFalse(pref.checkSettings().get(SharedPref.IS_DAILY));
        assertTrue(pref.checkSettings().get(SharedPref.IS_KEEP_HISTORY));

        // Clearing removes the stored values, so strings fall back to their defaults, the settings
        // read true again and the source language is back to en.
        pref.clearStoredData();
        assertEquals("", pref.getStringPref("text", ""));
        assertTrue(pref.chkDailyWordNotif());
        assertEquals("en", pref.getFromLanguage().get(SharedPref.FROM_LANG_CODE));
    }

    @Test
    public void prefManagerKeepsTheDatabaseCopiedFlag() {
        // Before anything is stored the flag reads false.
        assertFalse(PrefManager.getFirstDownload(context));
        PrefManager.setFirstDownload(context, true);
        assertTrue(PrefManager.getFirstDownload(context));
    }

    @Test
    public void languagesFileGivesRowsCodesAndLocales() {
        // These static lists live for the whole JVM run, so they are emptied first to stop
        // leftovers from an earlier call changing the counts.
        QueryUtils.LANGUAGE_CODES.clear();
        QueryUtils.locale_list.clear();
        ArrayList<LanguagesModel> languages = QueryUtils.getJsonLanguagesFile(context);
        assertEquals(104, languages.size());
        LanguagesModel spanish = languages.get(85);
        assertEquals("Spanish", spanish.getLanguage());
        assertEquals("ES", spanish.getCountry_code());
        assertEquals("fl_es", spanish.getFlag());
        assertEquals("English (US)", languages.get(19).getLanguage());
        assertEquals(104, QueryUtils.LANGUAGE_CODES.size());
        assertEquals("es", QueryUtils.LANGUAGE_CODES.get(85));
        // Each locale joins the language and country codes with a hyphen: es and ES give es-ES,
        // and en and US give en-US.
        assertEquals("es-ES", QueryUtils.locale_list.get(85));
        assertEquals("en-US", QueryUtils.locale_list.get(19));
    }
}
