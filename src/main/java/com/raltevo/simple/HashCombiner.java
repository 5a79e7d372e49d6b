/*
 * Each return can be fed back as the next result: result 1, hash 5 and multiplier 31 give (1 + 5)
 * * 31 = 186, and int overflow wraps silently.
 */
package com.raltevo.simple;

/**
 * One step of a field-by-field hash: the value's hash (0 for null) is added, then the sum is
 * multiplied.
 */
public final class HashCombiner {

    public static int combine(Object value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
