package com.ralnefen.learnspanishspeaking;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Resets the app's process-wide state between tests and waits for background work. */
final class Harness {
    private Harness() {
    }

    static void resetAppState() throws Exception {
        SharedPref.sSharedPref = null;
        Field tts = TextToSpeechHelper.class.getDeclaredField("instance");
        tts.setAccessible(true);
        tts.set(null, null);
        Constant.mbanner = false;
        Constant.mappopen = false;
        TranslatorFragment.mainlist.clear();
        // The user has let the app use the mike.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Runs the main looper until the condition holds (background threads post to it). It parks
     * rather than sleeps: Robolectric turns Thread.sleep into a jump of the looper's clock.
     */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The recognizer that the screen's last mike tap started hears these results; gives the language asked for. */
    static String hear(Activity screen, String... results) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(results))));
        return request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    /** The device's speech engine reports it is ready (a request made before waits for this). */
    static ShadowTextToSpeech speechEngineReady() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }
}
