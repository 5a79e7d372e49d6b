/*
 * Runs a two-step start on the speech dialog connectors. The secondary connector is added to a
 * static holder on DialogServiceConnector, then a static call pairs the primary connector with a
 * value read from the secondary.
 */
package com.raltevo.simple;

import com.microsoft.cognitiveservices.speech.dialog.DialogServiceConnector;
import com.microsoft.cognitiveservices.speech.util.Contracts;

public class DialogConnectorStarter implements Runnable {
    public final DialogServiceConnector primaryConnector;
    public final DialogServiceConnector secondaryConnector;

    public DialogConnectorStarter(DialogServiceConnector primary, DialogServiceConnector secondary) {
        primaryConnector = primary;
        secondaryConnector = secondary;
    }

    @Override
    public void run() {
        DialogServiceConnector.a.add(secondaryConnector);
        // A failing result from that call is raised as an exception by Contracts.throwIfFail.
        Contracts.throwIfFail(DialogServiceConnector.t(primaryConnector, secondaryConnector.a_6.getValue()));
    }
}
