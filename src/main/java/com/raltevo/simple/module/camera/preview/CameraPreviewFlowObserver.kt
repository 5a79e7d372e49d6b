package com.raltevo.simple.module.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.toFlow
import com.raltevo.simple.toStateFlowView

/**
 * 相机预览Flow观察者
 */
class CameraPreviewFlowObserver(private val fragment: CameraTranslationFragment) {
    /**
     * Collection restarts each time the lifecycle reaches CREATED. flowWithLifecycle pauses it
     * while the lifecycle is below STARTED.
     */
    suspend fun observe() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Without a view model, this pass collects nothing.
            val state = fragment.viewModel?.state ?: return@repeatOnLifecycle

            state.toStateFlowView()
                .flowWithLifecycle(fragment.lifecycle)
                .toFlow()
                .collect(CameraPreviewStateCollector(fragment))
        }
    }
}
