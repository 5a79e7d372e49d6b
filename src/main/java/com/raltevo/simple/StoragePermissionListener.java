/*
 * Dialog callback that sends the user to the app's system settings on confirm and does nothing on
 * cancel.
 */
package com.raltevo.simple;

import android.content.Context;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

/**
 * Answers the storage permission dialog of the camera screen: confirm opens the app's settings;
 * the camera itself still works, so the screen stays either way.
 */
public final class StoragePermissionListener implements PermissionDialog.Callback {
    public final CameraTranslationFragment fragment;
    public final Context context;

    public StoragePermissionListener(CameraTranslationFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        // The context stored at construction is the one used to open the settings.
        AppContext.openAppSettings(context);
    }

    @Override
    public void onCancel() {
    }
}
