package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Checked IOException that carries only a message.
 */
public final class WavWriteException extends IOException {

    /**
     * Constructor.
     *
     * @param message The detail message.
     */
    public WavWriteException(@Nullable String message) {
        super(message);
    }

}
