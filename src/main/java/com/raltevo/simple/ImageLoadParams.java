package com.raltevo.simple;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Transformation;

public class ImageLoadParams {
  public Transformation<?> transformation;
  public Encoder encoder;
  public CharSequence text;
  public ToastHandler handler;
  public ToastLogger logger;
  public ViewFactory<?> viewFactory;
  /**
   * -1 until Toaster picks short or long from the text length.
   */
  public int duration = -1;
  /**
   * -1 marks a position that has not been set.
   */
  public int position = -1;
}
