// Stand-in for CameraX (androidx.camera:camera-core, not served): the camera that bindToLifecycle
// hands back.
package androidx.camera.core;

public interface Camera {
}
