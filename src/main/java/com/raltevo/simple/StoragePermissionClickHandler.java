/*
 * Handles a click in CameraTranslationFragment by requesting read and write access to external
 * storage for that fragment. The result goes to a CameraTranslationFragmentCallback built from the
 * fragment and the code 3.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.raltevo.simple.module.camera.preview.CameraTranslationFragment;

public final class StoragePermissionClickHandler extends Lambda implements Function1 {
    public final CameraTranslationFragment fragment;

    public StoragePermissionClickHandler(CameraTranslationFragment cameraTranslationFragment) {
        super(1);
        this.fragment = cameraTranslationFragment;
    }

    @Override
    public Object invoke(Object view) {
        // The view is only checked for null, and a null view throws before any permission request
        // is made.
        Intrinsics.checkNotNullParameter((View) view, "it");
        new PermissionRequest(fragment).permissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").request(new CameraTranslationFragmentCallback(fragment, 3));
        return Unit.INSTANCE;
    }
}
