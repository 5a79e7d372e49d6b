/*
 * Appends text, one separator char and suffix in that order, so "a", ',' and "b" add "a,b".
 */
package com.raltevo.simple;

public final class StringAppender {
    public static void appendAll(StringBuilder builder, String text, char separator, String suffix) {
        builder.append(text);
        builder.append(separator);
        builder.append(suffix);
    }
}
