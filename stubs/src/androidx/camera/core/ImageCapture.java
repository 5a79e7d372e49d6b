// Stand-in for CameraX (androidx.camera:camera-core, not served): the still-capture use case. With
// no camera, a capture writes the picture named by the system property "camera.capture.image"
// (its bytes as they are), else a plain grey JPEG frame of the target resolution, to the output
// file, then reports on the caller's executor.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
  private final Executor ioExecutor;
  private final Size targetResolution;

  private ImageCapture(Executor ioExecutor, Size targetResolution) {
    this.ioExecutor = ioExecutor;
    this.targetResolution = targetResolution;
  }

  public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
    Executor io = ioExecutor != null ? ioExecutor : executor;
    io.execute(() -> {
      try {
        write(options.file);
        executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(options.file))));
      } catch (IOException | RuntimeException e) {
        executor.execute(() -> callback.onError(new ImageCaptureException("capture failed", e)));
      }
    });
  }

  private void write(File file) throws IOException {
    String picture = System.getProperty("camera.capture.image", "");
    if (!picture.isEmpty()) {
      Files.copy(new File(picture).toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      return;
    }
    int width = targetResolution != null ? targetResolution.getWidth() : 1080;
    int height = targetResolution != null ? targetResolution.getHeight() : 1920;
    Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    frame.eraseColor(Color.GRAY);
    try (OutputStream out = new FileOutputStream(file)) {
      frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
  }

  public static final class Builder {
    private Executor ioExecutor;
    private Size targetResolution;

    public Builder setTargetRotation(int rotation) {
      return this;
    }

    public Builder setCaptureMode(int captureMode) {
      return this;
    }

    public Builder setIoExecutor(Executor executor) {
      ioExecutor = executor;
      return this;
    }

    public Builder setTargetResolution(Size resolution) {
      targetResolution = resolution;
      return this;
    }

    public Builder setFlashMode(int flashMode) {
      return this;
    }

    public ImageCapture build() {
      return new ImageCapture(ioExecutor, targetResolution);
    }
  }

  /** Where a capture is written. */
  public static final class OutputFileOptions {
    final File file;

    OutputFileOptions(File file) {
      this.file = file;
    }

    public static final class Builder {
      private final File file;

      public Builder(File file) {
        this.file = file;
      }

      public OutputFileOptions build() {
        return new OutputFileOptions(file);
      }
    }
  }

  public static final class OutputFileResults {
    private final Uri savedUri;

    OutputFileResults(Uri savedUri) {
      this.savedUri = savedUri;
    }

    public Uri getSavedUri() {
      return savedUri;
    }
  }

  public interface OnImageSavedCallback {
    void onImageSaved(OutputFileResults outputFileResults);

    void onError(ImageCaptureException exception);
  }
}
