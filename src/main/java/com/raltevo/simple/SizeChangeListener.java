/*
 * Callback that receives a new size as two ints, x and y.
 */
package com.raltevo.simple;

public interface SizeChangeListener {
    void onSizeChanged(int x, int y);
}
