/*
 * Opens translations.db at schema version 1 with a single tbl_translation table holding the source
 * text, its translation, and both languages' names, locales, codes and flag names. Callers write
 * through insert, which takes any table name, and clear the table with deleteRescentAll.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The translation history: one row for each translation, as HistoryModel.saveRecentRecords writes it. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TBL_TRANSLATION = "tbl_translation";
    private static final String DATABASE_NAME = "translations.db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TBL_TRANSLATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT, input_sentense TEXT,"
                + " translation TEXT, languageNameFrom TEXT, languageNameTo TEXT, fromLangLocale TEXT, toLangLocale TEXT,"
                + " fromLangCode TEXT, toLangCode TEXT, fromFlagName TEXT, toFlagName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving to a higher version drops the whole history rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TBL_TRANSLATION);
        onCreate(db);
    }

    public void open() {
        // Forces the file and table to be created now instead of on the first insert.
        getWritableDatabase();
    }

    /** Works with or without open(). */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    public void deleteRescentAll() {
        getWritableDatabase().delete(TBL_TRANSLATION, null, null);
    }
}
