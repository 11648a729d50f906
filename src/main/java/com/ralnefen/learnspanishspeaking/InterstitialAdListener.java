package com.ralnefen.learnspanishspeaking;

/**
 * Hears GoogleAds' interstitial: loaded, failed to load, and closed (also called at once when
 * there was none to show).
 */
public interface InterstitialAdListener {
    void adLoaded();

    void AdFailed();

    void adClosed();
}
