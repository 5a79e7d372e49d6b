package com.raltevo.simple;

/**
 * 带有三个参数的函数。
 *
 * @param <P1> 第一个参数的类型
 * @param <P2> 第二个参数的类型
 * @param <P3> 第三个参数的类型
 * @param <R> 函数结果的类型
 */
public interface TriFunction<P1,P2,P3,R> extends kotlin.Function<R> {
  /**
   * 调用带有三个参数的函数。
   */
  public R apply(P1 p1, P2 p2, P3 p3);
}
