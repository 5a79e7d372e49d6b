/*
 * Same reference, both null included, gives true; otherwise a non-null first argument's equals
 * decides.
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public final class NullSafeComparator {
    public static boolean equalsNullSafe(@CheckForNull Object object, @CheckForNull Object object2) {
        return object == object2 || (object != null && object.equals(object2));
    }
}
