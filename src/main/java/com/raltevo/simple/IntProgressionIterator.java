/*
 * Iterates an arithmetic int progression from first toward last by step, counting up or down.
 */
package com.raltevo.simple;

import kotlin.collections.IntIterator;
import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public boolean hasRemaining;
    public final int last;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // An empty range, such as first 5, last 1, step 1, starts exhausted.
        this.hasRemaining = step > 0 ? first <= last : first >= last;
        // When empty, next is set to last, so the first nextInt call throws
        // NoSuchElementException.
        this.next = this.hasRemaining ? first : last;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override // com.raltevo.simple.IntIterator
    public int nextInt() {
        int value = this.next;
        // Iteration ends only on an exact match with last, so last must be reachable in whole
        // steps: first 1, last 7, step 3 yields 1, 4, 7.
        if (value == this.last) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
