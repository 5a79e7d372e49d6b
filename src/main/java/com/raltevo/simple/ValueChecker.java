/*
 * Checks whether bytes, text, or a status code with an execution state are valid.
 */
package com.raltevo.simple;

import okio.ByteString;
public interface ValueChecker {
    boolean isValidbytes(ByteString bytes);

    boolean isValidtext(String string);

    boolean isValidresult(int statusCode, String executionState);
}
