/*
 * Returns a new builder holding prefix, number and suffix, so ("id", 7, "x") gives "id7x".
 */
package com.raltevo.simple;

public final class TripleConcatenator {
    public static StringBuilder concatWithInt(String prefix, int number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
