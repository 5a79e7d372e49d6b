package com.raltevo.simple;

import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * Reads CameraX use-case options from a UseCaseConfig without changing it. Each getX uses the
 * one-argument retrieveOption, which throws IllegalArgumentException when the option is absent.
 * Each replaceX uses the two-argument form, returning the stored value or, when none is stored,
 * the value passed in.
 */
public final class UseCaseConfigUtil {
  /** Returns the {@link CameraSelector} from the configuration. */
  @NonNull
  public static CameraSelector getCameraSelector(UseCaseConfig<?> config) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR);
  }

  /**
   * Despite the name, nothing is replaced: with no selector stored the given cameraSelector is
   * returned, and with one stored, that one.
   */
  @Nullable
  public static CameraSelector replaceCameraSelector(
      UseCaseConfig<?> config, CameraSelector cameraSelector) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAMERA_SELECTOR, cameraSelector);
  }

  /**
   * Returns the {@link CaptureConfig.OptionUnpacker} from the configuration.
   */
  @NonNull
  public static CaptureConfig.OptionUnpacker getCaptureConfigUnpacker(UseCaseConfig<?> config) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER);
  }

  /**
   * Same fallback rule; a null optionUnpacker makes the result null when the config holds none.
   */
  @Nullable
  public static CaptureConfig.OptionUnpacker replaceCaptureConfigUnpacker(
      UseCaseConfig<?> config, CaptureConfig.OptionUnpacker optionUnpacker) {
    return config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
  }

  /**
   * Returns default {@link CaptureConfig} from the configuration.
   */
  @NonNull
  public static CaptureConfig getDefaultCaptureConfig(UseCaseConfig<?> config) {
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
  }

  /**
   * Returns captureConfig only when the config has no default capture config.
   */
  @Nullable
  public static CaptureConfig replaceDefaultCaptureConfig(UseCaseConfig<?> config, CaptureConfig captureConfig) {
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
  }

  /**
   * Returns default {@link SessionConfig} from the configuration.
   */
  @NonNull
  public static SessionConfig getDefaultSessionConfig(UseCaseConfig<?> config) {
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG);
  }

  /**
   * Returns sessionConfig only when the config has no default session config.
   */
  @Nullable
  public static SessionConfig replaceDefaultSessionConfig(UseCaseConfig<?> config, SessionConfig sessionConfig) {
    return config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
  }

  /**
   * Returns the {@link SessionConfig.OptionUnpacker} from the configuration.
   */
  @NonNull
  public static SessionConfig.OptionUnpacker getSessionConfigUnpacker(UseCaseConfig<?> config) {
    return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER);
  }

  /**
   * Falls back to optionUnpacker only when no session unpacker is stored.
   */
  @Nullable
  public static SessionConfig.OptionUnpacker replaceSessionConfigUnpacker(UseCaseConfig<?> config, SessionConfig.OptionUnpacker optionUnpacker) {
    return config.retrieveOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
  }

  /**
   * Returns the surface occupancy priority of the config.
   */
  public static int getSurfaceOccupancyPriority(UseCaseConfig<?> config) {
    // Unboxes the stored Integer; an absent option throws before intValue is reached.
    return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY).intValue();
  }

  public static int replaceSurfaceOccupancyPriority(UseCaseConfig<?> config, int priority) {
    // priority is boxed as the fallback, so with no stored value the result equals priority; for
    // example, 2 gives 2.
    return config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, Integer.valueOf(priority)).intValue();
  }

  /** Returns the target frame rate range in frames per second. */
  @NonNull
  public static Range getTargetFrameRate(UseCaseConfig<?> config) {
    // Range is raw here, so callers get no element type check from the compiler.
    return config.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
  }

  @Nullable
  public static Range replaceTargetFrameRate(UseCaseConfig<?> config, Range frameRate) {
    // Returns frameRate only when no target frame rate is stored.
    return config.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, frameRate);
  }
}
