/*
 * logError converts the exception to text and returns without storing or printing it.
 */
package com.raltevo.simple;

import java.util.Objects;

public final class ExceptionLogger {
  public static void logError(String tag, Exception ex) {
    Objects.toString(ex);
  }
}
