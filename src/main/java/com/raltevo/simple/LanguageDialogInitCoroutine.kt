/*
 * Keeps the dialog's error view in step with its search flow for as long as the dialog is at least
 * CREATED. The repeatOnLifecycle call suspends run until that lifecycle is destroyed, so it must
 * be called from a coroutine.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.phototranslate.photo.R

class LanguageDialogInitCoroutine(private val dialog: LanguageChoiceDialog) {
    suspend fun run() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            dialog.viewModel.searchFlow.collect {
                it?.let {
                    // A value of -1 shows the error container with the network-error image and
                    // hides the results. Any other non-null value only hides the error container,
                    // and null values are skipped.
                    if (it == -1) {
                        dialog.binding?.errorContainer?.visibility = View.VISIBLE
                        dialog.binding?.resultContainer?.visibility = View.GONE
                        dialog.binding?.errorImage?.let {
                            ImageLoader.instance.load(it, R.drawable.ic_search_net_error)
                        }
                    } else {
                        dialog.binding?.errorContainer?.visibility = View.GONE
                    }
                }
            }
        }
    }

}
