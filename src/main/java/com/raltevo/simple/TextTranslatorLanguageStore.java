package com.raltevo.simple;

/**
 * Preference store backed by "TextTranslatorLanguageSp", created once on the first getInstance
 * call.
 */
public final class TextTranslatorLanguageStore extends PreferenceHolder {
    public static final TextTranslatorLanguageStore EMPTY = null;
    /**
     * Synchronized mode ensures concurrent first calls share one instance.
     */
    public static final Lazy<TextTranslatorLanguageStore> instanceLazy = LazyFactory.create(LazyMode.SYNCHRONIZED, TextTranslatorLanguageStoreFactory.INSTANCE);


    public static final TextTranslatorLanguageStore getInstance() {
        return instanceLazy.getValue();
    }

    @Override
    public String getSpName() {
        return "TextTranslatorLanguageSp";
    }

}
