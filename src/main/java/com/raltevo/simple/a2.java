/*
 * Factory that wraps the main Looper into a dispatcher. a() ignores the factory list and throws if
 * there is no main looper. c() returns Integer.MAX_VALUE / 2, which is 1073741823, and b() returns
 * a fixed hint text.
 */
package com.raltevo.simple;

import android.os.Looper;

import java.util.List;

/**
 * 主线程工厂，用于生成 ui 调度器
 *
 */

public final class a2 implements k40 {
  @Override
  public j40 a(List<? extends k40> allFactories) {
    Looper mainLooper = Looper.getMainLooper();
    if (mainLooper == null) {
      throw new IllegalStateException("The main looper is not available");
    }
    return new ns(ps.a(mainLooper, true),
                    null,false);
  }

  @Override
  public int c() {
    return Integer.MAX_VALUE / 2;
  }

  @Override
  public String b() {
    return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
  }

}
