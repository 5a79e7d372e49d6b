/*
 * One-shot TaskApiCall that sends a TelemetryData payload to the telemetry service over Binder.
 * execute takes the payload from the builder's request and gets the service proxy from the client.
 * It writes the data into a parcel, sends it, and then completes the listener with a null result.
 */
package com.raltevo.simple;

import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryRequestOp extends TaskApiCall {
    public final TaskApiCall.Builder clientHolder;

    public TelemetryRequestOp(TaskApiCall.Builder listenerHolder, Feature[] features, boolean flag, int key) {
        super(features, flag, key);
        this.clientHolder = listenerHolder;
    }

    @Override
    public final void execute(Api.Client api, ResultListener result) {
        try {
            // The payload, client and service casts throw ClassCastException on other types, and
            // the catch below rethrows it.
            TelemetryData telemetryData = (TelemetryData) this.clientHolder.request.payload;
            com.google.android.gms.common.internal.b client = (TelemetryLoggingClient) api;
            Api<TelemetryOptions> telemetryApi = TelemetryLogging.API;
            BaseProxy service = (TelemetryService) client.u();
            Parcel parcel = service.obtainData();
            ParcelWriter.writeParcelable(parcel, telemetryData);
            try {
                // Transaction code 1, sent one-way.
                service.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws.
                parcel.recycle();
            }
            // Reached only after transact returns, so a failed send leaves the listener unset and
            // the error propagates.
            result.setResult(null);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw keyword only marks this path as ending here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as RemoteException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
