/*
 * Gives access to SharedPreferences. An instance opens a named private file and keeps an editor
 * for it, while the static helpers use the default shared preferences, so the two never see each
 * other's values.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // Shared preferences file name
    private static final String PREF_NAME = "androidhive-welcome";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context) {
        this._context = context;
        // PRIVATE_MODE is 0, the value of Context.MODE_PRIVATE.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    android.content.SharedPreferences.Editor editor;


    public static SharedPreferences getSharedPreferences(Context ctx) {

        return PreferenceManager.getDefaultSharedPreferences(ctx);

    }

    public static void setFirstDownload(Context context, boolean value) {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // apply writes to disk in the background, but getFirstDownload sees the new value at once.
        editor.putBoolean("dbcopied", value);

        editor.apply();
    }

    public static boolean getFirstDownload(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        // Returns false until setFirstDownload has stored true.
        return preferences.getBoolean("dbcopied", false);
    }


}
