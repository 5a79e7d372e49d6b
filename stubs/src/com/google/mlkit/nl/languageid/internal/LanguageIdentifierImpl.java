// Stand-in for ML Kit's language identification client (not served): hands the text to the served
// optimaize language-detector on a background thread; the task ends with a bare ISO code, or "und".
package com.google.mlkit.nl.languageid.internal;

import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.raltevo.simple.MlTask;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LanguageIdentifierImpl {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private LanguageDetector detector;

    /** Identifies the language of the text. */
    public MlTask<String> a(String text) {
        MlTask<String> task = new MlTask<>();
        WORKER.execute(() -> {
            try {
                List<DetectedLanguage> found = detector().getProbabilities(
                        CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
                // Takes the top language without a confidence threshold and keeps only its
                // language code, whereas ML Kit applies a threshold and can return a tag with a
                // script.
                task.complete(found.isEmpty() ? "und" : found.get(0).getLocale().getLanguage());
            } catch (Exception e) {
                task.fail(e);
            }
        });
        return task;
    }

    private synchronized LanguageDetector detector() throws java.io.IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
        }
        return detector;
    }
}
