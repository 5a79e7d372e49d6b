/*
 * A DialogFragment that wraps a ProgressBar in a plain Dialog themed with LoadingDialogStyle.
 * Whether it can be cancelled comes from the arguments bundle. A cancel is passed on to listener,
 * and dismiss records isDismissed before taking the dialog down on the path that allows state
 * loss.
 */
package com.raltevo.simple;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.phototranslate.photo.R;

/**
 * A spinner over the page while it waits; the argument "isCancelable" lets back close it.
 */
public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Set as soon as dismiss is called, even when there is no fragment manager to take the dialog
     * down.
     */
    public boolean isDismissed;
    /** Told when back or a tap outside closes the spinner. */
    public BackPressService.BackPressListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, or no "isCancelable" entry, back and outside taps do nothing.
        setCancelable(arguments != null && arguments.getBoolean("isCancelable", false));
        Dialog dialog = new Dialog(requireContext(), R.style.LoadingDialogStyle);
        dialog.setContentView(new ProgressBar(requireContext()));
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onBackPressed();
        }
    }

    @Override
    public void dismiss() {
        isDismissed = true;
        // Before the dialog is shown there is nothing to take down.
        if (getFragmentManager() != null) {
            // dismissAllowingStateLoss lets the spinner close even after the host has saved its
            // state, where a plain dismiss would throw.
            super.dismissAllowingStateLoss();
        }
    }
}
