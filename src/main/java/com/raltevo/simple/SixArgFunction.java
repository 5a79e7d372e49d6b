/*
 * Six-argument Kotlin function type marker; it declares no invoke method of its own.
 */
package com.raltevo.simple;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}
