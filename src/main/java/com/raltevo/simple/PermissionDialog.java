package com.raltevo.simple;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.phototranslate.photo.R;

/**
 * Tells the user a permission is off and offers to open the app's settings. The listener hears
 * which button was tapped; either one closes the dialog.
 */
public final class PermissionDialog extends Dialog {
    public Listener listener;
    public DialogPermissionCustomBinding binding;

    public PermissionDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission_custom_layout, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.permissionCancel.setOnClickListener(this::onCancelClick);
        binding.permissionConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void setTitle(CharSequence title) {
        binding.permissionTitle.setText(title);
    }

    public void setContent(String content) {
        binding.permissionContent.setText(content);
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface Listener {
        /** "Open settings" was tapped. */
        void onConfirm();

        void onCancel();
    }
}
