package com.raltevo.simple;

/**
 * Validation hooks for byte payloads, text, and a status code paired with execution state.
 */
public interface ValueChecker {
    boolean isValidbytes(TextMessages bytes);

    boolean isValidtext(String string);

    boolean isValidresult(int statusCode, String executionState);
}
