/*
 * Stores the picked language in the voice fragment's leftLanguage, then calls updateLanguage with
 * true for the source side; TargetLanguageHandler mirrors this with rightLanguage and false.
 */
package com.raltevo.simple;

import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A new source language of the voice screen: kept and shown.
 */
public final class SourceLanguageHandler implements Function1<Language, Unit> {
    private final VoiceTranslationFragment fragment;

    public SourceLanguageHandler(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Language language) {
        fragment.leftLanguage = language;
        fragment.updateLanguage(true, language);
        return Unit.INSTANCE;
    }
}
