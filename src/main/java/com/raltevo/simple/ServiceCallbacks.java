/*
 * Binder interface with one call that requests a service, taking a required callback and an
 * optional GetServiceRequest.
 */
package com.raltevo.simple;

import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceCallbacks extends IInterface {
    void getService(@NonNull Callback callback, @Nullable GetServiceRequest getServiceRequest);
}
