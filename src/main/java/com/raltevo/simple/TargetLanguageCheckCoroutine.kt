/*
 * Picks the source and target languages for text translation. run first reads the language list
 * cached as JSON in preferences under all_language_list, and replaces LanguageManager's list only
 * when the cache parses to a non-empty list. If LanguageManager then holds any languages, run
 * calls initLanguageSelection at once and stops. Otherwise it asks eventGate to request the list
 * for the system language code and passes a TargetLanguageCheckCallback. On success, the callback
 * initialises the selection from the fetched list; on failure, it falls back to fixed defaults.
 * Both paths then save the defaults with the histories. Being a suspend function of
 * CoroutineScope, the object can be passed wherever a coroutine block is expected.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.text.TextTranslationViewModel2
import com.raltevo.simple.module.text.UiEvent
import java.lang.reflect.Type
import java.util.Locale

/**
 * 设置目标语言
 *
 */
class TargetLanguageCheckCoroutine(
    private val viewModel: TextTranslationViewModel2,
    private val systemLocale: Locale,
    private val targetLanguage: Language?,
    private val sourceLanguage: Language?,
    private val systemLanguageCode: String,
    private val targetHistory: List<Language>,
    private val sourceHistory: List<Language>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so invoking the object is the same as calling run.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // 先从缓存获取
        val languageManager = LanguageManager.getInstance()
        val allLanguage = AppPreferences.getInstance().preferences.getString("all_language_list", "")
        if (!TextUtils.isEmpty(allLanguage)) {
            try {
                val type: Type = object : TypeToken<List<Language>>() {}.type
                val list: List<Language> = Gson().fromJson(allLanguage, type)
                // An empty cached list does not clear what LanguageManager already holds, so
                // languages loaded earlier still count below.
                if (list.isNotEmpty()) {
                    languageManager.languages.clear()
                    languageManager.languages.addAll(list)
                }
            } catch (e: JsonParseException) {
                // 缓存解析失败时忽略
            }
        }
        val allLanguages: MutableList<Language> = languageManager.languages
        // This check comes after the cache step, so languages already in LanguageManager skip the
        // network request even when the cache is missing or unreadable. This path does not call
        // saveDefaultLanguages.
        if (allLanguages.isNotEmpty()) {
            TextTranslationViewModel2.initLanguageSelection(
                viewModel, systemLocale, allLanguages, targetLanguage, sourceLanguage
            )
            return
        }

        // 缓存不存在，请求接口
        viewModel.eventGate.request(
            systemLanguageCode, TargetLanguageCheckCallback(
                viewModel,
                systemLocale,
                targetLanguage,
                sourceLanguage,
                targetHistory,
                sourceHistory
            )
        )
    }

    /**
     * Holds the same selection inputs as the outer class, except the system language code, and
     * applies them when the request answers.
     */
    class TargetLanguageCheckCallback(
        private val viewModel: TextTranslationViewModel2,
        private val systemLocale: Locale,
        private val targetLanguage: Language?,
        private val sourceLanguage: Language?,
        private val targetHistory: List<Language>,
        private val sourceHistory: List<Language>
    ) : LanguageNetAdapter.LanguageCallback {
        override fun onSuccess(languages: List<Language>) {
            TextTranslationViewModel2.initLanguageSelection(
                viewModel,
                systemLocale,
                languages,
                targetLanguage,
                sourceLanguage
            )
            // Unlike the cached path in run, success also saves the defaults together with both
            // histories.
            TextTranslationViewModel2.saveDefaultLanguages(
                viewModel,
                targetLanguage,
                sourceLanguage,
                targetHistory,
                sourceHistory
            )
        }

        override fun onFailure() {
            // The saved languages are kept. With both null, a Chinese locale gets English to the
            // system language.
            if (systemLocale.language.lowercase(Locale.ROOT).let { code ->
                    LanguageManager.getInstance().isChinese(code)
                }) {
                // Example: if isChinese accepts the lowercased locale code, say zh, and both
                // languages are null, the source becomes en with the English name. The target
                // becomes zh with the Chinese name.
                viewModel.sourceLanguageCode = sourceLanguage?.language ?: "en"
                viewModel.sourceLanguageName = sourceLanguage?.name
                    ?: AppContext.getString(R.string.ts_main_english)

                // The fallback target code is the locale's own language code, while the fallback
                // name is always the Chinese string, whichever code isChinese accepted.
                viewModel.targetLanguageCode = targetLanguage?.language
                    ?: systemLocale.language.lowercase(Locale.ROOT)
                viewModel.targetLanguageName =
                    targetLanguage?.name ?: AppContext.getString(R.string.ts_main_chinese)
                // ShowLanguageEvent takes the target name first, then the source name.
                viewModel.uiState.add(
                    UiEvent.ShowLanguageEvent(
                        viewModel.targetLanguageName, viewModel.sourceLanguageName
                    )
                )
            } else {
                // Without a saved source, the source code is an empty string and its name is the
                // check-language text. The target falls back to English.
                viewModel.sourceLanguageCode = sourceLanguage?.language ?: ""
                viewModel.sourceLanguageName = sourceLanguage?.name
                    ?: AppContext.getString(R.string.ts_main_text_check_language)

                // A saved target always wins. English is used only when targetLanguage is null.
                viewModel.targetLanguageCode = targetLanguage?.language ?: "en"
                viewModel.targetLanguageName =
                    targetLanguage?.name ?: AppContext.getString(R.string.ts_main_english)

                viewModel.uiState.add(
                    UiEvent.ShowLanguageEvent(
                        viewModel.targetLanguageName, viewModel.sourceLanguageName
                    )
                )

            }

            // Failure still saves the defaults, but with the languages passed in, not the
            // fallbacks just written to the view model.
            TextTranslationViewModel2.saveDefaultLanguages(
                viewModel,
                targetLanguage,
                sourceLanguage,
                targetHistory,
                sourceHistory
            )
        }

        /**
         * No response leaves the view model untouched: no language is set, no event is posted and
         * nothing is saved.
         */
        override fun onNoResponse() {
        }

    }

}
