/*
 * Gives the translator tests a local Apertium APy server on port 2737. `start` reuses any server
 * that already answers `listPairs`. Otherwise it launches `apertium-apy` with its output in
 * target/apertium-apy.log, then polls every 0.2 s for up to 60 s. `stop` acts only when `start`
 * launched the process, and `started` is the state both share, so `stop` belongs after `start`.
 */
package com.ralnefen.learnspanishspeaking;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.locks.LockSupport;

/**
 * The Apertium APy translation server on 127.0.0.1:2737 for the translator tests: started when
 * nothing answers there, and stopped (with what it started) if the tests started it.
 */
final class TranslationServer {
    static final String BASE = "http://127.0.0.1:2737/";
    /**
     * Stays null when an already running server was reused, which is what makes `stop` leave that
     * server alone.
     */
    private static Process started;

    private TranslationServer() {
    }

    static void start() throws IOException {
        if (answers()) {
            return;
        }
        started = new ProcessBuilder("apertium-apy", "-p", "2737", "/usr/share/apertium/modes")
                .redirectErrorStream(true).redirectOutput(new File("target/apertium-apy.log")).start();
        long end = System.currentTimeMillis() + 60000;
        while (!answers()) {
            // Fails fast if the process has already exited, rather than waiting out the full 60 s.
            if (System.currentTimeMillis() > end || !started.isAlive()) {
                throw new IOException("apertium-apy did not start: see target/apertium-apy.log");
            }
            // 200,000,000 ns is 0.2 s between polls.
            LockSupport.parkNanos(200_000_000);
        }
    }

    static void stop() throws InterruptedException {
        if (started != null) {
            // Descendants are destroyed while the parent is still alive, since a child orphaned by
            // the parent's exit would no longer be listed under it.
            started.descendants().forEach(ProcessHandle::destroy);
            started.destroy();
            started.waitFor();
            started = null;
        }
    }

    private static boolean answers() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE + "listPairs").openConnection();
            connection.setConnectTimeout(1000);
            // Only a 200 reply counts as answering; a refused connection, a timeout after 1000 ms
            // or any other IOException counts as not answering.
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }
}
