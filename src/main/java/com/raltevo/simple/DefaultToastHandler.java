/*
 * Shows toasts one at a time. A ShowRunnable cancels the toast kept in currentToast, builds a new
 * one from its params, styles it with the params' ViewFactory when one is set, and then keeps it
 * and shows it.
 */
package com.raltevo.simple;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows each queued toast with the system Toast, placed and styled by the params' ViewFactory.
 * The last toast shown is kept so that cancel() can take it down.
 */
public final class DefaultToastHandler implements ToastHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public Application application;
    public final Object token = new Object();
    public Toast currentToast;

    public void cancel() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    public final class ShowRunnable implements Runnable {
        public final ImageLoadParams params;

        public ShowRunnable(ImageLoadParams params, Object unused) {
            this.params = params;
        }

        @Override
        public void run() {
            cancel();
            // A duration of 1 picks Toast.LENGTH_LONG; any other value, such as 0, picks
            // LENGTH_SHORT.
            Toast toast = Toast.makeText(application, params.text,
                    params.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            ViewFactory<?> style = params.viewFactory;
            if (style != null) {
                View view = style.createView(application);
                // A factory view that is not a TextView is left out, and the toast keeps its
                // default view, though gravity and margins are still applied.
                if (view instanceof TextView) {
                    ((TextView) view).setText(params.text);
                    toast.setView(view);
                }
                // Toast.setGravity takes the gravity, x offset and y offset, and setMargin takes
                // the horizontal and vertical margins, in that order.
                toast.setGravity(style.getOrder(), style.getColumnCount(), style.getRowCount());
                toast.setMargin(style.getAlpha(), style.getScale());
            }
            currentToast = toast;
            toast.show();
        }
    }
}
