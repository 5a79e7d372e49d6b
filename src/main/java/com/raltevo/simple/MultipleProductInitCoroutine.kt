/*
 * run suspends inside repeatOnLifecycle until the activity is destroyed and repeats the check on
 * every return to RESUMED. Launching it more than once would notify PayManager once per launch.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.module.multiple.MultipleProductActivity

/**
 * 页面处于 RESUMED 时，若未在加载中则通知 PayManager
 *
 */
class MultipleProductInitCoroutine(private val activity: MultipleProductActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val loading = PayManager.loading
            if (!loading) {
                PayManager.handleResume(true)
            }
        }
    }
}
