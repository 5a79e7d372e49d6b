package com.raltevo.simple;

/**
 * Ends a generated toString: appends the last boolean field and the closing character.
 */
public final class BooleanFieldAppender {
    public static String append(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
