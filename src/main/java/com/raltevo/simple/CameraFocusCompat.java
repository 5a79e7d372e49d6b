/*
 * Groups static CameraX capability queries that take a CameraInfo, two of them restricted to the
 * library group. None of them reads its arguments, so null inputs are accepted.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.FocusMeteringAction;

// Every capability check reports the feature as unsupported.
public final class CameraFocusCompat {

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean hasFocusSupport(CameraInfo cameraInfo) {
        return false;
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean hasZoomSupport(CameraInfo cameraInfo) {
        return false;
    }

    public static boolean supportsFocusMetering(CameraInfo cameraInfo, FocusMeteringAction action) {
        return false;
    }
}
