/*
 * Concatenates a prefix with the type's toString, so "x " and String.class give "x class
 * java.lang.String".
 */
package com.raltevo.simple;

import java.lang.reflect.Type;

public final class TypeFormatter {

    public static String format(String prefix, Type type) {
        return prefix + type;
    }
}
