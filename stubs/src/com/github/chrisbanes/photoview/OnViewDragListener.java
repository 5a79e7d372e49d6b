// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): told of each drag step.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
  void onDrag(float dx, float dy);
}
