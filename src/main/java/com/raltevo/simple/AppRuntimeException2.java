package com.raltevo.simple;

/**
 * Indicates that an unchecked exception has occurred.
 */
public final class AppRuntimeException2 extends RuntimeException {

    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public AppRuntimeException2(String message) {
        super(message);
    }

}
