/*
 * Supplies a new HomeTextTranslationFragment on each invoke, through the shared INSTANCE, as a
 * Kotlin Function0.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.text.HomeTextTranslationFragment;

public final class HomeTextFragmentProvider extends Lambda implements Function0 {
   public static final HomeTextFragmentProvider INSTANCE = new HomeTextFragmentProvider();

   @Override
   public Object invoke() {
      return new HomeTextTranslationFragment();
   }

   public HomeTextFragmentProvider() {
      // super(0) gives the Lambda an arity of zero, matching the no-argument invoke of Function0.
      super(0);
   }
}
