/*
 * Compares two ints by value, returning true only when they are equal.
 */
package com.raltevo.simple;

/**
 * Value checks.
 */
public final class CheckUtils {

    public static boolean isSame(int first, int second) {
        return first == second;
    }
}
