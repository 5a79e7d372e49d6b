package com.raltevo.simple;

public class ImageLoadParams {
  public RequestSpec request;
  public Transformation<?> transformation;
  public Encoder encoder;
  public CharSequence text;
  /**
   * -1 marks a position that has not been set.
   */
  public int position = -1;
}
