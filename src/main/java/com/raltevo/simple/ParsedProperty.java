/*
 * Immutable holder that copies a ValuePair's first as Float and second as String; other types
 * throw ClassCastException.
 */
package com.raltevo.simple;

public final class ParsedProperty
{

    public final Float floatValue;
    public final String stringValue;

    public ParsedProperty(final ValuePair builder)
    {
        this.floatValue = (Float) builder.first;
        this.stringValue = (String) builder.second;
    }

}
