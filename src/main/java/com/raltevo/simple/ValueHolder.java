/*
 * Final class whose equals and hashCode each end in throw null, raising NullPointerException.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class ValueHolder {
    @Override
    public final boolean equals(@Nullable Object that) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
