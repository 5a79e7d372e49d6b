/*
 * Bidirectional read-only iterator over an ImmutableList. It keeps a cursor that runs from 0 up to
 * the size captured at construction. next reads the element at the cursor and then advances;
 * previous steps back first and then reads.
 */
package com.raltevo.simple;

import java.util.NoSuchElementException;

/**
 * An implementation of {@link java.util.ListIterator} that supports random access to a fixed-sized list.
 */
public final class IndexedListIterator extends ReadOnlyListIterator {
    public final int size;
    public int cursor;
    public final ImmutableList list;

    public IndexedListIterator(ImmutableList list, int position) {
        super();
        int length = list.size();
        int i = position;
        // A position equal to the size is allowed and starts at the end: for size 3 and position
        // 3, hasNext is false and previous returns index 2.
        if (i >= 0 && i <= length) {
            this.size = length;
            this.cursor = i;
            this.list = list;
        } else {
            throw new IndexOutOfBoundsException(MathUtils.indexMessage(position, length, "index"));
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            return this.list.get(this.cursor++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            return this.list.get(--this.cursor);
        } else {
            throw new NoSuchElementException();

        }
    }

    @Override
    public final int previousIndex() {
        // At the start the cursor is 0, so this returns -1.
        return this.cursor - 1;
    }
}
