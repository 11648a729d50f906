/*
 * Holds one language with an integer id, a country code, a language name, a language code and a
 * flag value, each read and written through its getter and setter. No field has a default beyond
 * Java's zero and null.
 */
package com.ralnefen.learnspanishspeaking;

/** One entry of assets/languages.json. */
public class LanguagesModel {
    private int id;
    private String country_code;
    private String language;
    private String language_code;
    private String flag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
