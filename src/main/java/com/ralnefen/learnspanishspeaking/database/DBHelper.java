/*
 * Opens phrases.db at version 1 and, in onCreate, loads every row of the phrases asset through
 * readRows. All reads go through one query helper ordered by id. Favourites are matched by English
 * text, so checkFav and updateFavorite act on every row with that text.
 */
package com.ralnefen.learnspanishspeaking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnefen.learnspanishspeaking.DataModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The phrasebook: one table of English phrases with their Spanish, category id and favourite flag,
 * filled on creation from assets/phrases.txt (lines "category id, English, Spanish", tab-separated).
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "phrases.db";
    private static final String TABLE_PHRASES = "phrases";
    /**
     * The application context is kept because onCreate runs later, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private final Context context;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PHRASES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, english TEXT,"
                + " spanish TEXT, cat_id INTEGER, fav INTEGER DEFAULT 0)");
        // SQLiteOpenHelper runs onCreate inside a transaction. A row that fails Integer.parseInt
        // or has fewer than three fields throws, the table is not committed, and the next open
        // tries again.
        for (String[] row : readRows(context, "phrases.txt")) {
            ContentValues values = new ContentValues();
            // A line "3\tGood morning\tBuenos dias" gives cat_id 3, with fav left at its default
            // of 0.
            values.put("cat_id", Integer.parseInt(row[0]));
            values.put("english", row[1]);
            values.put("spanish", row[2]);
            db.insert(TABLE_PHRASES, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PHRASES);
        onCreate(db);
    }

    /** The tab-separated rows of a text asset. */
    static ArrayList<String[]> readRows(Context context, String asset) {
        ArrayList<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Blank lines are skipped, so a trailing newline adds no row.
                if (!line.isEmpty()) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (IOException e) {
            // Wrapped as an unchecked exception so that onCreate, which cannot throw IOException,
            // still stops on a missing asset.
            throw new IllegalStateException("Cannot read " + asset, e);
        }
        return rows;
    }

    public ArrayList<DataModel> getAllEngWordsofCategory(int cat_id) {
        return query("cat_id = ?", String.valueOf(cat_id));
    }

    public ArrayList<DataModel> getAllFavorites() {
        return query("fav = ?", "1");
    }

    private ArrayList<DataModel> query(String selection, String arg) {
        ArrayList<DataModel> phrases = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_PHRASES, new String[]{"english", "spanish", "fav"},
                selection, new String[]{arg}, null, null, "id")) {
            while (cursor.moveToNext()) {
                phrases.add(new DataModel(cursor.getString(0), cursor.getString(1), cursor.getInt(2)));
            }
        }
        return phrases;
    }

    public boolean checkFav(String name) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_PHRASES, new String[]{"fav"},
                "english = ? AND fav = 1", new String[]{name}, null, null, null)) {
            // True only when some row with exactly this English text has fav set to 1.
            return cursor.moveToFirst();
        }
    }

    public void updateFavorite(String name, int fav) {
        ContentValues values = new ContentValues();
        values.put("fav", fav);
        // Every row whose English matches is updated, not just one.
        getWritableDatabase().update(TABLE_PHRASES, values, "english = ?", new String[]{name});
    }
}
