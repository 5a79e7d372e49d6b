/*
 * Stores the picked language in the voice fragment's rightLanguage, then calls updateLanguage with
 * false for the target side; SourceLanguageHandler mirrors this with leftLanguage and true.
 */
package com.raltevo.simple;

import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A new target language of the voice screen: kept and shown.
 */
public final class TargetLanguageHandler implements Function1<Language, Unit> {
    private final VoiceTranslationFragment fragment;

    public TargetLanguageHandler(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Language language) {
        fragment.rightLanguage = language;
        fragment.updateLanguage(false, language);
        return Unit.INSTANCE;
    }
}
