/*
 * Treats a null collection as empty and returns true only when it holds at least one item.
 */
package com.raltevo.simple;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionHelper {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
