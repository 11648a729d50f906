package com.ralnefen.learnspanishspeaking;

/** Hears a tap on a list row, by its position. */
public interface adapterclicklistner {
    void myadapterclick(int position);
}
