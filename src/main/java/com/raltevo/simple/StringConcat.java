/*
 * Joins a string and an int with Java string concatenation; for example, ("id", 5) gives "id5",
 * and a null string gives "null5".
 */
package com.raltevo.simple;

/**
 *  字符串拼接.
 */
public final class StringConcat {

  public static String concat(String a, int b) {
    return a + b;
  }
}
