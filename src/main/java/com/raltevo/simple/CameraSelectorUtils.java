/*
 * Ties a camera's internal info to CameraX selection: one method picks the matching CameraInfo out
 * of a list by comparing camera ids, and another builds a CameraSelector whose only filter is
 * built from that camera's info.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;

public final class CameraSelectorUtils {
    public static List findCameraInfo(CameraInfoInternal cameraInfoInternal, List list) {
        String cameraId = cameraInfoInternal.getCameraId();
        for (CameraInfo cameraInfo : (List<CameraInfo>) list) {
            // Every entry checked must be a CameraInfoInternal, or checkArgument throws before the
            // id comparison.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal);
            if (((CameraInfoInternal) cameraInfo).getCameraId().equals(cameraId)) {
                return Collections.singletonList(cameraInfo);
            }
        }
        // Reached on an empty list or when no id matches.
        throw new IllegalStateException(StringConcat.concat("Unable to find camera with id ", cameraId,
                " from list of available cameras."));
    }

    public static List findCameraInfoCompat(CameraInfoInternal cameraInfoInternal, List list) {
        return findCameraInfo(cameraInfoInternal, list);
    }

    @NonNull
    public static CameraSelector toCameraSelector(CameraInfoInternal cameraInfoInternal) {
        return new CameraSelector.Builder().addCameraFilter(new InternalCameraFilter(cameraInfoInternal)).build();
    }
}
