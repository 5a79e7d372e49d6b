/*
 * A dialog built from the warn layout whose two buttons both dismiss it; only confirm then calls
 * the optional listener.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;

import com.phototranslate.photo.R;

/**
 * Asks to confirm clearing; confirm tells the listener, either button closes it.
 */
public final class ConfirmDialog extends Dialog {
    /**
     * Set by the caller after construction and may be left null; it is read only when confirm is
     * clicked.
     */
    public Listener listener;

    public interface Listener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_warn_layout);
        // Dismisses first, so the dialog is already closing when onConfirm runs.
        findViewById(R.id.tv_warn_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        findViewById(R.id.tv_warn_cancel).setOnClickListener(v -> dismiss());
    }
}
