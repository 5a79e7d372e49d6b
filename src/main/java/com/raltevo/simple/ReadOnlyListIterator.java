/*
 * Abstract ListIterator base for read-only views: remove, set and add are final and throw
 * UnsupportedOperationException, so subclasses supply only the navigation methods.
 */
package com.raltevo.simple;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> implements ListIterator<E>, Iterator<E> {
    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
