/*
 * Supplies a new MineFragment on each invoke, through the shared INSTANCE, for lazy creation.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MineFragmentProvider extends Lambda implements Function0 {
   public static final MineFragmentProvider INSTANCE = new MineFragmentProvider();

   @Override
   public Object invoke() {
      return new MineFragment();
   }

   public MineFragmentProvider() {
      super(0);
   }
}
