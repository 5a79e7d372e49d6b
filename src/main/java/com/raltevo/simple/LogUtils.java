/*
 * Logs the tag and message joined directly at debug level.
 */
package com.raltevo.simple;

public final class LogUtils {
  public static final void log(String tag, String message) {
    LogPrinter.debug(tag + message);
  }
}
