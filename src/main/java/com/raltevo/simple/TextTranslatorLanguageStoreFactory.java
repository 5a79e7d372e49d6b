package com.raltevo.simple;

/**
 * Builds a new store on each invoke; the lazy holder calls it once.
 */
public final class TextTranslatorLanguageStoreFactory extends LambdaBase implements Function0 {
    public static final TextTranslatorLanguageStoreFactory INSTANCE = new TextTranslatorLanguageStoreFactory();

    public TextTranslatorLanguageStoreFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new TextTranslatorLanguageStore();
    }
}
