/*
 * Holds the languages for a language choice screen as StateFlows that the UI observes.
 * findPageLang picks the source by page: the voice page gets copies of every LanguageRegistry
 * entry, and other pages get LanguageManager's local list. When that local list is empty, they get
 * a network request through LanguageFinder instead. FindPageLangCallback writes the result of that
 * request into loadState and languages.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import com.raltevo.simple.dialog.language.SearchData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SimLangChoiceVM : ViewModel() {
    var job: Job? = null

    /**
     * Stays null until one of the findPageLang paths publishes a list.
     */
    val languages: MutableStateFlow<List<Language>?> = MutableStateFlow(null)

    /**
     * Set only by FindPageLangCallback: 0 after success and -1 after failure; it stays null for
     * the local and voice-page paths.
     */
    val loadState: MutableStateFlow<Int?> = MutableStateFlow(null)

    val searchData: MutableStateFlow<SearchData?> = MutableStateFlow(null)

    val languageFinder: LanguageFinder = LanguageFinder()

    /**
     * On success, loadState becomes 0 before the list is published in a coroutine; onNoResponse
     * leaves both flows as they were.
     */
    class FindPageLangCallback(private val viewModel: SimLangChoiceVM) :
        LanguageFinder.LanguageCallback {
        override fun onNoResponse() {
        }

        override fun onFailure() {
            viewModel.loadState.value = -1
        }

        override fun onSuccess(languages: List<Language>) {
            viewModel.loadState.value = 0
            viewModel.viewModelScope.launch {
                viewModel.languages.value = languages
            }
        }
    }

    //页面加载公共语言
    fun findPageLang(fromPage: String) {
        if ("from_page_sim_voice" == fromPage) {
            // Builds new Language objects from each registry entry's language code and name
            // instead of reusing the entries themselves.
            val newLang = ArrayList<Language>()
            for (language in LanguageRegistry.allLanguages) {
                newLang.add(
                    Language(
                        language.language, language.name
                    )
                )
            }
            this.languages.value = newLang
        } else {
            if (LanguageManager.getInstance().isEmpty) {
                //语言数据来自网络
                viewModelScope.launch {
                    // The request is keyed by the system language code in lower case, and its
                    // outcome comes back only through FindPageLangCallback.
                    languageFinder.request(
                        getSystemLanguage().language
                            .lowercase(),
                        FindPageLangCallback(this@SimLangChoiceVM)
                    )
                }
            } else {
                //获取本地常用语言（包含自定义）
                val lans = LanguageManager.getInstance().languages
                viewModelScope.launch {
                    languages.value = lans
                }
            }
        }
    }

}
