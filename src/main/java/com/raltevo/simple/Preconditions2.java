package com.raltevo.simple;

import androidx.annotation.NonNull;

/**
 * TO ASSERT FOR FUNCTION PRECONDITIONS AND CONDITION FOR FUNCTION INPUTS
 *
 */
public final class Preconditions2 {

    /**
     * Throws IllegalArgumentException with error as its message when expression is false.
     */
    public static void checkArgument(boolean expression, @NonNull String error) {

        if (!expression) {
            throw new IllegalArgumentException(error);
        }
    }

}
