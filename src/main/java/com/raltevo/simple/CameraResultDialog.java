/*
 * Bottom-anchored dialog offering three actions: save image, share and copy. onCreate picks the
 * dialog style. onCreateDialog then inflates the layout and attaches to each button a click
 * handler built around this dialog. It also configures the window to dim what is behind it, sit at
 * the bottom edge, span the full width and use the show_bottom_in_out animations. The public
 * listener field is left for callers to fill in; nothing here assigns it.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.phototranslate.photo.R;

public final class CameraResultDialog extends DialogFragment {

    public CameraResultDialog.ResultActionListener listener;

    public CameraResultDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, so the custom theme alone supplies the dialog's look.
        this.setStyle(0, R.style.LoadingDialogStyle);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_camera_result_export_layout);
        // 最后一个参数为默认参数掩码，点击间隔使用默认值
        FrameLayout button = (FrameLayout) dialog.findViewById(R.id.cameraResultSaveImage);
        ViewExtKt.setClickListener$default(button, 0L, new CameraResultSaveClick(this), 1);
        button = (FrameLayout) dialog.findViewById(R.id.cameraResultShare);
        ViewExtKt.setClickListener$default(button, 0L, new CameraResultShareClick(this), 1);
        button = (FrameLayout) dialog.findViewById(R.id.cameraResultCopy);
        ViewExtKt.setClickListener$default(button, 0L, new CameraResultCopyClick(this), 1);
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0.6 darkens the content behind the dialog by 60 percent.
            window.setDimAmount(0.6F);
        }

        window = dialog.getWindow();
        if (window != null) {
            // Anchors the dialog at the bottom edge.
            window.setGravity(Gravity.BOTTOM);
        }

        window = dialog.getWindow();
        if (window != null) {
            // Colour 0 makes the status bar transparent while the dialog is shown.
            window.setStatusBarColor(0);
        }

        window = dialog.getWindow();
        WindowManager.LayoutParams attributes;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            // -1 is MATCH_PARENT so the dialog spans the screen width; -2 below is WRAP_CONTENT so
            // the height follows the layout.
            attributes.width = -1;
        }

        if (attributes != null) {
            attributes.height = -2;
        }

        window = dialog.getWindow();
        if (window != null) {
            // The attributes are written back explicitly so the width and height changes take
            // effect.
            window.setAttributes(attributes);
        }

        window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.show_bottom_in_out);
        }

        return dialog;
    }

    public interface ResultActionListener{
        void onShare(CameraResultDialog window);
        void onCopy(CameraResultDialog window);
        void onSave(CameraResultDialog window);

    }
}
