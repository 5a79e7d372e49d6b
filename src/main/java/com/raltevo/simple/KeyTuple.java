/*
 * Both equals and hashCode end in throw null, raising NullPointerException when called.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class KeyTuple {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }


    @Override
    public final int hashCode() {
        throw null;
    }
}
