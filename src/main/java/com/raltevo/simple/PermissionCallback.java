/*
 * Receives the outcome of a permission request: the overall verdict plus the lists of granted and
 * denied permission names.
 */
package com.raltevo.simple;

import java.util.List;

/**
 * The answer to a {@link PermissionRequest}.
 */
public interface PermissionCallback {
    void onPermissionsResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
