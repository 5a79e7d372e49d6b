/*
 * Runnable that adds connector to DialogServiceConnector.a, then calls DialogServiceConnector.v
 * with thiz and the value read from connector.a_6, and passes the result to Contracts.throwIfFail,
 * which throws on a failure code. The add happens first, so it stays in place even when the call
 * fails.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class DialogConnectorTask implements java.lang.Runnable {

    public final DialogServiceConnector thiz;
    public final DialogServiceConnector connector;

    @Override
    public void run() {
        DialogServiceConnector.a.add(connector);
        var ansFuture = DialogServiceConnector.v(thiz, (connector.a_6).getValue());
        final var ans = ansFuture;
        {
            Contracts.throwIfFail(ans);
        }
    }

    public DialogConnectorTask(DialogServiceConnector dialogServiceConnectorArg, DialogServiceConnector dialogServiceConnectorArg1) {
        thiz = dialogServiceConnectorArg;
        connector = dialogServiceConnectorArg1;
    }
}
