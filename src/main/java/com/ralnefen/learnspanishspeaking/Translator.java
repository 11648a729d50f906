/*
 * Runs one HTTP GET per task. getTranslation stores the text and the two language parts, and
 * execute then builds the request from them in doInBackground. The JSON reply is read there, and
 * its responseData.translatedText goes to onPostExecute, which hands it to the listener.
 */
package com.ralnefen.learnspanishspeaking;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the translation server at Constant.dataProvider (an Apertium APy base address) for a
 * translation and hands it to the listener on the main thread; any failure hands "".
 */
public class Translator extends AsyncTask<String, Void, String> {
    private final TranslateListener listener;
    private String text, from, to;

    public interface TranslateListener {
        void onGetTranslation(String translatedText);
    }

    public Translator(Context context, TranslateListener listener) {
        this.listener = listener;
    }

    /** Codes such as "en-US" are reduced to their language part, "en". */
    public void getTranslation(String text, String from, String to) {
        // Must be called before execute(), because doInBackground reads these fields and ignores
        // its own arguments.
        this.text = text;
        this.from = from.split("-")[0];
        this.to = to.split("-")[0];
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // Going from "en-US" to "es-ES", the langpair is "en|es", sent URL-encoded as
            // "en%7Ces"; the text is encoded the same way.
            URL url = new URL(Constant.dataProvider + "translate?langpair="
                    + URLEncoder.encode(from + "|" + to, "UTF-8") + "&q=" + URLEncoder.encode(text, "UTF-8")
                    + "&markUnknown=no");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Allows ten seconds to connect and twenty to read; a timeout throws, and the result
            // becomes "".
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // An error HTTP status makes getInputStream throw, which also ends in "".
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString(StandardCharsets.UTF_8.name()))
                        .getJSONObject("responseData").getString("translatedText");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onPostExecute(String translatedText) {
        // Runs on the main thread, so the listener can update views directly.
        listener.onGetTranslation(translatedText);
    }
}
