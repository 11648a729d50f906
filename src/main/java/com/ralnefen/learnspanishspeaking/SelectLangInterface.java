package com.ralnefen.learnspanishspeaking;

import android.view.View;

/** Hears the buttons of a translation history row (MainlstAdapter), by action tag. */
public interface SelectLangInterface {
    void onclick(View v, int pos, String type, int value);

    void onSeletecLanguage(View v, int pos, String type, String value);
}
