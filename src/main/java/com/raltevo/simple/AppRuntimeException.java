/*
 * Unchecked exception; the no-argument form carries no message and no cause.
 */
package com.raltevo.simple;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException() {
    }
}
