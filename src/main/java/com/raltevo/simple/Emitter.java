/*
 * Callback contract through which an encoded result of type T is handed on via emit.
 */
package com.raltevo.simple;

public interface Emitter<T> {

  void emit(EncodedResult<T> data);
}
