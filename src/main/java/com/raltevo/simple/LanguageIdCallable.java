/*
 * Identifies the language of a text on call and records the outcome with the identifier, including
 * the start time and logging flag. On success it records an event holding the detected language
 * with NO_ERROR. On a RuntimeException it records UNKNOWN_ERROR and rethrows.
 */
package com.raltevo.simple;

import android.os.SystemClock;

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.concurrent.Callable;

public final class LanguageIdCallable implements Callable {
    public final LanguageIdentifierImpl identifier;
    public final LanguageClassifier classifier;
    public final String text;
    public final boolean logging;

    public LanguageIdCallable(LanguageIdentifierImpl identifier, LanguageClassifier classifier, String text, boolean logging) {
        this.identifier = identifier;
        this.classifier = classifier;
        this.text = text;
        this.logging = logging;
    }

    @Override
    public final Object call() throws MlKitException {
        LanguageIdentifierImpl identifier = this.identifier;
        LanguageClassifier languageClassifier = this.classifier;
        String text = this.text;
        boolean logging = this.logging;
        // A null configured threshold falls back to 0.5f when classifying.
        Float threshold = identifier.a.a_5;
        // Elapsed-realtime start is taken before classification so both the success and failure
        // records can report the duration window.
        long startTime = SystemClock.elapsedRealtime();
        try {
            // Only the first 200 characters are classified: a 500-character text is cut to indices
            // 0 through 199, while a 50-character one is used whole.
            int length = Math.min(text.length(), 200);
            String prefix = text.substring(0, length);
            String language = languageClassifier.identifyLanguage(prefix, threshold != null ? threshold.floatValue() : 0.5f);
            EventRecord eventRecord = new EventRecord(10);
            PermissionRequest permissionRequest = new PermissionRequest(4);
            permissionRequest.value = language;
            eventRecord.parsedProperty = new ParsedProperty(permissionRequest);
            identifier.b(startTime, logging, null, new EventPayload(eventRecord), ErrorCode.NO_ERROR);
            return language;
        } catch (RuntimeException e) {
            identifier.b(startTime, logging, null, null, ErrorCode.UNKNOWN_ERROR);
            throw e;
        }
    }
}
