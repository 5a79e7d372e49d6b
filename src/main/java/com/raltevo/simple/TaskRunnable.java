/*
 * Runs one of two deferred jobs on whichever thread executes it. Type 1 measures the full display
 * of the preview view and builds a CameraX preview at that size, plus an image capture at the
 * fragment's preview size. It unbinds earlier use cases, binds both new ones to the back camera
 * for the fragment's lifecycle, and installs a touch listener on the preview. Type 2 stores an OCR
 * result in the shared cache under its image key and hands it to the view model.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.WindowManager;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.module.camera.result.CameraResultViewModel;
import com.google.common.util.concurrent.ListenableFuture;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;

import java.util.concurrent.ExecutionException;

/**
 * One Runnable for two jobs. The constructor sets taskType, which picks the branch and fixes the
 * types of first, second and third: camera binding 1, an OCR result 2.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Only 1 and 2 have a branch; the switch has no default, so any other value would make run do
     * nothing.
     */
    public final int taskType;

    public final Object first;

    public final Object second;

    public final Object third;

    @Override // java.lang.Runnable
    public final void run() {
        Display display;
        switch (this.taskType) {
            case 1:
                PreviewView previewView = (PreviewView) this.first;
                CameraTranslationFragment cameraTranslationFragment = (CameraTranslationFragment) this.second;
                ListenableFuture<ProcessCameraProvider> providerFuture = (ListenableFuture<ProcessCameraProvider>) this.third;
                int i = CameraTranslationFragment.INITIAL_FLAG;
                // Throws if any captured value is null, before any display or camera work starts.
                Intrinsics.checkNotNullParameter(previewView, "$pv");
                Intrinsics.checkNotNullParameter(cameraTranslationFragment, "this$0");
                Intrinsics.checkNotNullParameter(providerFuture, "$cameraProviderFuture");
                // width is 0 without a window service and -1 without a display
                int i2 = -1;
                Display displayM = null;
                // On API 30 and later the display comes from the view's context; older versions
                // use the window service's default display.
                if (Build.VERSION.SDK_INT >= 30) {
                    displayM = previewView.getContext().getDisplay();
                } else {
                    WindowManager windowManager = (WindowManager) previewView.getContext().getSystemService("window");
                    if (windowManager == null) {
                        i2 = 0;
                    } else {
                        displayM = windowManager.getDefaultDisplay();
                    }
                }
                if (displayM != null) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    // Real metrics give the full display size, system bars included, so on a
                    // 1080-pixel-wide display i2 is 1080.
                    displayM.getRealMetrics(displayMetrics);
                    i2 = displayMetrics.widthPixels;
                }
                int i3 = -1;
                // Height goes through the same lookup as width; for example, a 1080 by 2400
                // display yields a 1080 by 2400 preview target.
                display = null;
                if (Build.VERSION.SDK_INT >= 30) {
                    display = previewView.getContext().getDisplay();
                } else {
                    WindowManager windowManager = (WindowManager) previewView.getContext().getSystemService("window");
                    if (windowManager == null) {
                        i3 = 0;
                    } else {
                        display = windowManager.getDefaultDisplay();
                    }
                }
                if (display != null) {
                    DisplayMetrics displayMetrics2 = new DisplayMetrics();
                    display.getRealMetrics(displayMetrics2);
                    i3 = displayMetrics2.heightPixels;
                }
                Preview previewBuild = new Preview.Builder().setTargetResolution(new Size(i2, i3)).build();
                previewBuild.setSurfaceProvider(previewView.getSurfaceProvider());
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
                Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                try {
                    // get() blocks until the provider future finishes; failure or interruption is
                    // rethrown below, unwrapped by the catch.
                    cameraTranslationFragment.cameraProvider = (ProcessCameraProvider) providerFuture.get();
                    // The zeros are CameraX constants: rotation ROTATION_0, capture mode
                    // MAXIMIZE_QUALITY, and, in the next line, flash mode AUTO.
                    ImageCapture.Builder builderCaptureMode = new ImageCapture.Builder().setTargetRotation(0).setCaptureMode(0);
                    // Capture size comes from the fragment's previewWidth and previewHeight, not
                    // from the display size measured above. Image IO runs on the shared app
                    // executor.
                    cameraTranslationFragment.imageCapture = builderCaptureMode.setIoExecutor(AppExecutors.executorLazy.getValue().executor).setTargetResolution(new Size(cameraTranslationFragment.previewWidth, cameraTranslationFragment.previewHeight)).setFlashMode(0).build();
                    ProcessCameraProvider processCameraProvider = cameraTranslationFragment.cameraProvider;
                    if (processCameraProvider != null) {
                        // Clearing earlier bindings lets this run's preview and capture replace
                        // any use cases bound before, so repeated runs do not stack them.
                        processCameraProvider.unbindAll();
                    }
                    ProcessCameraProvider processCameraProvider2 = cameraTranslationFragment.cameraProvider;
                    // Binding to the fragment ties camera start and stop to its lifecycle; camera
                    // stays null if no provider was obtained.
                    cameraTranslationFragment.camera = processCameraProvider2 != null ? processCameraProvider2.bindToLifecycle(cameraTranslationFragment, cameraSelector, previewBuild, cameraTranslationFragment.imageCapture) : null;
                    // Both refs start empty and belong to the touch listener, which shares them
                    // across its calls.
                    Ref.ObjectRef<Object> valueRef = new Ref.ObjectRef<>();
                    Ref.ObjectRef<Object> valueRef2 = new Ref.ObjectRef<>();
                    previewView.setOnTouchListener(new PreviewTouchListener(valueRef, valueRef2, cameraTranslationFragment, previewView));
                    break;
                } catch (ExecutionException | InterruptedException e2) {
                    // sneakyThrow never returns; writing throw tells the compiler this branch ends
                    // here, while the checked exception propagates unwrapped.
                    throw sneakyThrow(e2);
                }
            case 2:
                String str = (String) this.first;
                OCRTranslateResult oCRTranslateResult = (OCRTranslateResult) this.second;
                CameraResultViewModel cameraResultViewModel = (CameraResultViewModel) this.third;
                Intrinsics.checkNotNullParameter(str, "$imgKey");
                Intrinsics.checkNotNullParameter(oCRTranslateResult, "$re");
                Intrinsics.checkNotNullParameter(cameraResultViewModel, "this$0");
                // Caches the result under its image key before the view model handles it.
                LanguageSettings.getInstance().ocrResultCache.put(str, oCRTranslateResult);
                cameraResultViewModel.handleOcrResult(oCRTranslateResult);
                break;
        }
    }

    public TaskRunnable(PreviewView previewView, CameraTranslationFragment cameraTranslationFragment, ListenableFuture<ProcessCameraProvider> providerFuture) {
        this.taskType = 1;
        this.first = previewView;
        this.second = cameraTranslationFragment;
        this.third = providerFuture;
    }

    public TaskRunnable(String str, OCRTranslateResult oCRTranslateResult, CameraResultViewModel cameraResultViewModel) {
        this.taskType = 2;
        this.first = str;
        this.second = oCRTranslateResult;
        this.third = cameraResultViewModel;
    }

    // rethrows the original checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
