package com.ralnefen.learnspanishspeaking.database.model;

/** A dictionary entry: its id, the English word and its Spanish meaning. */
public class EnglishSpainish {
    private final String id;
    private final String english;
    private final String meaning;

    public EnglishSpainish(String id, String english, String meaning) {
        this.id = id;
        this.english = english;
        this.meaning = meaning;
    }

    public String getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getMeaning() {
        return meaning;
    }
}
