/*
 * permissions() sets the list, and request() checks each permission against the fragment's
 * context. If none is missing, the callback is told of success at once, with the full list as
 * granted. Otherwise a RequestFragment holding the list and the callback is added to the
 * fragment's child manager. It asks the system, removes itself, then reports the granted and
 * denied names.
 */
package com.raltevo.simple;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of a fragment. When all are granted already the callback
 * runs at once; otherwise a headless child fragment asks and passes the answer on.
 */
public final class PermissionRequest {
    private final Fragment fragment;
    /**
     * Starts empty, so calling request() without permissions() reports success at once with empty
     * lists.
     */
    private String[] permissions = new String[0];

    public PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsResult(true, Arrays.asList(permissions), new ArrayList<>());
            return;
        }
        RequestFragment request = new RequestFragment();
        // The whole list is asked again, not only the missing permissions, so the result lists
        // cover every requested permission.
        request.permissions = permissions;
        request.callback = callback;
        // Allowing state loss lets the request start even after the host's state has been saved.
        fragment.getChildFragmentManager().beginTransaction().add(request, "permission_request").commitAllowingStateLoss();
    }

    /** Asks once it is created and removes itself when answered. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the system recreates this fragment, for example after a configuration change,
            // its fields are not restored, so it removes itself without asking.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < asked.length; i++) {
                (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(asked[i]);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty answer, as when the request is interrupted, counts as not all granted even
            // though nothing is denied.
            callback.onPermissionsResult(denied.isEmpty() && asked.length > 0, granted, denied);
        }
    }
}
