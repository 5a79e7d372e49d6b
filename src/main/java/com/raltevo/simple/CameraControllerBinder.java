/*
 * Callback object for one CameraController: rotation changes go to CameraController.a, and a
 * provider passed to apply goes to CameraController.b, whose result is returned.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;

public final class CameraControllerBinder implements Function, RotationProvider.Listener{

    public final CameraController controller;

    // 第二个参数未被使用
    public CameraControllerBinder(CameraController controller, int i) {
        this.controller = controller;
    }

    @Override
    public void onRotationChanged(int rotation) {
        CameraController.a(this.controller,rotation);
    }

    @Override
    public Object apply(final Object p0) {
        // The cast makes apply throw ClassCastException for any non-null input that is not a
        // ProcessCameraProvider.
        return CameraController.b(this.controller, (ProcessCameraProvider)p0);
    }
}
