/*
 * Kotlin Function type for nine parameters, P1 to P9, and result R; it declares no methods of its
 * own.
 */
package com.raltevo.simple;

public interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {
}
