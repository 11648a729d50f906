package com.ralnefen.learnspanishspeaking;

import android.content.Context;

import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

/** History and favourite words: rows of the English word and its meaning. */
public class HistoryAdapter extends MyAdapter1 {

    public HistoryAdapter(Context context, ArrayList<EnglishSpainish> words) {
        super(context, words);
    }
}
