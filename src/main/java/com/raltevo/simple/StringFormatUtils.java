/*
 * Holds one helper that seeds a StringBuilder with two strings; for example, first "a" and second
 * "b" give a builder holding "ab".
 */
package com.raltevo.simple;

/**
 * String building helpers.
 */
public final class StringFormatUtils {
    /**
     * A builder that starts with first followed by second, for the caller to append to.
     */
    public static StringBuilder createBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
