/*
 * Lists three coroutine states: suspended, not yet decided, and resumed.
 */
package com.raltevo.simple;

public enum CoroutineState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED
}
