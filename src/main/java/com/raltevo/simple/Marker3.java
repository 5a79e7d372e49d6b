/*
 * Declares an empty interface with no members, used only as a type.
 */
package com.raltevo.simple;

public interface Marker3 {
}
