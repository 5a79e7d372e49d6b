/*
 * Runnable that adds conversation to ConversationTranslator.a, then calls ConversationTranslator.b
 * with thiz and the value read from conversation.a_5, and passes the result to
 * Contracts.throwIfFail, which throws on a failure code. The add happens first, so it stays in
 * place even when the call fails.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class ConversationAddTask implements java.lang.Runnable {

    public final ConversationTranslator thiz;
    public final ConversationTranslator conversation;

    @Override
    public void run() {
        ConversationTranslator.a.add(conversation);
        var ansFuture = ConversationTranslator.b(thiz, (conversation.a_5).getValue());
        final var ans = ansFuture;
        {
            Contracts.throwIfFail(ans);
        }
    }

    public ConversationAddTask(ConversationTranslator conversationArg, ConversationTranslator conversationArg1) {
        thiz = conversationArg;
        conversation = conversationArg1;
    }
}
