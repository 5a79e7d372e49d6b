/*
 * Turns each SearchData emission into changes to the dialog's layouts, header views and language
 * adapter. State -1 restores the full language list with its headers, 0 shows the empty-result
 * screen, and 1 shows the matching list without headers. Null values and other states change
 * nothing. Each view is reached through nullable references, so a missing binding or adapter skips
 * only that step.
 */
package com.raltevo.simple

import android.view.View
import com.phototranslate.photo.R
import com.raltevo.simple.dialog.language.SearchData
import kotlinx.coroutines.flow.FlowCollector

class SearchDataCollector(private val dialog: SimLangChoiceDialog) :
        FlowCollector<SearchData?> {
    override suspend fun emit(value: SearchData?) {
        value.toString()
        val kk = dialog
        if (value != null) {
            when (value.state) {
                -1 -> ({
                    kk.binding?.emptyLayout?.visibility = View.GONE
                    kk.binding?.resultLayout?.visibility = View.GONE
                    kk.recentContainer?.let { kk.concatAdapter?.addHeaderView(it) }
                    kk.allLanguageHeader?.let { kk.concatAdapter?.addHeaderView(it) }
                    kk.languageAdapter?.setItems(kk.getViewModel().languages.value)
                }).invoke()

                0 -> ({
                    kk.binding?.resultLayout?.visibility = View.GONE
                    kk.binding?.emptyLayout?.apply {
                        // The keyboard is hidden only when nothing matched, while the empty layout
                        // is shown.
                        hideKeyboard(this)
                        visibility = View.VISIBLE
                        kk.binding?.emptyImage?.let { imageLoader.display(it, R.drawable.ic_search_empty) }
                    }
                }).invoke()

                1 -> ({
                    kk.binding?.emptyLayout?.visibility = View.GONE
                    kk.binding?.resultLayout?.visibility = View.GONE
                    // Headers are removed here and re-added for state -1.
                    kk.concatAdapter?.clearHeaders()
                    kk.languageAdapter?.setItems(value.list)
                }).invoke()
            }
        }
    }

}
