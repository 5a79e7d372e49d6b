/*
 * Non-cancellable dialog that explains a permission. The caller sets the title and message after
 * construction, and each button dismisses the dialog before calling the matching Callback method,
 * if one is set.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.phototranslate.photo.R;

/**
 * Tells why a permission is needed; confirm or cancel goes to the callback, then it closes.
 */
public final class PermissionDialog extends Dialog {
    public Callback callback;

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public PermissionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_permission_custom_layout);
        // Back cannot close it, so the user has to pick one of the two buttons.
        setCancelable(false);
        findViewById(R.id.tv_permission_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, so a callback that finishes the
            // activity does not leave a showing dialog behind.
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.tv_permission_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_permission_title)).setText(title);
    }

    public void setMessageText(String message) {
        ((TextView) findViewById(R.id.tv_permission_message)).setText(message);
    }
}
