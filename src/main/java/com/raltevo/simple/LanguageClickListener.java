/*
 * Click handler for items in LanguageSelectDialog. Both branches do the same work and differ only
 * in the boolean passed to the dialog's callback: mode 0 passes false and every other mode passes
 * true. Clicking a language that is already selected skips the callback, and the dialog is
 * dismissed in every case.
 */
package com.raltevo.simple;

import android.view.View;

import com.raltevo.simple.bean.Language;

/**
 * Handles clicks on language items of the language dialog
 */
public final class LanguageClickListener implements ItemClickListener {

    /**
     * Chooses the flag passed to onLanguageSelected: 0 gives false, any other value gives true.
     */
    public final int selectMode;

    public final LanguageSelectDialog dialog;

    @Override
    public final void onItemClick(View view, ItemViewHolder holder, Object o, int i) {
        switch (selectMode) {
            case 0: {
                LanguageSelectDialog this$0 = this.dialog;
                Language language = (Language) o;
                int mode = LanguageSelectDialog.dialogMode;
                // An already selected language is not reported again, so the callback fires only
                // on a real change.
                if (!language.isSelected()) {
                    LanguageSelectDialog.LanguageSelectCallback selectListener = this$0.callback;
                    if (selectListener != null) {
                        selectListener.onLanguageSelected(false, language);
                    }
                }
                // Dismissal also happens when no callback is set or the language was already
                // selected.
                this$0.dismiss();
                break;
            }

            // Covers every non-zero mode, for example 1 or -1.
            default:{

                LanguageSelectDialog this$0 = this.dialog;
                Language language = (Language) o;
                int mode = LanguageSelectDialog.dialogMode;
                if (!language.isSelected()) {
                    LanguageSelectDialog.LanguageSelectCallback selectListener = this$0.callback;
                    if (selectListener != null) {
                        selectListener.onLanguageSelected(true, language);
                    }
                }
                this$0.dismiss();
                break;
            }
        }
    }

    public LanguageClickListener(LanguageSelectDialog languageDialog, int mode) {
        this.selectMode = mode;
        this.dialog = languageDialog;
    }
}
