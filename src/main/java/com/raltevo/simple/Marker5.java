/*
 * Declares no members, so any class can implement it without adding code.
 */
package com.raltevo.simple;

public interface Marker5 {
}
