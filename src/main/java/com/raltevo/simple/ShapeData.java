/*
 * Immutable data for a named shape: its position, its size, and its hidden and reversed flags. It
 * turns itself into a ShapeDataContent for a given layer.
 */
package com.raltevo.simple;

import android.graphics.PointF;

public class ShapeData implements ShapeProvider {
  public final String name;
  public final ShapeValue<PointF, PointF> position;
  public final SizeValue size;
  public final boolean hidden;
  public final boolean reversed;

  public ShapeData(String name, ShapeValue<PointF, PointF> position,
      SizeValue size, boolean hidden, boolean reversed) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.hidden = hidden;
    this.reversed = reversed;
  }

  /**
   * Creates a new content object on each call, bound to this data and the given layer.
   */
  @Override public Content toContent(LayoutScope animationBounds, BaseLayer layer) {
    return new ShapeDataContent(animationBounds, layer, this);
  }
}
