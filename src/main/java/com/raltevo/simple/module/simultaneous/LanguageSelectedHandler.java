/*
 * Receives the language picked in LanguageSelectDialog, stores it on the fragment as source or
 * target, then refreshes the label and saved preference through updateLanguageLabel. The side
 * comes from the flag given at construction; the callback's own selectedSource argument is not
 * read.
 */
package com.raltevo.simple.module.simultaneous;

import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class LanguageSelectedHandler implements LanguageSelectDialog.LanguageSelectCallback {
    public final boolean isSource;
    public final SimultaneousTranslationFragment fragment;

    public LanguageSelectedHandler(boolean isSource, SimultaneousTranslationFragment fragment) {
        this.isSource = isSource;
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(boolean selectedSource, Language language) {
        boolean source = this.isSource;
        if (source) {
            this.fragment.srcLanguage = language;
        } else {
            this.fragment.dstLanguage = language;
        }

        this.fragment.updateLanguageLabel(source, language);
    }
}
