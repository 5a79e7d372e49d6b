/*
 * Turns each preview event into UI work on the fragment. Language events write the source and
 * target names into the binding's text views. The two dialog events each open a
 * LanguageSelectDialog with that side's listener, the currently selected code and that side's
 * recent list from LanguageSettings. Other event types are ignored.
 */
package com.raltevo.simple.module.camera.preview

import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.LanguageSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * 相机预览状态收集器
 */
class CameraPreviewStateCollector(private val fragment: CameraTranslationFragment) :
    FlowCollector<PreviewEvent> {
    override suspend fun emit(event: PreviewEvent) {
        // The binding is read once per event, and when it is null the language names are dropped,
        // but dialogs still open.
        val binding = fragment.binding
        when (event) {
            is PreviewEvent.ShowLanguageEvent -> {
                val sourceLanguageName = event.sourceLanguageName
                val targetLanguageName = event.targetLanguageName
                binding?.apply {
                    sourceText.text = sourceLanguageName
                    targetText.text = targetLanguageName
                }
            }

            is PreviewEvent.ShowSourceLanguageSelectDialogEvent -> {
                val sourceLanguageDialog = LanguageSelectDialog()
                sourceLanguageDialog.callback = SourceLanguageListener(fragment)
                // Unlike the result screen's source dialog, the extra option stays off here for
                // both sides.
                sourceLanguageDialog.extraOptionEnabled = false
                sourceLanguageDialog.show(
                    fragment.childFragmentManager,
                    1900,
                    event.selectedLanguageCode,
                    LanguageSettings.getInstance().sourceRecentList
                )
            }

            is PreviewEvent.ShowTargetLanguageSelectDialogEvent -> {
                val targetLanguageDialog = LanguageSelectDialog()
                targetLanguageDialog.callback = TargetLanguageListener(fragment)
                targetLanguageDialog.extraOptionEnabled = false
                targetLanguageDialog.show(
                    fragment.childFragmentManager,
                    1901,
                    event.selectedLanguageCode,
                    LanguageSettings.getInstance().targetRecentList
                )
            }

            else -> {}
        }
    }
}
