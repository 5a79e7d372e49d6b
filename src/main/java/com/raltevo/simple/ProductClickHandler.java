/*
 * One-argument Kotlin lambda for a click on HomeTextTranslationFragment. It ignores the clicked
 * view and opens the product page with the source "home_banner".
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.raltevo.simple.module.text.HomeTextTranslationFragment;

/**
 * The VIP banner of the home screen opens the product page.
 */
public final class ProductClickHandler extends Lambda implements Function1 {
    public final HomeTextTranslationFragment fragment;

    public ProductClickHandler(HomeTextTranslationFragment fragment) {
        // Arity 1: one argument, which is the unused view.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object view) {
        this.fragment.openProductPage("home_banner");
        return Unit.INSTANCE;
    }
}
