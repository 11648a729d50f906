/*
 * Wraps one android TextToSpeech engine, created lazily through initialize. Screens call
 * initializeTts to learn when the engine is ready. Those that ask before the engine's init
 * callback are queued in waiting and told once; those that ask later are answered at once.
 * setLocale and speakData use the engine directly.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.Locale;

/** One shared android TextToSpeech engine for every screen. */
public class TextToSpeechHelper {
    private static TextToSpeechHelper instance;
    private TextToSpeech textToSpeech;
    private boolean initialized = false;
    private final ArrayList<iTtsListener> waiting = new ArrayList<>();

    public interface iTtsListener {
        void onInitialized();

        void onInitializationError();
    }

    public static synchronized TextToSpeechHelper getInstance() {
        // synchronized keeps two threads from each building their own instance.
        if (instance == null) {
            instance = new TextToSpeechHelper();
        }
        return instance;
    }

    /** Creates the engine once; the listeners waiting in initializeTts hear when it is ready. */
    public void initialize(Context context) {
        if (textToSpeech != null) {
            return;
        }
        // Using the application context keeps the engine from holding on to the first activity
        // that calls this.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
            initialized = status == TextToSpeech.SUCCESS;
            for (iTtsListener listener : waiting) {
                if (initialized) {
                    listener.onInitialized();
                } else {
                    listener.onInitializationError();
                }
            }
            // Cleared so that no listener is told twice.
            waiting.clear();
        });
    }

    public void initializeTts(iTtsListener listener) {
        if (initialized) {
            listener.onInitialized();
        } else if (textToSpeech == null) {
            // initialize has not been called, so there is no engine to wait for.
            listener.onInitializationError();
        } else {
            waiting.add(listener);
        }
    }

    public boolean isTtsInitialized() {
        return initialized;
    }

    public void setSpeechSpeed(int speed) {
        if (textToSpeech != null) {
            textToSpeech.setSpeechRate(speed);
        }
    }

    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /** Callers pass (true, false); the two flags change nothing here. */
    public void setLocale(Locale locale, boolean flag1, boolean flag2) {
        // Requires initialize to have run first; before that, textToSpeech is null.
        textToSpeech.setLanguage(locale);
    }

    public void speakData(String text) {
        // QUEUE_FLUSH drops any speech still playing or queued, so only the new text is heard.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakData");
    }
}
