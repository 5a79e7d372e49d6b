/*
 * While the language dialog is at least created, collects its view model's search results. It
 * marks the entries matching the dialog's selected code and hands each non-null list to the
 * adapter; null lists are skipped.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class SimLangInitDataCoroutine(val dialog: SimLangChoiceDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            dialog.viewModel.searchFlow.collect(object : FlowCollector<List<Language>?> {
                override suspend fun emit(value: List<Language>?) {
                    value.toString()
                    if (value != null) {
                        for (language in value) {
                            // Matching ignores case, so "EN" selects "en"; non-matching entries
                            // are left as they were, not cleared.
                            if (language.getLanguage().lowercase() == dialog.selectedLanguageCode.lowercase()) {
                                language.setSelected(1)
                            }
                        }
                        dialog.languageAdapter?.setItems(value)
                    }
                }
            })
        }
    }
}
