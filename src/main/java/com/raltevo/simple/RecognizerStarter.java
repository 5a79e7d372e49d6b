/*
 * Runs two steps in order: passes the pending recognizer to KeywordRecognizer.a.add, then calls
 * KeywordRecognizer.a with the recognizer and the pending one's a_5 value, handing the result to
 * Contracts.throwIfFail.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.KeywordRecognizer;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class RecognizerStarter implements Runnable {
  public RecognizerStarter(KeywordRecognizer recognizer, KeywordRecognizer pendingRecognizer) {
    this.recognizer = recognizer;
    this.pendingRecognizer = pendingRecognizer;
  }

  @Override
  public void run() {
    KeywordRecognizer.a.add(pendingRecognizer);
    Contracts.throwIfFail(KeywordRecognizer.a(recognizer, pendingRecognizer.a_5.getValue()));
  }

  public final KeywordRecognizer pendingRecognizer;
  public final KeywordRecognizer recognizer;
}
