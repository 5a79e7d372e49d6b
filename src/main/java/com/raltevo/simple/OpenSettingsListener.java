/*
 * Handles the two buttons of the camera permission dialog for a CameraTranslationFragment. Confirm
 * opens the app's settings through AppContext, and both buttons then finish the fragment's host
 * activity.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * Answers the camera permission dialog: the camera screen cannot work without the permission, so
 * it closes either way, after opening the app's settings on confirm.
 */
public final class OpenSettingsListener implements PermissionDialog.Callback {
    public final CameraTranslationFragment fragment;
    public final Context context;

    public OpenSettingsListener(CameraTranslationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        AppContext.openAppSettings(context);
        // Confirm reuses the cancel path, so the activity is finished right after the settings
        // screen is requested.
        onCancel();
    }

    @Override
    public void onCancel() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so nothing is finished then.
        if (activity != null) {
            activity.finish();
        }
    }
}
