/*
 * Collects the input sheet's view-model events and renders each one in the fragment; a null
 * binding silently skips the view updates. SpeakResult and CopyResultText each open a new
 * LanguageSelectDialog in the child fragment manager, along with the recent-language history.
 * Picks come back as new view-model events through SourceSelectListener or LanguageSelectListener.
 */
package com.raltevo.simple.module.text

import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.LanguageHistory
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the input sheet's events: the language pair (handed back to the home screen too), the
 * cleared or restored text, the language dialogs and messages.
 */
class InputStateCollector(private val fragment: TextTransInputFragment) : FlowCollector<TextTranslationUiState> {

    override suspend fun emit(value: TextTranslationUiState) {
        val binding = fragment.binding
        when (value) {
            is TextTranslationUiState.LanguagesUpdated -> {
                binding?.speakButton?.text = value.sourceName
                binding?.copyButton?.text = value.targetName
                // The listener gets the names and codes even when binding is null, so the home
                // screen stays in step.
                fragment.listener?.onTranslateRequest(value.sourceName, value.targetName, value.sourceCode, value.targetCode)
            }

            is TextTranslationUiState.InputSet -> binding?.inputEditText?.setText("")

            is TextTranslationUiState.InputRevoke -> {
                // After the text is restored, the cursor moves to its end; its length is always a
                // valid position in the text just set.
                binding?.inputEditText?.setText(value.content)
                binding?.inputEditText?.setSelection(value.content.length)
            }

            is TextTranslationUiState.SpeakResult -> LanguageSelectDialog().apply {
                callback = SourceSelectListener(fragment)
            }.showSourceLanguage(
                fragment.childFragmentManager, value.targetCode, value.sourceCode, LanguageHistory.getInstance().sourceHistory
            )

            is TextTranslationUiState.CopyResultText -> LanguageSelectDialog().apply {
                callback = LanguageSelectListener(fragment)
            }.showTargetLanguage(
                fragment.childFragmentManager, value.httpCode, value.selectedCode, LanguageHistory.getInstance().targetHistory
            )

            is TextTranslationUiState.ShowError -> if (value.msg.isNotEmpty()) GsonToastUtils.showLongToast(value.msg)

            else -> {}
        }
    }

    /** A source language chosen in the sheet, sent with the text in the field. */
    class SourceSelectListener(private val fragment: TextTransInputFragment) : LanguageSelectDialog.LanguageSelectCallback {
        override fun onLanguageSelected(isRecent: Boolean, language: Language) {
            val text = fragment.binding?.inputEditText?.text?.toString()
            // The field's current text goes with the choice and is null when the binding is gone.
            // onDismiss below forwards the dialog's closing to the fragment.
            fragment.inputViewModel?.handleEvent(TextTranslationUiState.LanguageSelected(isRecent, language, text))
        }

        override fun onDismiss() {
            fragment.onLanguageDialogDismissed()
        }
    }
}
