/*
 * Unchecked wrapper for a throwable from outside Glide, keeping it as cause with a fixed message.
 */
package com.raltevo.simple;

public final class UnexpectedNonGlideException extends RuntimeException {
    private static final long serialVersionUID = -7530898992688511851L;

    public UnexpectedNonGlideException(Throwable th) {
        super("Unexpected exception thrown by non-Glide code", th);
    }
}
