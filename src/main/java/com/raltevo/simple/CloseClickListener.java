/*
 * One click function serves two screens: the constructor used decides which field is set, and
 * invoke acts on whichever one is not null.
 */
package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * A close icon: on the exit dialog, the dialog goes and its listener hears it; on the camera
 * preview, the camera screen closes.
 */
public final class CloseClickListener extends Lambda implements Function1 {
    /**
     * Null when built for the camera preview.
     */
    public final VipExitDetainmentDialog dialog;
    /**
     * Null when built for the exit dialog.
     */
    public final CameraTranslationFragment fragment;

    public CloseClickListener(VipExitDetainmentDialog dialog) {
        super(1);
        this.dialog = dialog;
        this.fragment = null;
    }

    public CloseClickListener(CameraTranslationFragment fragment) {
        super(1);
        this.dialog = null;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        // The fragment is checked first; when it is set, the dialog field is null and is never
        // touched.
        if (fragment != null) {
            // A fragment that is no longer attached has no activity, and then nothing happens.
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
            return Unit.INSTANCE;
        }
        // Allowing state loss lets the dismiss go through even after the host has saved its state.
        dialog.dismissAllowingStateLoss();
        // The listener is optional; without one, the dialog only closes.
        if (dialog.listener != null) {
            dialog.listener.onDismiss();
        }
        return Unit.INSTANCE;
    }
}
