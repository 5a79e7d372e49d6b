// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): told of each scale step.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
  void onScaleChange(float scaleFactor, float focusX, float focusY);
}
