/*
 * Animates integer values between keyframes: a registered value callback may supply the value,
 * otherwise the keyframe's start and end are interpolated.
 */
package com.raltevo.simple;

import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimation<Integer, Integer> {

  public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @SuppressWarnings("UnnecessaryBoxing")
  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Delegates to getIntValue and boxes its result for the generic animation API.
    return getIntValue(keyframe, keyframeProgress);
  }

  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both endpoints are required, and a keyframe missing either fails with IllegalStateException
    // before any callback runs.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              progress);
      // A null from the callback falls through to normal interpolation.
      if (value != null) {
        return value;
      }
    }

    // Progress is clamped first, so 1.4 is treated as 1 and -0.2 as 0.
    return UrlEncoder.interpolate(
        MiscUtils.clamp(keyframeProgress, 0f, 1f), keyframe.startValue, keyframe.endValue);
  }
}
