package com.ralnefen.learnspanishspeaking;

/** A screen with a banner: AppOpenManager takes it down before an app-open ad and back after. */
public interface BannerCloseListener {
    void closead();

    void showad();
}
