/*
 * Called with the newly picked source language, it stores the language in the fragment's
 * srcLanguage and then refreshes the label, passing true for the source side;
 * TargetLanguageCallback does the same with false and dstLanguage.
 */
package com.raltevo.simple;

import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A new source language of the simultaneous screen: kept and shown.
 */
public final class SourceLanguageCallback implements Function1<Language, Unit> {
    private final SimultaneousTranslationFragment fragment;

    public SourceLanguageCallback(SimultaneousTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Language language) {
        fragment.srcLanguage = language;
        fragment.updateLanguageLabel(true, language);
        return Unit.INSTANCE;
    }
}
