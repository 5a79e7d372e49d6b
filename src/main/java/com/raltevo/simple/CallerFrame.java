/*
 * Declares one accessor that returns another CallerFrame, so frames can be followed as a chain.
 */
package com.raltevo.simple;

public interface CallerFrame {

  CallerFrame getCallerFrame();
}
