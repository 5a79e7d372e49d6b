/*
 * Mutable holder for text styling: content, font, size, justification, tracking, line height,
 * baseline shift, fill and stroke colors, stroke width and stroke order. The full constructor
 * routes through set, and hashCode mixes a subset of the fields.
 */
package com.raltevo.simple;

import androidx.annotation.ColorInt;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TextStyle {
  public String text;
  public String fontFamily;
  public float size;
  public int justification;
  public int tracking;
  public float lineHeight;
  public float baselineShift;
  @ColorInt public int fillColor;
  @ColorInt public int strokeColor;
  public float strokeWidth;
  public boolean strokeOverFill;

  public TextStyle(
      String text,
      String fontFamily,
      float size,
      int justification,
      int tracking,
      float lineHeight,
      float baselineShift,
      @ColorInt int fillColor,
      @ColorInt int strokeColor,
      float strokeWidth,
      boolean strokeOverFill) {
    set(
        text,
        fontFamily,
        size,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        fillColor,
        strokeColor,
        strokeWidth,
        strokeOverFill);
  }

  /**
   * Leaves every field at its default (null strings, zeros, false), so set must supply text before
   * hashCode is called.
   */
  public TextStyle() {
  }

  public void set(
      String text,
      String fontFamily,
      float size,
      int justification,
      int tracking,
      float lineHeight,
      float baselineShift,
      @ColorInt int fillColor,
      @ColorInt int strokeColor,
      float strokeWidth,
      boolean strokeOverFill) {
    this.text = text;
    this.fontFamily = fontFamily;
    this.size = size;
    this.justification = justification;
    this.tracking = tracking;
    this.lineHeight = lineHeight;
    this.baselineShift = baselineShift;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.strokeOverFill = strokeOverFill;
  }

  @Override
  public int hashCode() {
    // text, fontFamily, size, justification, tracking, lineHeight and fillColor feed the hash, so
    // styles differing only in baseline shift or stroke settings hash alike.
    int result = text.hashCode() * 31;
    // size is added as a float and the sum is truncated to int before the next multiply.
    result = (int) (HashCodes.mix(fontFamily, result, 31) + size) * 31;
    result = (com.airbnb.lottie.a.f(justification) + result) * 31 + tracking;
    // lineHeight enters through its raw float bits, widened to long and folded back to int.
    long lineHeightBits = Float.floatToRawIntBits(lineHeight);
    return (result * 31 + (int) (lineHeightBits ^ lineHeightBits >>> 32)) * 31 + fillColor;
  }
}
