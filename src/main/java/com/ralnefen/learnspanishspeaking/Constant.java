/*
 * Holds app-wide mutable static flags and strings shared between screens, such as the ad switch
 * mbanner that CategoryDetail reads, plus stateless helpers. The helpers open store pages, check
 * connectivity, show centred toasts, read and write the clipboard, hide the keyboard, and recase
 * text. Others check installed packages and compute and format alarm times and dates with Calendar
 * and SimpleDateFormat. No helper writes any static field, and the static fields persist for the
 * life of the process.
 */
package com.ralnefen.learnspanishspeaking;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Constant {
    public static final int REQ_CODE_SPEECH_INPUT = 1220;
    public static final int REQ_CODE_SELECT_LANGUAGES = 1221;
    public static boolean toggleFlag=false;
    public static boolean favCheckFlag=false;
    public static  boolean isHistory=false;


    /**
     * Ad switches default to false until assigned; CategoryDetail loads its banner only when
     * mbanner is true.
     */
    public static boolean msplash, mbanner, mnative, mappopen, mbannerother, mainbanner, mainnative;
    public static boolean bannarAds = true;
    public static int Notif_Id = 1212;
    public static int Alarm_Id = 1010;
    public static String trackerLabel = "Weekly Notification";
    public static String trackerEvent = "Translator Notification";

    public static String translatedSentense;
    public static int urduFlag = 0;
    public static boolean isUrdu = false;
    public static boolean isUrduKeyboard = false;
    public static String sentense;
    public static String favId;
    public static String NotifMessage1 = "Write with your Voice";
    public static String NotifTitle1 = "Speech to Text - Voice Notes";
    public static String NotifMessage = "Speak & Translate";
    public static String NotifTitle = "Translate by Voice";
    public static String notifDialogTitle = "Weekly Translator Notification";
    public static boolean isChecked=false;
    public static boolean meaningActivityFlag=false;
    public static boolean favActivityFlag=false;
    public static boolean drawercheck;



    /**
     * Tries the market: URI first so the store app opens. If no activity handles it, the web page
     * for the same package opens instead. If neither can be handled, the second
     * ActivityNotFoundException reaches the caller.
     */
    public static void openStore(Context context, String pkgName) {
        String url1 = "market://details?id=" + pkgName;
        String url2 = "http://play.google.com/store/apps/details?id=" + pkgName;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
        }
    }

    /**
     * A missing manager, no active network, or a network that is not connected all return false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        } else {
            activeNetwork = null;
        }
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Shown centred on screen for the short duration; the clipboard helpers use it for their
     * messages.
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A null context returns the empty string. An empty clipboard, a clip without text, or any
     * other failure inside the try is caught, shows a toast and returns the empty string, so
     * callers never get null.
     */
    public static String getClipboardText(Context context) {
        String copiedText = "";
        if (context == null) {
            return copiedText;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            if (clipboard != null) {
                copiedText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            } else {
                showToast(context, "Error. Please try again!");
            }
            return copiedText;
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "Error. Please try again!");
            return copiedText;
        }
    }

    /**
     * key becomes the clip's label. A null context does nothing and shows no toast; otherwise a
     * toast reports either Copied or an error.
     */
    public static void copyText(Context context, String key, String textToCopy) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(key, textToCopy);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
            showToast(context, "Copied");
            return;
        }
        showToast(context, "Error. Please try again!");
    }

    /**
     * The view only supplies the window token whose soft keyboard is hidden.
     */
    public static void hideSoftKeyboard(Context context, EditText searchView) {
        // Flag 0 means no special hide behaviour.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Same as hideSoftKeyboard, for an appcompat SearchView.
     */
    public static void hideSoftKeyboard1(Context context, SearchView searchView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so hELLO wORLD becomes Hello
     * world. The text must be non-empty, since substring(0, 1) on an empty string throws.
     */
    public static String capSentences(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
    }

    /**
     * uri is a package name; the result is true only when the package manager knows that package.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        boolean app_installed;
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether the lookup succeeds matters.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * hour is Calendar.HOUR (0 to 11) and am_pm is Calendar.AM_PM (0 AM, 1 PM). A time already
     * past today moves one day ahead. Example: at 20:00, hour 7, minute 30, am_pm 1 gives 19:30
     * tomorrow.
     */
    public static Calendar setAlarmTime(int hour, int minute, int am_pm) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, am_pm);


        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }
        return calendar;
    }

    /**
     * Also sets DAY_OF_MONTH, MONTH (0-based, 0 = January) and YEAR. If the result is already
     * past, it is replaced entirely by the fallback value time.
     */
    public static Calendar setAlarmTime(int hour, int minute, int am_pm, int date, int month, int year, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, am_pm);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);


        // time is used exactly as given, with none of the fields above applied to it.
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.getTimeInMillis();
            calendar.setTimeInMillis(time);
        }

        return calendar;
    }

    /**
     * Applies the given hour, minute, day and month to year + 1 on a fresh Calendar. Example:
     * month 0, date 15, hour 9, minute 0 and am_pm 1 give 15 January at 21:00 in year + 1,
     * returned in milliseconds.
     */
    public static long getNextYearInMillis(int hour, int minute, int am_pm, int date, int month, int year) {
        Calendar presentCalendar = Calendar.getInstance();
        presentCalendar.add(Calendar.DATE, 365);
        presentCalendar.getTimeInMillis();

        Calendar nextYearCalendar = Calendar.getInstance();
        nextYearCalendar.set(Calendar.YEAR, year + 1);
        nextYearCalendar.set(Calendar.HOUR, hour);
        nextYearCalendar.set(Calendar.MINUTE, minute);
        nextYearCalendar.set(Calendar.SECOND, 0);
        nextYearCalendar.set(Calendar.MILLISECOND, 0);
        nextYearCalendar.set(Calendar.AM_PM, am_pm);
        nextYearCalendar.set(Calendar.DAY_OF_MONTH, date);
        nextYearCalendar.set(Calendar.MONTH, month);

        return nextYearCalendar.getTimeInMillis();
    }

    /**
     * Formats as dd-MM-yyyy with US digits, so day 5 of month index 0 prints as 05-01 followed by
     * the four-digit year.
     */
    public static String getFormattedDate(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return format.format(calendar.getTime());
    }

    /**
     * month is 0-based. Hour and minute come from the current time but are not printed.
     */
    public static String getFormattedDate(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        return format.format(calendar.getTime());
    }

    /**
     * displayFormat reads a 24-hour HH:mm input and parseFormat writes it in 12-hour form, so 14
     * and 05 give 02:05 PM. Input that fails to parse is logged and the empty string is returned.
     */
    public static String get12HourTime(String pHours, String pMinutes) {
        try {
            String time = pHours + ":" + pMinutes;
            SimpleDateFormat      displayFormat = new SimpleDateFormat("HH:mm", Locale.US);
            SimpleDateFormat parseFormat  = new SimpleDateFormat("hh:mm aa", Locale.US);
            return parseFormat.format(displayFormat.parse(time));
        } catch (Exception exObj) {
            exObj.printStackTrace();
        }
        return "";
    }
    public static String marketLink1 = "market://details?id=com.englishurdu.translator.voice";
    public static String marketLink2 = "http://play.google.com/store/apps/details?id=com.ralnefen.learnspanishspeaking";
    public static String moreAppsLink = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    public static String privacyPolicyLink = "https://privacy-policy.example/";
    public static String shareSubject = "English Urdu Translator";
    public static String shareMessage = "English Urdu Translator\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.englishurdu.translator.voice";
    public static String dataProvider = "";
    public static String oProvider = "";
    public static String subjectD = "$DiC$ti@rY&";
    public static String subjectL = "l@ngVag3flA";
    public static String subjectO = "gO3dOi*qYr$";
    public static String MAIN_FOLDER = "English Urdu Translator";
    public static ArrayList<LanguagesModel> countrylst = new ArrayList<>();


}
