/*
 * Appends text and then one separator char to the builder and returns all of its content, so a
 * builder holding "x" with "ab" and ';' gives "xab;".
 */
package com.raltevo.simple;

public final class CharJoinedString {
    public static String joinWithChar(StringBuilder builder, String text, char separator) {
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }
}
