/*
 * Survives configuration changes and does its work in viewModelScope: init and search each launch
 * a coroutine, LanguageDialogInit or SearchLanguageCoroutine, that gets this model, and those
 * coroutines update languages and uiState. The dialog sets mode before init and collects uiState.
 */
package com.raltevo.simple

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The language dialog's list: the server's languages (with "-1" auto-detect first in source mode),
 * the recent list and the search over them.
 */
class LanguageDialogViewModel : ViewModel() {
    val service = LanguageNetAdapter()
    val languages: MutableList<Language> = mutableListOf()
    /**
     * Starts as Loading(false), which the dialog renders by hiding emptyHint.
     */
    val uiState = MutableStateFlow<LanguageUiState>(LanguageUiState.Loading(false))
    var mode = LanguageSelectDialog.MODE_SOURCE

    fun init(includeCheck: Boolean, selectedLanguage: String, recent: List<Language>) {
        viewModelScope.launch { LanguageDialogInit(this@LanguageDialogViewModel, includeCheck, selectedLanguage, recent)() }
    }

    fun search(query: String) {
        viewModelScope.launch { SearchLanguageCoroutine(this@LanguageDialogViewModel, query).invoke(this) }
    }

    /**
     * In needsCheckItem, includeCheck true in MODE_TARGET gives false.
     */
    companion object {
        /** The auto-detect item belongs to the source list only. */
        @JvmStatic
        fun needsCheckItem(viewModel: LanguageDialogViewModel, includeCheck: Boolean): Boolean =
            includeCheck && viewModel.mode == LanguageSelectDialog.MODE_SOURCE

        /** Marks the selected language in the recent list. */
        @JvmStatic
        fun applyLanguages(viewModel: LanguageDialogViewModel, selectedLanguage: String, recent: List<Language>) {
            for (language in recent) {
                // Every entry is set: the match gets 1 and the rest get 0, so no entry stays
                // selected from before; with no match, none is selected.
                language.selected = if (TextUtils.equals(selectedLanguage, language.language)) 1 else 0
            }
        }
    }
}
