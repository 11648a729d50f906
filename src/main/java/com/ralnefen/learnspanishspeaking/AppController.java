/*
 * Keeps the running Application in a static field and, during onCreate, builds the single
 * AppOpenManager that the rest of the process reaches through getInstance().getAppOpenManager().
 */
package com.ralnefen.learnspanishspeaking;

import android.app.Application;

/** The Application: one AppOpenManager for the whole process. */
public class AppController extends Application {
    private static AppController instance;
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static AppController getInstance() {
        return instance;
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }
}
