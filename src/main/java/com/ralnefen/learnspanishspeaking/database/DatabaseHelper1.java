/*
 * Opens dictionary.db at version 1 with three tables: words, loaded in onCreate from the words
 * asset through DBHelper.readRows, plus history and favorites. Every list comes back through one
 * query helper as EnglishSpainish objects built from the first three columns. The prefix searches
 * sort alphabetically, while history and favourites list the newest first by rowid.
 */
package com.ralnefen.learnspanishspeaking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

/**
 * The dictionary: English-Spanish words (filled on creation from assets/words.txt, lines
 * "English, Spanish", tab-separated), the words opened (history) and the favourite words.
 */
public class DatabaseHelper1 extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "dictionary.db";
    private static final String TABLE_WORDS = "words";
    private static final String TABLE_HISTORY = "history";
    private static final String TABLE_FAVORITES = "favorites";
    private final Context context;

    public DatabaseHelper1(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_WORDS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT, meaning TEXT)");
        // history has no key, so opening the same word again adds another row.
        db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id TEXT, english TEXT, meaning TEXT)");
        // Making english the PRIMARY KEY is what makes insertInFavorites1 refuse a second row for
        // the same text.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (english TEXT PRIMARY KEY, meaning TEXT)");
        for (String[] row : DBHelper.readRows(context, "words.txt")) {
            ContentValues values = new ContentValues();
            values.put("english", row[0]);
            // Each asset line needs at least two tab-separated fields; a shorter line throws, and
            // onCreate's transaction is rolled back.
            values.put("meaning", row[1]);
            db.insert(TABLE_WORDS, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORDS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HISTORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
        onCreate(db);
    }

    /** Words whose English starts with the text. */
    public ArrayList<EnglishSpainish> getEnglishWordsByAlphabets(String text) {
        // "ca" becomes the pattern "ca%". SQLite's LIKE ignores ASCII case, a % or _ typed by the
        // user acts as a wildcard, and an empty text matches every word.
        return query("SELECT id, english, meaning FROM " + TABLE_WORDS + " WHERE english LIKE ? ORDER BY english", text + "%");
    }

    /** Words whose Spanish starts with the text. */
    public ArrayList<EnglishSpainish> getSpanishWordsByAlphabets(String text) {
        return query("SELECT id, english, meaning FROM " + TABLE_WORDS + " WHERE meaning LIKE ? ORDER BY meaning", text + "%");
    }

    public ArrayList<EnglishSpainish> getAllHistory() {
        return query("SELECT id, english, meaning FROM " + TABLE_HISTORY + " ORDER BY rowid DESC");
    }

    public ArrayList<EnglishSpainish> getAllFavorites() {
        // favorites has no id column, so its rowid fills the id slot of each EnglishSpainish.
        return query("SELECT rowid, english, meaning FROM " + TABLE_FAVORITES + " ORDER BY rowid DESC");
    }

    private ArrayList<EnglishSpainish> query(String sql, String... args) {
        ArrayList<EnglishSpainish> words = new ArrayList<>();
        // try-with-resources closes the cursor even if building an entry throws.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                words.add(new EnglishSpainish(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return words;
    }

    /** Records an opened word in the history. */
    public void insertData(String id, String eng, String meaning) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("english", eng);
        values.put("meaning", meaning);
        getWritableDatabase().insert(TABLE_HISTORY, null, values);
    }

    public void deleteAllHistory() {
        getWritableDatabase().delete(TABLE_HISTORY, null, null);
    }

    /** Says whether the pair was stored; an English text already among the favourites is not. */
    public boolean insertInFavorites1(String eng, String meaning) {
        ContentValues values = new ContentValues();
        values.put("english", eng);
        values.put("meaning", meaning);
        // SQLiteDatabase.insert returns -1 instead of throwing when the primary key already
        // exists, and this turns that into false.
        return getWritableDatabase().insert(TABLE_FAVORITES, null, values) != -1;
    }

    /** Says whether that English text is a favourite. */
    public boolean rowIdExists(String eng) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + TABLE_FAVORITES + " WHERE english = ?",
                new String[]{eng})) {
            return cursor.moveToFirst();
        }
    }

    /** Removes that English text from the favourites and says whether it was there. */
    public boolean deleteNumber(String eng) {
        // delete returns the number of rows removed, which is 0 or 1 because english is the key.
        return getWritableDatabase().delete(TABLE_FAVORITES, "english = ?", new String[]{eng}) > 0;
    }
}
