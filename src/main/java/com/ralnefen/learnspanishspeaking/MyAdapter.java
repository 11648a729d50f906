package com.ralnefen.learnspanishspeaking;

import android.content.Context;

import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

/** Search results: the Spanish word first when the search is Spanish (spanishFirst). */
public class MyAdapter extends MyAdapter1 {

    public MyAdapter(Context context, ArrayList<EnglishSpainish> words, boolean spanishFirst) {
        super(context, words);
        if (spanishFirst) {
            showSpanishFirst();
        }
    }

    public void setOnItemClickListnerInterface(adapterclicklistner listener) {
        setOnItemClickListner(listener::myadapterclick);
    }
}
