// Stand-in for CameraX (androidx.camera:camera-core, not served): the base of what a camera can be
// bound to.
package androidx.camera.core;

public abstract class UseCase {
}
