// Stand-in for CameraX (androidx.camera:camera-core, not served): so far only the SurfaceProvider
// type that PreviewView hands out. Builder, setSurfaceProvider and the UseCase base are still to
// come with the rest of the camera stand-in.
package androidx.camera.core;

public final class Preview {
  /** Receives the preview frames; the stand-in preview sends none. */
  public interface SurfaceProvider {
  }
}
