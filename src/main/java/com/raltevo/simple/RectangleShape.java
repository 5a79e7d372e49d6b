/*
 * Shape description with two forms, chosen by which constructor is used. Variant 0 stores a
 * FillStyle position and a BorderStyle size, and variant 1 stores ShapeValue position and size.
 * createNode turns variant 0 into a RectangleNode and variant 1 into a RoundedRectContent, passing
 * this shape along.
 */
package com.raltevo.simple;

public class RectangleShape implements ShapeProvider {

    /**
     * Typed Object because the two constructors store different types here, so read it according
     * to variant.
     */
    public final Object position;
    public final Object size;
    public final FillStyle fill;
    public final boolean clip;

    public final String label;
    public final int variant;


    public RectangleShape(String label, FillStyle fill, FillStyle position, BorderStyle size, boolean clip) {
        this.variant = 0;
        this.label = label;
        this.fill = fill;
        this.position = position;
        this.size = size;
        this.clip = clip;
    }

    public RectangleShape(String label, ShapeValue position, ShapeValue size, FillStyle fill, boolean clip) {
        this.variant = 1;
        this.label = label;
        this.position = position;
        this.size = size;
        this.fill = fill;
        this.clip = clip;
    }


    @Override
    public Content createNode(LayoutScope layoutScope, BaseLayer layer) {
        // Any variant other than 0 takes the RoundedRectContent path; the constructors set only 0
        // or 1.
        if (variant == 0) {
            return new RectangleNode(layoutScope, layer, this);

        } else {
            return new RoundedRectContent(layoutScope, layer, this);
        }
    }

    @Override
    public String toString() {
        // The ShapeValue casts hold because only the variant-1 constructor stores ShapeValues;
        // variant 0 falls back to Object.toString.
        if (variant == 1) {
            return "RectangleShape{" + "position=" + (ShapeValue) this.position + ", size=" + (ShapeValue) this.size + '}';
        } else {
            return super.toString();
        }
    }
}
