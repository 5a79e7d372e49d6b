/*
 * Runnable that delivers one stored intent to one callback when run, so the delivery can be handed
 * to an executor or handler.
 */
package com.raltevo.simple;

import android.content.Intent;

public final class IntentDispatcher implements Runnable {

    public final IntentRouter.IntentCallback callback;
    public final Intent intent;

    public IntentDispatcher(IntentRouter.IntentCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void run() {
        callback.onIntent(this.intent);
    }
}
