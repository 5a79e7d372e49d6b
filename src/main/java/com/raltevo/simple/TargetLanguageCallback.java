/*
 * Called with the newly picked target language, it stores the language in the fragment's
 * dstLanguage and then refreshes the label, passing false for the target side;
 * SourceLanguageCallback does the same with true and srcLanguage.
 */
package com.raltevo.simple;

import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A new target language of the simultaneous screen: kept and shown.
 */
public final class TargetLanguageCallback implements Function1<Language, Unit> {
    private final SimultaneousTranslationFragment fragment;

    public TargetLanguageCallback(SimultaneousTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Language language) {
        fragment.dstLanguage = language;
        fragment.updateLanguageLabel(false, language);
        return Unit.INSTANCE;
    }
}
