/*
 * Describes one word record (id, word text, status, pack name, hint count) and holds the table
 * names, column names and CREATE statements for two tables: one for word status rows and a
 * separate hints table with its own autoincrement id. Instances are plain holders filled through
 * the constructors and setters.
 */
package com.ralnefen.learnspanishspeaking.database.model;

public class Note {

    private int id;
    private String word,status;

    private String packname;
    private int hints;

    public static final String TABLE_NAME = "words_status";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_WORDS = "words";
    public static final String COLUMN_STATUS = "status";

    public static final String COLUMN_PACKNAME = "packname";
    public static final String COLUMN_HINTS = "hints";
    public static final String HINTS_TABLE = "hints_table";




    /**
     * The word table has only the id, words, status and packname columns, so hints are not stored
     * here but in HINTS_TABLE.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_WORDS + " TEXT,"
                    +COLUMN_STATUS+" TEXT,"+COLUMN_PACKNAME+" TEXT"+")";
    public static final String CREATE_HINTS_TABLE =
            "CREATE TABLE " + HINTS_TABLE + "("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_HINTS + " TEXT "+ ")";
    /**
     * Leaves id and hints at 0 and all strings null until the setters run.
     */
    public Note(){

    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Does not set hints, so it stays 0.
     */
    public  Note(int id, String words, String status, String packname){
        this.id = id;
        this.word = words;
        this.status = status;
        this.packname = packname;
    }

    public void setHints(int hints) {
        this.hints = hints;
    }

    public int getHints() {
        return hints;
    }
}
