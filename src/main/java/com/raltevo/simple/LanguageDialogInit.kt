/*
 * Fills the language dialog's list held in the view model. When the LanguageManager cache is
 * empty, it requests languages for the system language code; otherwise it copies the cached list.
 * Both paths append to viewModel.languages, may prepend a "-1" detect item, set selected to 1 on
 * entries whose code equals selectedLanguage and 0 on all others, publish a Languages state, and
 * then call applyLanguages.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language

internal class LanguageDialogInit(
    private val viewModel: LanguageDialogViewModel,
    private val includeCheck: Boolean,
    private val selectedLanguage: String,
    private val languages: List<Language>
) {
 
    suspend operator fun invoke() {
        if (LanguageManager.getInstance().isEmpty()) {
            val systemLanguage = SystemLocale.getLocale()
            // For example, a system locale of en_US gives "en" as the request key.
            val systemLanguageName = systemLanguage.language.lowercase()
            viewModel.service.request(
                systemLanguageName,
                object : LanguageNetAdapter.LanguageCallback {
                     
                    // When there is no response, neither the list nor the UI state changes.
                    override fun onNoResponse() {}
 
                    override fun onFailure() {
                        GsonToastUtils.showLongToastRes(R.string.ts_main_net_error)
                        // On failure the state is set to Loading(true): with nothing to list, the
                        // dialog shows its empty hint.
                        viewModel.uiState.value = LanguageUiState.Loading(true)
                    }
 
                    override fun onSuccess(fetched: List<Language>) {
                        viewModel.languages.addAll(fetched)
                        // 需要时在列表头部插入 -1 检测语言
                        if (LanguageDialogViewModel.needsCheckItem(viewModel, includeCheck)) {
                            // The detect item is added only when needsCheckItem agrees for this
                            // view model and includeCheck.
                            val language = LanguageManager.getInstance().createLanguage(
                                "-1", AppContext.getString(R.string.ts_main_text_check_language)
                            )
                            // Index 0 puts the detect item above every fetched language.
                            viewModel.languages.add(0, language)
                        }
                        // 隐藏 loading
                        viewModel.uiState.value = LanguageUiState.Loading(false)
                        // 选中 selectedLanguage
                        for (language in viewModel.languages) {
                            // TextUtils.equals compares by content and treats two nulls as equal.
                            // If selectedLanguage is "-1", the inserted detect item is the one
                            // marked selected.
                            if (TextUtils.equals(selectedLanguage, language.language)) {
                                language.selected = 1
                            } else {
                                language.selected = 0
                            }
                        }
                        // 通知数据刷新
                        viewModel.uiState.value = LanguageUiState.Languages(viewModel.languages)
                        // applyLanguages runs only after the Languages state has been published.
                        LanguageDialogViewModel.applyLanguages(viewModel, selectedLanguage, languages)
                    }
                })
        } else {
            // The cached path emits no Loading state and goes straight to the Languages state
            // below.
            viewModel.languages.addAll(LanguageManager.getInstance().languages)
            // 需要时在列表头部插入 -1 检测语言
            if (LanguageDialogViewModel.needsCheckItem(viewModel, includeCheck)) {
                val language = LanguageManager.getInstance().createLanguage(
                    "-1", AppContext.getString(R.string.ts_main_text_check_language)
                )
                viewModel.languages.add(0, language)
            }
 
            // 选中 selectedLanguage
            for (language in viewModel.languages) {
                if (TextUtils.equals(selectedLanguage, language.language)) {
                    language.selected = 1
                } else {
                    language.selected = 0
                }
            }
 
            // 通知数据刷新
            viewModel.uiState.value = LanguageUiState.Languages(viewModel.languages)
            LanguageDialogViewModel.applyLanguages(viewModel, selectedLanguage, languages)
        }
    }
}
