/*
 * Empty final class with no members or behavior.
 */
package com.raltevo.simple;

public final class EmptyHolder3 {}
