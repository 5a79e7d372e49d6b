/*
 * Runs collectSearch while the dialog's lifecycle is at least CREATED and cancels it once the
 * lifecycle is destroyed, so the search flow is never collected after the dialog ends.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun simLangChoiceInit(dialog: SimLangChoiceDialog) {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectSearch(dialog)
        }
}
