/*
 * Wraps one private SharedPreferences file with typed save and read helpers, plus named accessors
 * for settings, language choices, rate-us and dialog flags and a push token. Every writer goes
 * through the single Editor made in the constructor and commits at once, so each write is on disk
 * before the method returns. Grouped writes, such as the five language keys, go out in one commit.
 * Readers go straight to pref and give a default when a key is absent. getInstance hands out one
 * lazily built object bound to the application context.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPref {
    /**
     * Name of the backing file; every instance, built from any Context, opens this same file.
     */
    private static final String PREF_NAME = "OnlineEUDictionaryPref";
    public static final String IS_SHOWN = "is_shown";
    public static final String IS_RATEUS_SHOWN = "is_rateus_shown";
    public static final String IS_KEEP_HISTORY = "is_keep_history";
    public static final String IS_DAILY = "is_daily";
    public static final String TO_LANGUAGE = "to_language";
    public static final String TO_COUNTRY_CODE = "to_country_code";
    public static final String TO_LANG_CODE = "to_lang_code";
    public static final String TO_FLAG = "to_flag";
    public static final String TO_LANG_ID = "to_lang_id";
    public static final String FROM_LANGUAGE = "from_language";
    public static final String FROM_COUNTRY_CODE = "from_country_code";
    public static final String FROM_LANG_CODE = "from_lang_code";
    public static final String FROM_FLAG = "from_flag";
    public static final String FROM_LANG_ID = "from_lang_id";
    public static final String KEY_TRANSLATION = "saved_translation_data";
    public static final String TO_RECENT_SAVED = "to_recent_data";
    public static final String FROM_RECENT_SAVED = "from_recent_data";
    public static final String IS_TOKEN_GET = "is_token_get";
    public static final String IS_TOKEN_SAVED = "is_token_saved";
    public static final String GCM_TOKEN = "gcm_token";
    public static final String IS_LOCAL_NOTIF_SHOWN = "is_local_notif_shown";
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    /**
     * One Editor is reused by every writer; each writer commits right after its puts, so no edit
     * is left pending for another method.
     */
    SharedPreferences.Editor editor;

    /**
     * Filled lazily by getInstance; the public constructor can still build separate objects over
     * the same file.
     */
    public static SharedPref sSharedPref;

    public SharedPref(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    //first method to store Data of String type
    public void savePref(String key, String value) {
        // commit writes synchronously and returns whether it succeeded; every writer in this class
        // ignores that result.
        editor.putString(key, value);
        editor.commit(); // commit changes
    }
    //second method to store Data of int type
    public void savePref(String key, int value) {
        // A key must be read back with the getter of its stored type: getIntPref on a key saved as
        // a String, such as the madcount value Splash saves, throws ClassCastException.
        editor.putInt(key, value);
        editor.commit(); // commit changes
    }

    //method to store Data of long type
    public void savePref(String key, long value) {
        editor.putLong(key, value);
        editor.commit(); // commit changes
    }

    //Third method to store Data of boolean type
    public void savePref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit(); // commit changes
    }

    /**
     * Creates the instance on the first call and returns the same object after that. It keeps the
     * application context rather than the caller's, so the static field holds no Activity.
     */
    public static SharedPref getInstance(Context context) {
        if (sSharedPref == null) {
            sSharedPref = new SharedPref(context.getApplicationContext());
        }
        return sSharedPref;
    }

    /**
     * Writes all five source-language keys and commits once, so getFromLanguage sees either the
     * whole old choice or the whole new one.
     */
    public void setFromLanguage(String lang_id,String lang_code,String country_code,String flag,String language_name) {
        editor.putString(FROM_LANG_ID, lang_id);
        editor.putString(FROM_LANG_CODE, lang_code);
        editor.putString(FROM_COUNTRY_CODE, country_code);
        editor.putString(FROM_FLAG, flag);
        editor.putString(FROM_LANGUAGE, language_name);
        editor.commit();
    }

    public void setToLanguage(String lang_id,String lang_code,String country_code,String flag,String language_name) {
        editor.putString(TO_LANG_ID, lang_id);
        editor.putString(TO_LANG_CODE, lang_code);
        editor.putString(TO_COUNTRY_CODE, country_code);
        editor.putString(TO_FLAG, flag);
        editor.putString(TO_LANGUAGE, language_name);
        editor.commit();
    }

    public String getStringPref(String key, String def) {

        return pref.getString(key, def);

    }

    public int getIntPref(String key, int def) {

        return pref.getInt(key, def);

    }


    public boolean getBooleanPref(String key, boolean def) {

        return pref.getBoolean(key, def);

    }

    public boolean isLocalNotifShown() {
        return pref.getBoolean(IS_LOCAL_NOTIF_SHOWN,false);
    }

    public void setLocalNotifShown(boolean is) {
        editor.putBoolean(IS_LOCAL_NOTIF_SHOWN,is);
        editor.commit();
    }


    /**
     * The flag and the token go out in one commit; chkIsTokenGet and getGcmToken read them back,
     * returning false and an empty string when never set.
     */
    public void setGcmToken(boolean b,String s) {
        editor.putBoolean(IS_TOKEN_GET,b);
        editor.putString(GCM_TOKEN,s);
        editor.commit();
    }

    public void setGcmTokenSaved(boolean b) {
        editor.putBoolean(IS_TOKEN_SAVED,b);
        editor.commit();
    }

    public boolean chkIsTokenGet(){
        return pref.getBoolean(IS_TOKEN_GET,false);
    }

    public boolean chkIsTokenSaved(){
        return pref.getBoolean(IS_TOKEN_SAVED,false);
    }

    public String getGcmToken() {
        return pref.getString(GCM_TOKEN,"");
    }

    public void rateusShowed(boolean b) {
        editor.putBoolean(IS_RATEUS_SHOWN,b);
        editor.commit();
    }

    public boolean chkRateusShowed() {
        return pref.getBoolean(IS_RATEUS_SHOWN,false);
    }

    public void setDialogShown() {
        editor.putBoolean(IS_SHOWN,true);
        editor.commit();
    }

    public boolean chkDialogShown() {
        return pref.getBoolean(IS_SHOWN,false);
    }

    public void setDailyWordNotif(boolean b) {
        editor.putBoolean(IS_DAILY,b);
        editor.commit();
    }

    /**
     * Defaults to true, so daily word notifications count as on until they are turned off.
     */
    public boolean chkDailyWordNotif() {
        return pref.getBoolean(IS_DAILY,true);
    }

    public void setKeepHistory(boolean b) {
        editor.putBoolean(IS_KEEP_HISTORY,b);
        editor.commit();
    }

    public boolean chkKeepHistory() {
        return pref.getBoolean(IS_KEEP_HISTORY,true);
    }

    /**
     * Uses the same true defaults as chkDailyWordNotif and chkKeepHistory, keyed by the preference
     * names.
     */
    public HashMap<String, Boolean> checkSettings(){
        HashMap<String, Boolean> map = new HashMap<>();
        map.put(IS_DAILY,pref.getBoolean(IS_DAILY,true));
        map.put(IS_KEEP_HISTORY,pref.getBoolean(IS_KEEP_HISTORY,true));
        return map;
    }

    /**
     * Removes every key in the file, tokens and language choices included, so each getter then
     * falls back to its default.
     */
    public void clearStoredData() {
        editor.clear();
        editor.commit();
    }

    /**
     * Each key falls back on its own: a file holding only FROM_LANG_CODE "es" returns "es" with id
     * "21", country "US", flag "fl_us" and name "English (US)".
     */
    public HashMap<String, String> getFromLanguage() {
        HashMap<String, String> map = new HashMap<>();
        map.put(FROM_LANG_ID,pref.getString(FROM_LANG_ID,"21"));
        map.put(FROM_LANG_CODE,pref.getString(FROM_LANG_CODE,"en"));
        map.put(FROM_COUNTRY_CODE,pref.getString(FROM_COUNTRY_CODE,"US"));
        map.put(FROM_FLAG,pref.getString(FROM_FLAG,"fl_us"));
        map.put(FROM_LANGUAGE,pref.getString(FROM_LANGUAGE,"English (US)"));
        return map;
    }
    /**
     * Same per-key fallback as getFromLanguage, defaulting to the French entry with id "26".
     */
    public HashMap<String, String> getToLanguage() {
        HashMap<String, String> map = new HashMap<>();
        map.put(TO_LANG_ID,pref.getString(TO_LANG_ID,"26"));
        map.put(TO_LANG_CODE,pref.getString(TO_LANG_CODE,"fr"));
        map.put(TO_COUNTRY_CODE,pref.getString(TO_COUNTRY_CODE,"FR"));
        map.put(TO_FLAG,pref.getString(TO_FLAG,"fl_fr"));
        map.put(TO_LANGUAGE,pref.getString(TO_LANGUAGE,"French"));
        return map;
    }
}
