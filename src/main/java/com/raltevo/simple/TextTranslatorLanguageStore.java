/*
 * Preference store named TextTranslatorLanguageSp, reached through one shared lazily built
 * instance.
 */
package com.raltevo.simple;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TextTranslatorLanguageStore extends PreferenceHolder {
    public static final TextTranslatorLanguageStore EMPTY = null;
    /**
     * A SYNCHRONIZED lazy runs the factory once, on the first getInstance call, even with
     * concurrent callers.
     */
    public static final Lazy<TextTranslatorLanguageStore> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, TextTranslatorLanguageStoreFactory.INSTANCE);


    public static final TextTranslatorLanguageStore getInstance() {
        return instanceLazy.getValue();
    }

    @Override
    public String getSpName() {
        return "TextTranslatorLanguageSp";
    }

}
