package com.raltevo.simple;

/**
 * Shared instance; each invoke returns a new MineFragment, never a reused one.
 */
public final class MineFragmentProvider extends LambdaBase implements pp {
   public static final MineFragmentProvider INSTANCE = new MineFragmentProvider();

   @Override
   public Object invoke() {
      return new MineFragment();
   }

   public MineFragmentProvider() {
      super(0);
   }
}
