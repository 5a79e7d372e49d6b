/*
 * Zero-argument Kotlin function that builds a new TextTranslatorLanguageStore on each invoke; the
 * store's lazy holder calls it at most once.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextTranslatorLanguageStoreFactory extends Lambda implements Function0 {
    public static final TextTranslatorLanguageStoreFactory INSTANCE = new TextTranslatorLanguageStoreFactory();

    public TextTranslatorLanguageStoreFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TextTranslatorLanguageStore();
    }
}
