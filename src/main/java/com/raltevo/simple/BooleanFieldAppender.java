/*
 * Appends the boolean as true or false, then the end character, to the caller's builder, changing
 * it in place.
 */
package com.raltevo.simple;

/**
 * Ends an event's toString with a boolean field and a closing character.
 */
public final class BooleanFieldAppender {

    /**
     * Returns the builder's whole contents.
     */
    public static String append(StringBuilder builder, boolean value, char end) {
        // Example: value false and end ')' add "false)" to what is already there.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
