/*
 * Defines a Key2 that turns a Glide Resource of type T into another Resource of the same type for
 * a given target width and height.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

import androidx.annotation.NonNull;

/** Converts a Resource<T> for the given width and height. */
public interface ResourceTransformation<T> extends Key2 {
  @NonNull
  Resource<T> transform(
      @NonNull Context context, @NonNull Resource<T> resource, int width, int height);
}
