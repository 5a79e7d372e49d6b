/*
 * Handles a click on the camera screen's capture control; the argument is the clicked view. Users
 * who are not VIP are sent to one of two activities, chosen by AppSettings2, with "fromSource" set
 * to "camera_translator", and nothing is captured. For VIP users it builds a PNG file, named after
 * the current time, in the app's external "camera_translator_temp" directory. It then asks the
 * fragment's ImageCapture to write the photo there on a serial executor, and ImageSavedCallback
 * receives the fragment, the file and the view.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.camera.core.ImageCapture;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

import java.io.File;

/**
 * TO TRIGGER THE PHOTO CAPTURE PROCESS
 */
public final class CameraCaptureClickListener extends Lambda implements Function1 {
    public final CameraTranslationFragment fragment;

    public CameraCaptureClickListener(CameraTranslationFragment fragment) {
        // The 1 passed to Kotlin's Lambda is the arity and matches Function1's single argument.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        View v = (View) o;
        // 非VIP用户不允许进行翻译
        if (!UserInfoStore.getInstance().isVip()) {
            Context context = v.getContext();
            String source = "camera_translator";
            if (AppSettings2.INSTANCE.isMultipleProductEnabled()) {
                Intent intent = new Intent(context, MultipleProductActivity.class);
                intent.putExtra("fromSource", source);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, VipSingleItemActivity.class);
                intent.putExtra("fromSource", source);
                context.startActivity(intent);
            }
            // The non-VIP branch returns here, so no file is built and no capture starts.
            return Unit.INSTANCE;
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        Context context = v.getContext();
        File file = null;
        // BUILD THE OUTPUT FILE INSIDE THE TEMPORARY FOLDER
        if (context != null && timestamp != null) {
            StorageHelper storageHelper = StorageHelper.getInstance();
            String filePath;

            // create the temporary ( camera_translator_temp ) folder
            File externalFilesDir = context.getExternalFilesDir("camera_translator_temp");
            // EXTRACT THE ABSOLUTE PATH
            if (externalFilesDir == null) {
                // When external storage is unavailable, "-1" is passed to checkPath in place of a
                // directory path.
                filePath = "-1";
            } else {
                String absolutePath = externalFilesDir.getAbsolutePath();
                filePath = absolutePath + File.separator;
            }
            // A file is built only when checkPath returns false; otherwise file stays null and the
            // click ends without a capture.
            if (!storageHelper.checkPath(filePath)) {
                // The name is the timestamp plus the lowercased format name, so 12345 gives
                // "12345.png".
                file = new File(new File(filePath), StringFormatUtils.createBuilder(timestamp, ".")
                        .append(Bitmap.CompressFormat.PNG.toString().toLowerCase()).toString());
            }
        }
        if (file != null) {
            CameraTranslationFragment fragment = this.fragment;
            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();

            ImageCapture imageCapture = fragment.imageCapture;
            // If the fragment has not set imageCapture yet, the click does nothing.
            if (imageCapture != null) {
                ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                imageCapture.takePicture(options, ExecutorHolder.lazyInstance.getValue().serialExecutor,
                        new ImageSavedCallback(fragment, file, v));
            }
        }
        // Function1 must return a value, so Unit stands for "no result".
        return Unit.INSTANCE;
    }
}
