/*
 * Camera translation screen. initViews obtains the PreviewViewModel, starts a flow observer in the
 * lifecycle scope, wires the close, album, capture, source-text and target-text click handlers,
 * creates an orientation listener and requests the camera permission. onResume enables the
 * orientation listener and asks the ViewModel to load recent history. onPause cancels the rotation
 * animation and clears the status text animation, and onDestroy disables the listener and unbinds
 * imageCapture. The click and language listeners in this package read the public viewModel field
 * when they fire, so they do nothing until initViews has set it.
 */
package com.raltevo.simple.module.camera.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseFragment2;
import com.raltevo.simple.CameraControlsBinding;
import com.raltevo.simple.CameraFragmentBinding2;
import com.raltevo.simple.CameraTranslationFragmentCallback;
import com.raltevo.simple.CloseClickListener;
import com.raltevo.simple.CoroutineLauncher;
import com.raltevo.simple.DeviceOrientationListener;
import com.raltevo.simple.PermissionContract;
import com.raltevo.simple.PermissionRequest;
import com.raltevo.simple.StoragePermissionClickHandler;
import com.raltevo.simple.TranslationPositionCallback;
import com.raltevo.simple.ViewExtKt;

public final class CameraTranslationFragment extends BaseFragment2<CameraFragmentBinding2> {
    public static final int INITIAL_FLAG = 0;

    public boolean permissionGranted;
    public PreviewViewModel viewModel;
    public DeviceOrientationListener orientationListener;
    public int displayRotation;
    public int sensorRotation;
    public RotateAnimation rotateAnimation;
    /**
     * Preview size starts at 1080 by 1920; nothing in this class changes these values.
     */
    public int previewWidth = 1080;
    public int previewHeight = 1920;
    public ImageCapture imageCapture;
    public ProcessCameraProvider cameraProvider;
    public Camera camera;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. The callback with index 0 receives the result.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new PermissionContract(),
            new CameraTranslationFragmentCallback(this, 0)
    );

    public static final String getFragmentName(CameraTranslationFragment fragment) {
        return fragment.getClass().getSimpleName();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes.
        PreviewViewModel previewViewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        this.viewModel = previewViewModel;

        LifecycleCoroutineScope scopeValue = LifecycleOwnerKt.getLifecycleScope(this);

        CameraPreviewFlowObserver flowObserver = new CameraPreviewFlowObserver(this);
        // The observer runs in the fragment's lifecycle coroutine scope, which is cancelled when
        // the lifecycle is destroyed.
        CoroutineLauncher.launch(scopeValue, null, 0, flowObserver, 3, null);

        // The same callback class serves three roles, chosen by its index: 0 for the launcher
        // result, 1 for the permission request and 2 for window insets.
        ViewCompat.setOnApplyWindowInsetsListener(view, new CameraTranslationFragmentCallback(this, 2));

        AppCompatImageView btnCloseView = binding != null ? binding.btnClose : null;
        if (btnCloseView != null) {
            ViewExtKt.setClickListener(btnCloseView, 0L, new CloseClickListener(this), 1);
        }

        CameraControlsBinding controls = binding != null ? binding.controls : null;
        AppCompatImageView btnStorageView = controls != null ? controls.albumButton : null;
        if (btnStorageView != null) {
            ViewExtKt.setClickListener(btnStorageView, 0L, new StoragePermissionClickHandler(this), 1);
        }

        AppCompatImageView btnCaptureView = binding != null ? binding.btnCapture : null;
        if (btnCaptureView != null) {
            // CaptureClickListener sends SwapLanguagesAction to the ViewModel.
            ViewExtKt.setClickListener(btnCaptureView, 0L, new CaptureClickListener(this), 1);
        }

        AppCompatTextView btnGalleryView = binding != null ? binding.sourceText : null;
        if (btnGalleryView != null) {
            // Tapping the source text asks the ViewModel to open source-language selection, and
            // tapping the target text below does the same for the target language.
            ViewExtKt.setClickListener(btnGalleryView, 0L, new GalleryClickListener(this), 1);
        }

        AppCompatTextView btnTranslateView = binding != null ? binding.targetText : null;
        if (btnTranslateView != null) {
            ViewExtKt.setClickListener(btnTranslateView, 0L, new TranslateClickListener(this), 1);
        }

        Context context = getContext();
        if (context != null) {
            TranslationPositionCallback callback = new TranslationPositionCallback(this);
            // Created only when a context is attached, so the null checks in onResume and
            // onDestroy cover the case where it was never built.
            orientationListener = new DeviceOrientationListener(context, callback);
        }

        // The camera permission is requested on every initViews call, and the outcome goes to the
        // callback with index 1.
        new PermissionRequest(this)
                .permissions("android.permission.CAMERA")
                .request(new CameraTranslationFragmentCallback(this, 1));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            // Stops the orientation callbacks that onResume enabled.
            listener.disable();
        }
        ProcessCameraProvider provider = cameraProvider;
        if (provider != null) {
            // Unbinds only the imageCapture use case, and is skipped if no camera provider was
            // ever stored.
            provider.unbind(imageCapture);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        RotateAnimation rotateAnimation = this.rotateAnimation;
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        CameraControlsBinding controls = binding != null ? binding.controls : null;
        TextView textView = controls != null ? controls.tvStatus : null;
        if (textView != null) {
            // Clears any animation left running on the status text so it does not continue while
            // paused.
            textView.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OrientationEventListener listener = orientationListener;
        if (listener != null) {
            listener.enable();
        }
        PreviewViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            PreviewAction.LoadRecentHistoryAction action = PreviewAction.LoadRecentHistoryAction.INSTANCE;
            // Runs on every resume, so recent history is reloaded after returning from another
            // screen.
            viewModel.onAction(action);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_translation_layout;
    }
}
