package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.KeywordRecognizer;
import com.microsoft.cognitiveservices.speech.util.Contracts;

// Adds the target recognizer to the shared set and runs the recognizer call
public class KeywordRecognizerTask implements Runnable {

    public final KeywordRecognizer owner;
    public final KeywordRecognizer target;

    public KeywordRecognizerTask(KeywordRecognizer owner, KeywordRecognizer target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        // The add comes first, so target is already in a even if throwIfFail then throws.
        KeywordRecognizer.a.add(target);
        Contracts.throwIfFail(KeywordRecognizer.b(owner, target.a_5.getValue()));
    }
}
