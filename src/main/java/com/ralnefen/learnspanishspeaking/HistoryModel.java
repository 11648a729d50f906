/*
 * Holds one translation history entry: the input sentence, its translated result, and for both the
 * source and the target language a display name, locale string, code and flag name. Callers fill
 * it either through the ten-argument constructor or through the no-argument constructor plus
 * setters. saveRecentRecords then copies all ten text values into a ContentValues row and inserts
 * that row through DatabaseHelper. The id field is not part of that row and is only read and
 * written through getId and setId.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.ContentValues;
import android.content.Context;

public class HistoryModel {
    private String inputSentence;
    private String translatedResult;

    private String languageNameFrom;
    private String langLocaleFrom;
    private String langCodeFrom;
    private String flagNameFrom;

    private String langNameTo;

    /**
     * Arguments come as from/to pairs grouped by kind (names, then locales, then codes, then
     * flags), not in the order the fields are declared. All ten are Strings, so swapping two still
     * compiles and stores the values under the wrong columns.
     */
    public HistoryModel(String inputSentence, String translatedResult, String languageNameFrom, String langNameTo, String langLocaleFrom, String langLocaleTo, String langCodeFrom, String langCodeTo, String flagNameFrom, String flagNameTo) {
        this.inputSentence = inputSentence;
        this.translatedResult = translatedResult;
        this.languageNameFrom = languageNameFrom;
        this.langNameTo = langNameTo;
        this.langLocaleFrom = langLocaleFrom;
        this.langLocaleTo = langLocaleTo;
        this.langCodeFrom = langCodeFrom;
        this.langCodeTo = langCodeTo;
        this.flagNameFrom = flagNameFrom;
        this.flagNameTo = flagNameTo;
    }

    public HistoryModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Package-private and set by neither constructor, so it holds 0 until setId is called;
     * saveRecentRecords does not write it.
     */
    int id;

    public String getInputSentence() {
        return inputSentence;
    }

    public void setInputSentence(String inputSentence) {
        this.inputSentence = inputSentence;
    }

    public String getTranslatedResult() {
        return translatedResult;
    }

    public void setTranslatedResult(String translatedResult) {
        this.translatedResult = translatedResult;
    }

    public String getLangCodeFrom() {
        return langCodeFrom;
    }

    public void setLangCodeFrom(String langCodeFrom) {
        this.langCodeFrom = langCodeFrom;
    }

    public String getLangCodeTo() {
        return langCodeTo;
    }

    public void setLangCodeTo(String langCodeTo) {
        this.langCodeTo = langCodeTo;
    }

    private String langCodeTo;

    public String getLangLocaleFrom() {
        return langLocaleFrom;
    }

    public void setLangLocaleFrom(String langLocaleFrom) {
        this.langLocaleFrom = langLocaleFrom;
    }

    public String getLangLocaleTo() {
        return langLocaleTo;
    }

    public void setLangLocaleTo(String langLocaleTo) {
        this.langLocaleTo = langLocaleTo;
    }

    private String langLocaleTo;

    public String getLanguageNameFrom() {
        return languageNameFrom;
    }

    public String getFlagNameTo() {
        return flagNameTo;
    }

    public void setFlagNameTo(String flagNameTo) {
        this.flagNameTo = flagNameTo;
    }

    public String getFlagNameFrom() {
        return flagNameFrom;
    }

    public void setFlagNameFrom(String flagNameFrom) {
        this.flagNameFrom = flagNameFrom;
    }

    private String flagNameTo;

    public void setLanguageNameFrom(String languageNameFrom) {
        this.languageNameFrom = languageNameFrom;
    }


    public String getLangNameTo() {
        return langNameTo;
    }

    public void setLangNameTo(String langNameTo) {
        this.langNameTo = langNameTo;
    }

    /**
     * Writes this entry as one row of DatabaseHelper.TBL_TRANSLATION and returns what
     * DatabaseHelper.insert returns. The returned value is not kept on this object.
     */
    public long saveRecentRecords(Context context) {
        ContentValues contentValues = new ContentValues();
        // Each key must match a column name in DatabaseHelper.TBL_TRANSLATION exactly, spelling
        // included; a field still null, as after the no-argument constructor, is put as a null
        // value.
        contentValues.put("input_sentense", getInputSentence());
        contentValues.put("translation", getTranslatedResult());
        contentValues.put("languageNameFrom", getLanguageNameFrom());
        contentValues.put("languageNameTo", getLangNameTo());
        contentValues.put("fromLangLocale", getLangLocaleFrom());
        contentValues.put("toLangLocale", getLangLocaleTo());
        contentValues.put("fromLangCode", getLangCodeFrom());
        contentValues.put("toLangCode", getLangCodeTo());
        contentValues.put("fromFlagName", getFlagNameFrom());
        contentValues.put("toFlagName", getFlagNameTo());

        // A new DatabaseHelper is built from the given Context on every call, and the null second
        // argument is passed straight through to its insert.
        return new DatabaseHelper(context).insert(DatabaseHelper.TBL_TRANSLATION, null, contentValues);
    }
}
