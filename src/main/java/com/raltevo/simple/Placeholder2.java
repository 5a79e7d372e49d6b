/*
 * Declares an empty public class with no fields or methods.
 */
package com.raltevo.simple;

public class Placeholder2 {}
