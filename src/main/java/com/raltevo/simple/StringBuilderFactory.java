/*
 * Returns a new StringBuilder seeded with the given start text on each call.
 */
package com.raltevo.simple;

/**
 * Starts the builders that the events' toString methods fill.
 */
public final class StringBuilderFactory {

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
