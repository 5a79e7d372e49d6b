package com.raltevo.simple;

/**
 * Array adapter for int arrays: 4 bytes per element (Integer.SIZE 32 divided by Byte.SIZE 8), the
 * array's length, allocation of new arrays, and the tag "IntegerArrayPool".
 */
public final class IntArrayPool implements ArrayAdapterInterface<int[]> {
    @Override
    public int getElementSizeInBytes() {
        return Integer.SIZE / Byte.SIZE;
    }
    @Override
    public int getArrayLength(int[] array) {
        return array.length;
    }
    @Override
    public int[] newArray(int length) {
        return new int[length];
    }
    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
