/*
 * Four states the dialog moves between: Loading and Searching carry only a flag, while Languages
 * and Results carry the lists to show. A when over this sealed class must cover all four.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

/**
 * What the language dialog shows.
 */
sealed class LanguageUiState {
    /** true: nothing to list (no network, or no match for the search). */
    data class Loading(val loading: Boolean) : LanguageUiState()

    /** The full list. */
    data class Languages(val languages: List<Language>) : LanguageUiState()

    data class Searching(val searching: Boolean) : LanguageUiState()

    /** The languages matching the search. */
    data class Results(val results: List<Language>) : LanguageUiState()
}
