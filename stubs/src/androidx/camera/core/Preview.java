// Stand-in for CameraX (androidx.camera:camera-core, not served): the preview use case. There is
// no camera to stream, so the surface provider set here is sent no frames.
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
  private final Size targetResolution;
  private SurfaceProvider surfaceProvider;

  private Preview(Size targetResolution) {
    this.targetResolution = targetResolution;
  }

  public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    this.surfaceProvider = surfaceProvider;
  }

  /** Receives the preview frames; the stand-in preview sends none. */
  public interface SurfaceProvider {
  }

  public static final class Builder {
    private Size targetResolution;

    public Builder setTargetResolution(Size resolution) {
      targetResolution = resolution;
      return this;
    }

    public Preview build() {
      return new Preview(targetResolution);
    }
  }
}
