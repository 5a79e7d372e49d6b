/*
 * Adapts LanguageSelectDialog's callback to TextTransInputFragment. A chosen language becomes a
 * TargetLanguageSelected event for inputViewModel, carrying the isRecentlyFeatured flag that
 * decides whether history promotes or adds it. A dismissal is forwarded to the fragment.
 */
package com.raltevo.simple.module.text;

import com.raltevo.simple.LanguageSelectDialog;
import com.raltevo.simple.bean.Language;

public final class LanguageSelectListener implements LanguageSelectDialog.LanguageSelectCallback {
    public final TextTransInputFragment owner;

    public LanguageSelectListener(TextTransInputFragment textTransInputFragment) {
        this.owner = textTransInputFragment;
    }

    @Override // com.raltevo.simple.LanguageSelectDialog.LanguageSelectCallback
    public void onLanguageSelected(boolean isRecentlyFeatured, Language language) {
        // A selection is dropped when inputViewModel is null, while onDismiss is always forwarded.
        TextTranslationViewModel textTranslationViewModel = this.owner.inputViewModel;
        if (textTranslationViewModel != null) {
            textTranslationViewModel.handleEvent(new TextTranslationUiState.TargetLanguageSelected(isRecentlyFeatured, language));
        }
    }

    @Override // com.raltevo.simple.LanguageSelectDialog.LanguageSelectCallback
    public void onDismiss() {
        this.owner.onLanguageDialogDismissed();
    }
}
