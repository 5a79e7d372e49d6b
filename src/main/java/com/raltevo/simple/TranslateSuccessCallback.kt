/*
 * Success callback for a text translation. It builds a VoiceTransData record from the stored
 * languages, the original text, the voice flag, the translated text and the current time, then
 * posts it to the view model's repository.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TextTranslatorBean
import com.raltevo.simple.module.voice.VoiceTransData

internal class TranslateSuccessCallback(
    private val sourceLang: String,
    private val targetLang: String,
    private val content: String,
    private val useVoice: Boolean,
    private val viewModel: VoiceTranslationVM
) :((TextTranslatorBean) -> Unit){

    override fun invoke(it: TextTranslatorBean) {
        val translationData = VoiceTransData(sourceLang,
            targetLang,
            content,
            it.targetContent,
            false,
            useVoice,
            System.currentTimeMillis())
        viewModel.transDataRepository.post(translationData)
    }
}
