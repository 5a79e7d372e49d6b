package com.raltevo.simple;

import java.util.List;

/**
 * The answer to a PermissionRequest: whether every permission is granted, and which were granted
 * and which denied.
 */
public interface PermissionCallback {
    void onPermissionsResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
