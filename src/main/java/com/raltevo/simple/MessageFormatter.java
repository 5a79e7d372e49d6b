/*
 * Plain concatenation: format("Bad size: ", 3) gives "Bad size: 3", and a null value appears as
 * "null".
 */
package com.raltevo.simple;

/**
 * Builds an error message from a fixed text and the offending value.
 */
public final class MessageFormatter {
    public static String format(String message, Object value) {
        return message + value;
    }
}
