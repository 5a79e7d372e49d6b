/*
 * Empty final class with no fields or methods beyond the implicit constructor.
 */
package com.raltevo.simple;

public final class BlankMarker {
}
