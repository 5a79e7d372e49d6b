/*
 * Handles the WRITE_SETTINGS special permission. checkPermission calls proceed at once when the
 * permission was not requested, and grants it automatically below SDK 23. On SDK 23 or later it
 * either proceeds, when settings are already writable, or calls requestPermission.
 * requestPermission attaches the state and this request to the permission fragment. It then opens
 * the system write-settings screen for this package, or reports the result at once when writing is
 * already allowed.
 */
package com.raltevo.simple;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

public final class WriteSettingsPermission extends PermissionRequest2 {
    public WriteSettingsPermission(PermissionState permissionState) {
        super(permissionState);

    }

    @Override
    public void requestPermission(List<String> permissions) {
        PermissionState permissionState = this.state;
        PermissionFragment fragment = permissionState.getPermissionFragment();
        // The fragment receives the state and this request before either branch runs, so both are
        // in place when its result handler fires.
        fragment.permissionState = permissionState;
        fragment.currentRequest = this;
        // Settings.System.canWrite exists from SDK 23, and checkPermission reaches this method
        // only on 23 or later.
        if (!Settings.System.canWrite(fragment.getContext())) {
            Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
            // The data URI is "package:" followed by the app's own package name, which points the
            // settings screen at this app.
            intent.setData(Uri.parse(KotlinIntrinsics.stringPlus("package:", fragment.requireActivity().getPackageName())));
            fragment.writeSettingsLauncher.launch(intent);
        } else {
            fragment.onWriteSettingsResult();
        }
    }

    @Override
    public void checkPermission() {
        PermissionState permissionState = this.state;

        if (permissionState.requested.contains("android.permission.WRITE_SETTINGS")) {
            if (permissionState.getSdkVersion() >= 23) {
                if (Settings.System.canWrite(permissionState.getContext())) {
                    proceed();
                    return;
                }
                requestPermission(Collections.emptyList());
                return;
            }
            // Below SDK 23 WRITE_SETTINGS needs no runtime grant, so it moves from requested to
            // granted before proceeding.
            permissionState.granted.add("android.permission.WRITE_SETTINGS");
            permissionState.requested.remove("android.permission.WRITE_SETTINGS");
            proceed();
        } else {
            proceed();
        }
    }
}
