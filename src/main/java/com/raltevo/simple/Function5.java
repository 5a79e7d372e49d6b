/*
 * Types a Kotlin function of five parameters that returns R, and adds no methods.
 */
package com.raltevo.simple;

public interface Function5<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {
}
