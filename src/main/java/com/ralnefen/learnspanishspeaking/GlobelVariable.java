package com.ralnefen.learnspanishspeaking;

import com.ralnefen.learnspanishspeaking.database.model.EnglishSpainish;

import java.util.ArrayList;

/** The dictionary's word lists: arrayList holds the latest search, arrayList1 the start list. */
public class GlobelVariable {
    public static ArrayList<EnglishSpainish> arrayList = new ArrayList<>();
    public static ArrayList<EnglishSpainish> arrayList1 = new ArrayList<>();
}
