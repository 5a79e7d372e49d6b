/*
 * Collects the activity view model's _uiState into a ResultStateCollector, which repeatOnLifecycle
 * restarts each time the activity reaches CREATED, while flowWithLifecycle delivers only in
 * STARTED.
 */
package com.raltevo.simple.module.camera.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * 结果Flow观察者
 */
class ResultFlowObserver(private val activity: CameraResultActivity) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine block: the observation is the whole coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // If the view model is null, this round skips collection.
            val uiState = activity.viewModel?._uiState ?: return@repeatOnLifecycle

            uiState.flowWithLifecycle(activity.lifecycle)
                .collect(ResultStateCollector(activity))
        }
    }
}
