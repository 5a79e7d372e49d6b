/*
 * Holds one shared sentinel object, a zn0 built with the string "CONDITION_FALSE".
 */
package com.raltevo.simple;

/**
 * 条件哨兵.
 *
 */
public final class a20 {
  public static final Object a = new zn0("CONDITION_FALSE");
}
