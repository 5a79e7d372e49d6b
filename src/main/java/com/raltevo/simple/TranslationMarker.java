/*
 * Marker interface with no methods; implementers gain only the type.
 */
package com.raltevo.simple;

public interface TranslationMarker {
}
