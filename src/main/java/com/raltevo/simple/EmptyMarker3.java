/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package com.raltevo.simple;

public final class EmptyMarker3 {
}
