/*
 * An AppCompat dialog whose only content is a ProgressBar made in the constructor, so a caller
 * only has to show it.
 */
package com.raltevo.simple;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A spinner in a dialog.
 */
public final class LoadingDialog extends AppCompatDialog {
    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
