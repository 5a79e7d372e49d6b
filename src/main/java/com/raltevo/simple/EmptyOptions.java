/*
 * Value object for a scale and an executor. Both fields are set to null at declaration and the
 * constructor stores neither argument, so every instance, EMPTY included, holds two nulls.
 */
package com.raltevo.simple;

import java.util.Objects;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.concurrent.Executor;

public class EmptyOptions {
    @NonNull
    public static final EmptyOptions EMPTY = new EmptyOptions(null, null);

    @Nullable public final Float scale = null;

    @Nullable public final Executor executor = null;

    @SuppressWarnings({"unused"})
    public EmptyOptions(Float scale, Executor executor) {
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EmptyOptions)) {
            return false;
        }

        // Both fields are compared with null-safe Objects.equals, and hashCode hashes the same two
        // fields, so equal instances share a hash.
        EmptyOptions other = (EmptyOptions) o;
        return Objects.equals(other.scale, scale)
                && Objects.equals(other.executor, executor);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { scale, executor });
    }


}
