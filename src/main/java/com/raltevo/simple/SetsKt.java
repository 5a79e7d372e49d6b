/*
 * Set union: plus returns a new insertion-ordered set with the receiver's elements, then new ones
 * from elements, leaving the receiver untouched.
 */
package com.raltevo.simple;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetsKt extends CoroutineLauncher {
    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        Integer valueOf;
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            valueOf = Integer.valueOf(((Collection) elements).size());
        } else {
            valueOf = null;
        }
        // A 3-element set plus a 2-element list asks calculateCapacity for 5; with a bare
        // Iterable, whose size is unknown, it asks for 6.
        int capacity = AppUtils.calculateCapacity(valueOf != null ? valueOf.intValue() + set.size() : set.size() * 2);
        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll(set);
        CollectionsKt.addAll(result, elements);
        return (Set<T>) result;
    }
}
