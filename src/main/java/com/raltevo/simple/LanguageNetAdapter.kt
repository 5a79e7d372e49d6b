/*
 * Loads the supported languages for a target language code and reports one of three outcomes to an
 * optional callback: success, failure, or no response when there is no call result. On success the
 * order is: replace the shared LanguageManager list, call the callback, then save a non-empty list
 * as JSON in preferences.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.bean.LanguagesBean
import com.raltevo.simple.bean.TranslatorWrapper

class LanguageNetAdapter {

    private var service: TranslatorApi2? = null

    interface LanguageCallback {
        fun onSuccess(languages: List<Language>)
        fun onFailure()
        fun onNoResponse()
    }

    suspend fun request(targetLanguage: String, callback: LanguageCallback?) {

        if (service == null) {
            service = ApiClient.getInstance().getRetrofit().create(TranslatorApi2::class.java)
        }

        val dr = service?.getLanguages(targetLanguage)
        if (dr != null) {
            when (dr) {
                is ApiResult.Success -> {
                    // A successful result is expected to hold a TranslatorWrapper whose result is
                    // a LanguagesBean.
                    val languagesBean = (dr.response as TranslatorWrapper<*>).result as LanguagesBean

                    val manager = LanguageManager.getInstance()
                    val languages = languagesBean.languages
                    // A null list leaves the previously loaded languages in place, and the callback
                    // gets those.
                    if (languages != null) {
                        manager.languages.clear()
                        manager.languages.addAll(languages)
                    }
                    callback?.onSuccess(languages ?: manager.languages)

                    // A null or empty list is not written, so the list saved under
                    // all_language_list keeps its last non-empty value.
                    val tempLists = languages ?: emptyList()
                    if (tempLists.isNotEmpty()) {
                        AppPreferences.getInstance().put(
                            "all_language_list",
                            GsonToastUtils.toJson2(tempLists)
                        )
                    }
                }

                else -> {
                    callback?.onFailure()
                }
            }
        } else {
            // This runs only when the service produced no result, which is kept apart from an API
            // failure.
            callback?.onNoResponse()
        }
    }
}
