package com.raltevo.simple;

/**
 * Has no members and exists only to carry its type parameter.
 */
public interface GenericMarker<T> {}
