/*
 * Appends the simple name, then middle, the simple name again and suffix, and returns the
 * builder's entire contents.
 */
package com.raltevo.simple;

public final class ClassNameJoiner {
    public static String appendClassNames(Class cls, StringBuilder sb, String middle, String suffix) {
        sb.append(cls.getSimpleName());
        sb.append(middle);
        sb.append(cls.getSimpleName());
        sb.append(suffix);
        return sb.toString();
    }
}
