/*
 * Immutable description of a shape path by name, index, type and hidden flag; createContent builds
 * a ShapePathContent from it for the given layer.
 */
package com.raltevo.simple;

public class NamedShapePath implements ShapeProvider {
  public final String name;
  public final int index;
  public final ShapeType type;
  public final boolean hidden;

  public NamedShapePath(String name, int index, ShapeType type, boolean hidden) {
    this.name = name;
    this.index = index;
    this.type = type;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(LayoutScope layoutScope, BaseLayer baseLayer) {
    return new ShapePathContent(layoutScope, baseLayer, this);
  }

  @Override
  public String toString() {
    // Only name and index appear in the text form.
    return "ShapePath{" + "name=" + this.name + ", index=" + this.index + '}';
  }
}
