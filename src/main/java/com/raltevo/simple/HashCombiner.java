package com.raltevo.simple;

/**
 * One step of a generated hashCode: adds the field's hash (0 for null) and multiplies.
 */
public final class HashCombiner {
    public static int combine(Object field, int hash, int multiplier) {
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }
}
