/*
 * Restarts the exit dialog's light animation each time a pass ends, by launching
 * LightAnimStartCoroutine on the dialog's lifecycle scope. The loop stops once the dialog is no
 * longer showing or its lifecycle scope is cancelled.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Runs the exit dialog's light again a second after each pass ends.
 */
class AnimatorEndListener(private val dialog: VipExitDetainmentDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // onDestroy ends the animator too; a closed dialog starts nothing.
        if (dialog.isDialogShowing) {
            dialog.lifecycleScope.launch { LightAnimStartCoroutine(dialog).startLightAnim() }
        }
    }
}
