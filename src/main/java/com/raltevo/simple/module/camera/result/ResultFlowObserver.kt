package com.raltevo.simple.module.camera.result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.toFlow
import com.raltevo.simple.toStateFlowView

/**
 * 结果Flow观察者
 */
class ResultFlowObserver(private val activity: CameraResultActivity) {
    /**
     * Restarts each time the lifecycle reaches CREATED, and flowWithLifecycle pauses collection
     * below STARTED. A null view model skips collection for that pass.
     */
    suspend fun observe() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val uiState = activity.viewModel?.uiState ?: return@repeatOnLifecycle

            uiState.toStateFlowView()
                .flowWithLifecycle(activity.lifecycle)
                .toFlow()
                .collect(ResultStateCollector(activity))
        }
    }
}
