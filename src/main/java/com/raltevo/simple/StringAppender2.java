/*
 * Appends four strings to one builder in order; a null argument appends "null", as StringBuilder
 * does.
 */
package com.raltevo.simple;

public final class StringAppender2 {
    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }
}
