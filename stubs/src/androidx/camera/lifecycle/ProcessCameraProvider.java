// Stand-in for CameraX (androidx.camera:camera-lifecycle, not served): the process's camera
// provider, ready at once. Binding records the use cases and hands back a camera that does
// nothing; binding or unbinding draws nothing, as there is no device.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
  private final List<UseCase> bound = new ArrayList<>();

  private ProcessCameraProvider() {
  }

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return new ListenableFuture<ProcessCameraProvider>() {
      @Override
      public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
      }

      @Override
      public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
      }

      @Override
      public boolean isCancelled() {
        return false;
      }

      @Override
      public boolean isDone() {
        return true;
      }

      @Override
      public ProcessCameraProvider get() {
        return INSTANCE;
      }

      @Override
      public ProcessCameraProvider get(long timeout, TimeUnit unit) {
        return INSTANCE;
      }
    };
  }

  public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
    bound.addAll(Arrays.asList(useCases));
    return new Camera() {
    };
  }

  public void unbind(UseCase... useCases) {
    bound.removeAll(Arrays.asList(useCases));
  }

  public void unbindAll() {
    bound.clear();
  }
}
