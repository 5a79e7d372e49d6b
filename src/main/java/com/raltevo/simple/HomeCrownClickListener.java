/*
 * Click callback that ignores its argument, asks the fragment to open its product page with the
 * source label "home_crown", and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.text.HomeTextTranslationFragment;

public final class HomeCrownClickListener extends Lambda implements Function1 {
  public final HomeTextTranslationFragment fragment;

  @Override
  public Object invoke(Object it) {
    this.fragment.openProductPage("home_crown");
    return Unit.INSTANCE;
  }

  public HomeCrownClickListener(HomeTextTranslationFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
