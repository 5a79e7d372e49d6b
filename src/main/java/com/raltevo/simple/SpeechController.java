/*
 * Contract for a recognizer: start takes the activity it runs in, the two recognition calls
 * bracket each listening session, and release ends its use.
 */
package com.raltevo.simple;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Speech recognition as the screens drive it: set the languages, start, stop, release.
 */
public interface SpeechController {
    void setLanguages(String[] languages);

    void start(@NonNull Activity activity);

    void startRecognition();

    void stopRecognition();

    void release();
}
