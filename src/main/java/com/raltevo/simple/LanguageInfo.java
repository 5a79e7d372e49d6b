/*
 * Abstract type whose subclasses supply a label, an integer type and an enabled flag.
 */
package com.raltevo.simple;

public abstract class LanguageInfo {
    public abstract String getLabel();

    public abstract int getType();

    public abstract boolean isEnabled();
}
