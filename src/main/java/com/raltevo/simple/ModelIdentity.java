/*
 * Abstract base whose equals, hashCode and toString read no instance state, using null for every
 * compared and printed field.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Objects;

public abstract class ModelIdentity {

    static {
        new EnumMap(ModelFeature.class);
        new EnumMap(ModelFeature.class);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        // Anything that is not a ModelIdentity, null included, is unequal.
        if (!(o instanceof ModelIdentity)) {
            return false;
        }
        Objects.requireNonNull((ModelIdentity) o);
        return EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null) && EqualityUtil.equal(null, null);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of three nulls steps 1, 31, 961, 29791, so every instance hashes to
        // 29791.
        return Arrays.hashCode(new Object[] { null, null, null });
    }

    @NonNull
    @Override
    public String toString() {
        // Produces the label RemoteModel with modelName, baseModel and modelType, each given as
        // null.
        final ToStringHelper toStringHelper = new ToStringHelper("RemoteModel");
        toStringHelper.add("modelName", (Object)null);
        toStringHelper.add("baseModel", (Object)null);
        toStringHelper.add("modelType", (Object)null);
        return toStringHelper.toString();
    }
}
