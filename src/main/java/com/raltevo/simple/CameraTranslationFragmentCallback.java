/*
 * Reacts to events for the camera translation screen: window insets, an image-picker result and
 * permission results, all acting on the fragment passed in. The type field chooses how a
 * permission result is handled: 1 handles the camera permission and any other value takes the path
 * that checks VIP status or the storage permission. A granted camera permission wires up the
 * preview, capture and album buttons and turns on orientation tracking, while a refusal opens a
 * dialog on the fragment's context. The inset and picker handlers ignore type and only read or
 * write fragment state.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;
import com.raltevo.simple.module.camera.result.CameraResultActivity;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

import java.util.Iterator;
import java.util.List;

public final class CameraTranslationFragmentCallback implements ActivityResultCallback, PermissionCallback, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in onPermissionsResult; only 1 is matched explicitly, every other value
     * takes the default branch.
     */
    public final int type;
    public final CameraTranslationFragment fragment;

    public CameraTranslationFragmentCallback(CameraTranslationFragment cameraTranslationFragment, int i) {
        this.type = i;
        this.fragment = cameraTranslationFragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CameraTranslationFragment cameraTranslationFragment = this.fragment;
        int i = CameraTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(cameraTranslationFragment, "this$0");
        Intrinsics.checkNotNullParameter(windowInsetsCompat, "insets");
        // Within this class the flag is read and set only here, so the top bar gets the status-bar
        // top inset as padding once and later inset passes return the insets untouched. If the
        // binding or topBar is null the flag is still set, so the padding is never applied for
        // this fragment.
        if (!cameraTranslationFragment.permissionGranted) {
            CameraFragmentBinding2 cameraFragmentBinding = cameraTranslationFragment.binding;
            ViewGroup viewGroup;
            if (!(cameraFragmentBinding == null || (viewGroup = cameraFragmentBinding.topBar) == null)) {
                viewGroup.setPadding(0, windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);
            }
            cameraTranslationFragment.permissionGranted = true;
        }
        return windowInsetsCompat;
    }

    @Override
    public void onActivityResult(Object obj) {
        CameraTranslationFragment cameraTranslationFragment = this.fragment;
        // The cast expects the registered contract to deliver a Uri or null; any other result type
        // throws ClassCastException here.
        Uri uri = (Uri) obj;
        int i = CameraTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(cameraTranslationFragment, "this$0");
        Context context = cameraTranslationFragment.getContext();
        // The picker gives null when the user backs out without a picture.
        if (context != null && uri != null) {
            String uri2 = uri.toString();
            Intrinsics.checkNotNullExpressionValue(uri2, "uri.toString()");
            // A non-null Uri whose string form is empty is dropped here, so CameraResultActivity
            // only ever gets a non-empty path extra.
            if (!TextUtils.isEmpty(uri2)) {
                Intrinsics.checkNotNullParameter(uri2, "imgUri");
                Intent intent = new Intent(context, CameraResultActivity.class);
                // The Uri travels as its string form, so the receiver gets a String under
                // key_res_img_path, not a Uri.
                intent.putExtra("key_res_img_path", uri2);
                context.startActivity(intent);
                // The transition override runs after startActivity and only while the fragment is
                // attached to an activity; otherwise the new screen opens with the default
                // animation.
                Activity activity = cameraTranslationFragment.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.page_right_in, R.anim.out_alpha);
                }
            }
        }
    }

    /**
     * z tells whether the request was granted; on refusal list2 is scanned for the permission
     * names that decide which dialog opens, and list is not read.
     */
    @Override // com.raltevo.simple.PermissionCallback
    public final void onPermissionsResult(boolean z, List list, List list2) {
        AppCompatImageView appCompatImageView;
        AppCompatImageView appCompatImageView2;
        PreviewView previewView;
        CameraControlsBinding cameraContent;
        CameraControlsBinding cameraContent2;
        CameraControlsBinding cameraContent3;
        switch (this.type) {
            case 1:
                CameraTranslationFragment cameraTranslationFragment2 = this.fragment;
                int i2 = CameraTranslationFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(cameraTranslationFragment2, "this$0");
                if (z) {
                    // Each binding lookup repeats the null chain, so a view missing from the
                    // layout only skips its own setup and the remaining steps still run.
                    CameraFragmentBinding2 cameraFragmentBinding = cameraTranslationFragment2.binding;
                    if (!(cameraFragmentBinding == null || (cameraContent = cameraFragmentBinding.controls) == null || (previewView = cameraContent.previewView) == null)) {
                        // Posting to the preview view queues SearchRunnable on the view's message
                        // queue instead of running it inside this callback.
                        previewView.post(new SearchRunnable(cameraTranslationFragment2, previewView));
                    }
                    CameraFragmentBinding2 cameraFragmentBinding2 = cameraTranslationFragment2.binding;
                    if (!(cameraFragmentBinding2 == null || (cameraContent2 = cameraFragmentBinding2.controls) == null || (appCompatImageView2 = cameraContent2.captureButton) == null)) {
                        ViewExtKt.setDebouncedClickListener(appCompatImageView2, 2000L, new CameraCaptureClickListener(cameraTranslationFragment2));
                    }
                    CameraFragmentBinding2 cameraFragmentBinding3 = cameraTranslationFragment2.binding;
                    if (!(cameraFragmentBinding3 == null || (cameraContent3 = cameraFragmentBinding3.controls) == null || (appCompatImageView = cameraContent3.albumButton) == null)) {
                        ViewExtKt.setClickListener$default(appCompatImageView, 0L, new StoragePermissionClickHandler(cameraTranslationFragment2), 1);
                    }
                    // Orientation tracking starts only after the permission is granted; a null
                    // listener is skipped without error.
                    OrientationEventListener orientationEventListener = cameraTranslationFragment2.orientationListener;
                    if (orientationEventListener != null) {
                        orientationEventListener.enable();
                        return;
                    }
                    return;
                }
                // On refusal, list2 is scanned for the camera permission; the loop does not stop
                // at a match, so a name listed twice would open two dialogs.
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    if (TextUtils.equals("android.permission.CAMERA", (String) it2.next())) {
                        Context context3 = cameraTranslationFragment2.getContext();
                        if (context3 != null) {
                            // The dialog is shown before its title and message are set, and its
                            // callback is an OpenSettingsListener built from this fragment and
                            // context.
                            PermissionDialog permissionDialog2 = new PermissionDialog(context3);
                            permissionDialog2.callback = new OpenSettingsListener(cameraTranslationFragment2, context3);
                            permissionDialog2.show();
                            String string3 = AppContext.getString(R.string.ts_camera_no_permission);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ts_camera_no_permission)");
                            permissionDialog2.setTitleText(string3);
                            String string4 = AppContext.getString(R.string.ts_to_open_camera_permission);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ts_to_open_camera_permission)");
                            permissionDialog2.setMessageText(string4);
                        }
                    }
                }
                return;
            default:
                // Any type other than 1 lands here: a grant goes to the VIP check, a refusal looks
                // for the storage permission.
                CameraTranslationFragment cameraTranslationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(cameraTranslationFragment, "this$0");
                if (z) {
                    UserInfoStore userInfoStore = UserInfoStore.Companion;
                    // VIP users go straight to permissionLauncher; everyone else is sent to
                    // MultipleProductActivity or VipSingleItemActivity instead, and the launcher
                    // is not fired.
                    if (UserInfoStore.getInstance().isVip()) {
                        cameraTranslationFragment.permissionLauncher.launch("");
                        return;
                    }
                    Context context = cameraTranslationFragment.getContext();
                    if (context != null) {
                        // The AppSettings2 flag picks which screen opens; both get fromSource set
                        // to camera_translator, and a fragment with no context opens neither.
                        if (AppSettings2.INSTANCE.isMultipleProductEnabled()) {
                            Intent intent = new Intent(context, MultipleProductActivity.class);
                            intent.putExtra("fromSource", "camera_translator");
                            context.startActivity(intent);
                            return;
                        }
                        Intent intent2 = new Intent(context, VipSingleItemActivity.class);
                        intent2.putExtra("fromSource", "camera_translator");
                        context.startActivity(intent2);
                        return;
                    }
                    return;
                }
                // Same scan as the camera branch, matching WRITE_EXTERNAL_STORAGE and wiring a
                // StoragePermissionListener as the dialog callback.
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", (String) it.next())) {
                        int i = CameraTranslationFragment.INITIAL_FLAG;
                        Context context2 = cameraTranslationFragment.getContext();
                        if (context2 != null) {
                            PermissionDialog permissionDialog = new PermissionDialog(context2);
                            permissionDialog.callback = new StoragePermissionListener(cameraTranslationFragment, context2);
                            permissionDialog.show();
                            String string = AppContext.getString(R.string.ts_store_perm_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ts_store_perm_title)");
                            permissionDialog.setTitleText(string);
                            String string2 = AppContext.getString(R.string.ts_store_perm_info);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ts_store_perm_info)");
                            permissionDialog.setMessageText(string2);
                        }
                    }
                }
                return;
        }
    }
}
