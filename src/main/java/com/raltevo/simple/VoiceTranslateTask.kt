/*
 * Runs one voice translation as a suspend function of a coroutine scope and does not use the
 * scope. If the source and target codes are equal, the text is posted to the repository unchanged
 * as its own translation. Otherwise the view model's translator adapter is called with callbacks
 * that post the result or show a failure toast.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TextTranslatorRequestParams
import com.raltevo.simple.module.voice.VoiceTransData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class VoiceTranslateTask(
    private val sourceLang: String,
    private val targetLang: String,
    private val content: String,
    private val useVoice: Boolean,
    private val viewModel: VoiceTranslationVM
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes an extra trailing Continuation argument, drops it, and builds the same task.
     */
    constructor(sourceLang: String, targetLang: String, content: String, useVoice: Boolean, viewModel: VoiceTranslationVM, unused: Continuation<*>?) :
            this(sourceLang, targetLang, content, useVoice, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This is exact string equality, so "en" and "EN" would still be sent for translation.
        if (sourceLang == targetLang) {
            // don't translate
            val transData = VoiceTransData(sourceLang, targetLang, content, content, false, useVoice, System.currentTimeMillis())
            viewModel.transDataRepository.post(transData)
        } else {

            val paramsBean =
                TextTranslatorRequestParams(sourceLang, targetLang, content)
            val adapter = viewModel.translatorAdapter
            val successCallback = TranslateSuccessCallback(sourceLang, targetLang, content, useVoice, viewModel)
            val failureCallback = TranslateFailureCallback(viewModel)
            adapter.translate(paramsBean, successCallback, failureCallback)
        }
    }
}
