/*
 * Tests membership with the collection's own contains.
 */
package com.raltevo.simple;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class CollectionUtils {

    /**
     * False for a null collection.
     */
    public static <T> boolean contains(Collection<T> collection, T item) {
        // Example: a null collection gives false for any item.
        return collection != null && collection.contains(item);
    }
}
