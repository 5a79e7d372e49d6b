/*
 * Declares a language identification contract: identifyLanguages takes a text and a confidence
 * threshold and returns a non-null list of ML Kit IdentifiedLanguage results. downloadModel, which
 * may throw MlKitException, and release complete the contract.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;

import java.util.List;

public interface LanguageIdentifier {
    @NonNull
    List<IdentifiedLanguage> identifyLanguages(@NonNull String text, float confidenceThreshold);

    void downloadModel() throws MlKitException;

    void release();
}
