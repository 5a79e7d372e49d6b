/*
 * Collects the voice view model's error flow and hands each value to showToastRes. Collection
 * suspends until the flow ends or the coroutine is cancelled.
 */
package com.raltevo.simple

import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the voice screen's messages as toasts.
 */
class ErrorCollector(
    private val fragment: VoiceTranslationFragment,
    unused: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.errorRepository.flow.collect { GsonToastUtils.showToastRes(it) }
    }
}
