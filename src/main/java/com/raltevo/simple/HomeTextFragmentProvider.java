package com.raltevo.simple;

import com.raltevo.simple.module.text.HomeTextTranslationFragment;

/**
 * Shared instance; each invoke builds a fresh HomeTextTranslationFragment rather than returning a
 * cached one.
 */
public final class HomeTextFragmentProvider extends LambdaBase implements pp {
   public static final HomeTextFragmentProvider INSTANCE = new HomeTextFragmentProvider();

   @Override
   public Object invoke() {
      return new HomeTextTranslationFragment();
   }

   public HomeTextFragmentProvider() {
      super(0);
   }
}
