/*
 * Runnable that passes its listener to ConversationTranslator.a.add, then calls
 * ConversationTranslator.G and checks the result with Contracts.throwIfFail.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class ConversationJoinTask implements Runnable {
    public final ConversationTranslator translator;

    public final ConversationTranslator listener;

    @Override
    public void run() {
        ConversationTranslator.a.add(listener);
        // The value handed to G is read from listener, not translator, and a failed result leaves
        // run as an exception on the executing thread.
        Contracts.throwIfFail(ConversationTranslator.G(translator, listener.a_5.getValue()));
    }

    public ConversationJoinTask(ConversationTranslator translator, ConversationTranslator listener) {
        this.translator = translator;
        this.listener = listener;
    }

}
