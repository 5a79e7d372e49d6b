/*
 * Kotlin function type with seven parameter types and result R; declares no members.
 */
package com.raltevo.simple;

public interface SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
