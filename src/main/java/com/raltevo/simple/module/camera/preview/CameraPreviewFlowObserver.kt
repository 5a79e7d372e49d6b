/*
 * Collects the fragment's view-model preview events into CameraPreviewStateCollector while its
 * lifecycle is at least CREATED, and restarts with a new collector each time the lifecycle comes
 * back there.
 */
package com.raltevo.simple.module.camera.preview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * 相机预览Flow观察者
 */
class CameraPreviewFlowObserver(private val fragment: CameraTranslationFragment) : suspend (CoroutineScope) -> Unit {
    /** Run as a coroutine block: the observation is the whole coroutine. */
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // If the view model is null, this round ends without collecting and waits for the next
            // restart.
            val state = fragment.viewModel?.events ?: return@repeatOnLifecycle

            // flowWithLifecycle defaults to STARTED, so events reach the collector only while the
            // fragment is started.
            state.flowWithLifecycle(fragment.lifecycle)
                .collect(CameraPreviewStateCollector(fragment))
        }
    }
}
