/*
 * Translates the given text once and can be passed as a coroutine body. It builds request params
 * from the view model's language codes and hands them to textBuffer.translate with a success and a
 * failure callback. On success it counts one free use for non-premium users, stores the source and
 * result on the view model, and emits a fixed series of UI events.
 */
package com.raltevo.simple.module.text

import com.phototranslate.photo.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings2
import com.raltevo.simple.EventChannel
import com.raltevo.simple.LanguageHistory
import com.raltevo.simple.TextTranslatorLanguageStore
import com.raltevo.simple.bean.TextTranslatorRequestParams
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/*
 * 用途:对输入文字进行翻译
 */
class TranslateTextContentCoroutine(private val viewModel: TextTranslationViewModel2, private val text: String) :
    suspend (CoroutineScope) -> Unit {

    /**
     * The scope is not used; the call just runs the translation.
     */
    override suspend fun invoke(scope: CoroutineScope) = translateTextContent()

    suspend fun translateTextContent(){
        val params = TextTranslatorRequestParams(viewModel.sourceLanguageCode, viewModel.targetLanguageCode, text)
        viewModel.textBuffer.translate(params, { bean ->
            if (!viewModel.isPremium) {
                // 非会员:累计已用的免费翻译次数并保存
                val history = LanguageHistory.getInstance()
                // The count the gate reads: loaded from the preference if not read yet, then
                // counted and saved.
                if (history.freeUsedCount == -1) {
                    // -1 means the count has not been loaded yet; the preference defaults to 0
                    // when the key is missing.
                    history.freeUsedCount = TextTranslatorLanguageStore.getInstance().preferences.getInt("free_used_count", 0)
                }
                // The count is raised in memory first, then written back with apply, which saves
                // it without blocking.
                history.freeUsedCount++
                TextTranslatorLanguageStore.getInstance().preferences.edit()
                    .putInt("free_used_count", history.freeUsedCount).apply()
            }
            viewModel.resumeFlag = false
            viewModel.lastTranslatedText = bean.sourceContent
            viewModel.lastResult = bean.targetContent

            // tryEmit does not suspend, so all the events go out in this order within the
            // callback.
            val uiState: EventChannel<UiEvent> = viewModel.uiState
            uiState.tryEmit(UiEvent.ShowLoadingEvent(false))
            uiState.tryEmit(UiEvent.ShowTopTitleEvent(true))
            uiState.tryEmit(UiEvent.ShowButtonTranslatorEvent(false, false))
            uiState.tryEmit(UiEvent.ChangeInputFocusEvent(false))
            uiState.tryEmit(UiEvent.UpdateInputAreaStatusUIEvent(true, viewModel.sourceLanguageName))
            uiState.tryEmit(UiEvent.ShowTranslatorResultEvent(true, viewModel.targetLanguageName, bean.targetContent))
            uiState.tryEmit(UiEvent.ShowVipEntryEvent(false, AppSettings2.instance.isCrownEnabled()))

            if (!viewModel.isPremium) {
                // Remaining free uses are 3 minus the used count, never below 0: after 1 use it
                // shows 2, and after 5 uses it shows 0.
                val remaining: Int = max(3 - LanguageHistory.getInstance().freeUsedCount, 0)
                val text: String = AppContext.instance.resources.getString(R.string.ts_free_remainder_count, remaining)
                uiState.tryEmit(UiEvent.ShowToastEvent(text))
            }
        }, {
            // On failure the view model fields are left unchanged; loading is hidden and a failure
            // toast is shown.
            viewModel.uiState.tryEmit(UiEvent.ShowLoadingEvent(false))
            viewModel.uiState.tryEmit(UiEvent.ShowToastEvent(AppContext.getString(R.string.ts_translator_failed)))
        })


    }

}
