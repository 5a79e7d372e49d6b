/*
 * Immutable pair of a required ConnectionResult and an int error code.
 */
package com.raltevo.simple;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int errorCode;

    public ConnectionResultHolder(ConnectionResult connectionResult, int errorCode) {
        // Fails at once with a NullPointerException whose message is "null reference"; errorCode
        // is stored without any range check.
        Objects.requireNonNull(connectionResult, "null reference");
        this.connectionResult = connectionResult;
        this.errorCode = errorCode;
    }
}
