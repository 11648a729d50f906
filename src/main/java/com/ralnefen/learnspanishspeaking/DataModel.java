/*
 * Plain mutable holder with no logic beyond storage. CategoryDetail receives lists of it from
 * DBHelper, and CustomAdapter reads the English text, translation and favourite flag, flipping the
 * flag with setFav_status when a row's favourite button is tapped. Which fields are set depends on
 * the constructor used; unset strings stay null and fav_status stays false.
 */
package com.ralnefen.learnspanishspeaking;

/**
 * One phrase row. name holds the English text and spanish the translation, alongside category,
 * audio name, pronunciation and a favourite flag.
 */
public class DataModel {
    String name;
    String cat_name;
    String spanish;
    String audioname;
    String pron;

    public boolean isFav_status() {
        return fav_status;
    }

    public void setFav_status(boolean fav_status) {
        this.fav_status = fav_status;
    }

    boolean fav_status;


    public String getPron() {
        return pron;
    }

    public void setPron(String pron) {
        this.pron = pron;
    }

    public String getAudioname() {
        return audioname;
    }

    public void setAudioname(String audioname) {
        this.audioname = audioname;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public DataModel(){

    }
    public DataModel(String name) {
        this.name = name;

    }

    /**
     * Database-style flag: 0 means not a favourite, and any other value, such as 1, means
     * favourite.
     */
    public DataModel(String name,String spanish,int fav_status) {
        this.name = name;
        this.spanish=spanish;
        if (fav_status==0) {
            this.fav_status = false;
        } else {
            this.fav_status = true;

        }

    }
    /**
     * Leaves fav_status false and pron null.
     */
    public DataModel(String eng,String spanish,String cat_name,String audioname) {
        this.name = eng;
        this.spanish=spanish;
        this.cat_name=cat_name;
        this.audioname=audioname;


    }

    public DataModel(String eng,String spanish,String cat_name,String audioname,boolean fav) {
        this.name = eng;
        this.spanish=spanish;
        this.cat_name=cat_name;
        this.audioname=audioname;
        this.fav_status=fav;


    }


    public void setName(String name) {
        this.name = name;
    }


    public String getName() {
        return name;
    }

    public String getSpanish() {
        return spanish;
    }

    public void setSpanish(String spanish) {
        this.spanish = spanish;
    }
}
