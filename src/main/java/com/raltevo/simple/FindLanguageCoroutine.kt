/*
 * Sends the given text to the view model's languageAdapter. The callback passes any returned
 * Language list to setLanguages, or shows a long network-error toast on failure.
 * FindLanguageCoroutine wraps this as a suspend lambda.
 */
package com.raltevo.simple

import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** findLanguage as the coroutine body the voice screen launches. */
class FindLanguageCoroutine(private val viewModel: VoiceTranslationVM, private val text: String, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.findLanguage(text)
}

suspend fun VoiceTranslationVM.findLanguage(text: String) {
    languageAdapter.request(text, object : LanguageNetAdapter.LanguageCallback {
        override fun onSuccess(languages: List<Language>) {
            this@findLanguage.setLanguages(languages)
        }

        override fun onFailure() {
            GsonToastUtils.showLongToastRes(R.string.ts_main_net_error)
        }

        // Nothing is shown when no response arrives, and the languages are left as they were.
        override fun onNoResponse() {
        }
    })
}
