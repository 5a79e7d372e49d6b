/*
 * Starts the view model's countdown and stores the same duration in ExitDialogState.
 * cacheHolder.request gets two blocks: the first turns a number of hours into milliseconds, and
 * the second takes no value and uses 72 hours. The scope argument is not used.
 */
package com.raltevo.simple

import com.raltevo.simple.module.text.TextTranslationViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * 尝试显示VIP入口
 *
 */
class VipEntryCoroutine(private val viewModel: TextTranslationViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cacheHolder.request({
            // Hours to milliseconds, e.g. 24 gives 86,400,000 ms. The Long literal keeps the whole
            // product in Long.
            val timeMillis = 1000L * 60 * 60 * it
            ExitDialogState.instance.timeMillis = timeMillis
            viewModel.startCountDown(timeMillis)
        }, {
            val timeMillis = 1000L * 60 * 60 * 72
            ExitDialogState.instance.timeMillis = timeMillis
            viewModel.startCountDown(timeMillis)
        })
    }

}
