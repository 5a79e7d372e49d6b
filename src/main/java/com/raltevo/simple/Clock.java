/*
 * Gives callers the current time in milliseconds through one method.
 */
package com.raltevo.simple;

public interface Clock {

  long getTimeMillis();
}
