/*
 * Filters the view model's languages by substring match on name and pushes the outcome through
 * uiState with tryEmit. A match emits Searching(false), Results and then Loading(false), 10 ms
 * apart; no match emits only Loading(true).
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SearchLanguageCoroutine(private val viewModel: LanguageDialogViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val searchResults = mutableListOf<Language>()
        for (i in viewModel.languages) {
            // The match is case-sensitive, and an empty query matches every language.
            if (i.name.contains(query)) {
                searchResults.add(i)
            }
        }
        if (searchResults.isNotEmpty()) {
            viewModel.uiState.tryEmit(LanguageUiState.Searching(false))
            delay(10L)
            viewModel.uiState.tryEmit(LanguageUiState.Results(searchResults))
            delay(10L)
            viewModel.uiState.tryEmit(LanguageUiState.Loading(false))
        } else {
            viewModel.uiState.tryEmit(LanguageUiState.Loading(true))
        }
    }
}
