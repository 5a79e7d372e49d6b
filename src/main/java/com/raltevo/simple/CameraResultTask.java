/*
 * Wraps a deferred call on a CameraResultViewModel as a Runnable. The constructor stores the view
 * model and action without checks, so a null owner only surfaces when run executes.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every action value sends ClearResultEvent to _uiState. Non-zero values first null-check owner by
 * name, while 0 does not.
 */
public final class CameraResultTask implements Runnable {
    public final int action;
    public final com.raltevo.simple.module.camera.result.CameraResultViewModel owner;

    public CameraResultTask(com.raltevo.simple.module.camera.result.CameraResultViewModel viewModel, int action) {
        this.action = action;
        this.owner = viewModel;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.owner._uiState.send(new com.raltevo.simple.module.camera.result.CameraResultEvent.ClearResultEvent());
                return;
            default:
                com.raltevo.simple.module.camera.result.CameraResultViewModel cameraResultViewModel = this.owner;
                // Throws NullPointerException naming "this$0" when owner is null; case 0 has no
                // such check and fails on the field access instead.
                Intrinsics.checkNotNullParameter(cameraResultViewModel, "this$0");
                cameraResultViewModel._uiState.send(new com.raltevo.simple.module.camera.result.CameraResultEvent.ClearResultEvent());
                return;
        }
    }
}
