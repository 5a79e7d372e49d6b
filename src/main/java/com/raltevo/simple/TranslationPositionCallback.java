/*
 * Two-argument callback that takes x and y as numbers and, if the fragment's status text view
 * exists, posts a PositionRunnable for those coordinates on the main handler after 100 ms.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

public final class TranslationPositionCallback extends Lambda implements Function2 {
    public final CameraTranslationFragment fragment;

    public TranslationPositionCallback(CameraTranslationFragment cameraTranslationFragment) {
        super(2);
        this.fragment = cameraTranslationFragment;
    }

    @Override
    public Object invoke(Object x, Object y) {
        // Any Number type works, since both are read through floatValue; other types fail the
        // cast.
        float xFloat = ((Number) x).floatValue();
        float yFloat = ((Number) y).floatValue();
        int initialFlag = CameraTranslationFragment.INITIAL_FLAG;

        CameraFragmentBinding2 binding = fragment.binding;
        // Each step of the binding chain may be null, and then nothing is posted and the call
        // still returns Unit.
        if (binding != null) {
            CameraControlsBinding controlsBinding = binding.controls;
            if (controlsBinding != null) {
                AppCompatTextView translationView = controlsBinding.tvStatus;
                if (translationView != null) {
                    PositionRunnable runnable = new PositionRunnable(fragment, xFloat, yFloat, translationView);
                    MainThreadUtils.MAIN_HANDLER.postDelayed(runnable, 100L);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
