/*
 * One instance serves one capture and holds the fragment and the file the photo is written to.
 * Each method only posts a task to MainThreadUtils.MAIN_HANDLER, and the fragment's activity is
 * looked up when that task runs.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.module.camera.result.CameraResultActivity;

import java.io.File;

/**
 * Hears how a capture ended. A saved photo opens the result screen with the photo's path, as a
 * photo picked from the album does; a failed capture shows a toast. Both answers arrive on the
 * capture's background thread and are handled on the main thread.
 */
public final class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {
    public final CameraTranslationFragment fragment;
    public final File file;
    public final View view;

    public ImageSavedCallback(CameraTranslationFragment fragment, File file, View view) {
        this.fragment = fragment;
        this.file = file;
        this.view = view;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        MainThreadUtils.MAIN_HANDLER.post(() -> {
            Activity activity = fragment.getActivity();
            // The fragment may be detached by then; with no activity, the saved photo is not
            // opened.
            if (activity == null) {
                return;
            }
            // The path sent comes from the file passed in, not from outputFileResults.
            Intent intent = new Intent(activity, CameraResultActivity.class);
            // CameraResultActivity reads the image under this key.
            intent.putExtra("key_res_img_path", file.getAbsolutePath());
            activity.startActivity(intent);
            // Must follow startActivity to replace its default transition.
            activity.overridePendingTransition(R.anim.page_right_in, R.anim.out_alpha);
        });
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // Only the message is shown; the exception is not read.
        MainThreadUtils.MAIN_HANDLER.post(() -> GsonToastUtils.showToastRes(R.string.camera_capture_failed));
    }
}
