/*
 * Joins s, i in decimal and s1, so ("v", 2, "x") gives "v2x".
 */
package com.raltevo.simple;

public final class StringConcat2 {

  public static String concat(String s, int i, String s1) {
    return s + i + s1;
  }
}
