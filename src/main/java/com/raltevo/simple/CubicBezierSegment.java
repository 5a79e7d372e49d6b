/*
 * Stores one cubic Bézier segment as two control points and an end vertex, each a mutable PointF.
 */
package com.raltevo.simple;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class CubicBezierSegment {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;
    
    public CubicBezierSegment() {
        super();
        // Each point starts at (0, 0) as its own fresh PointF.
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }
    
    public CubicBezierSegment(final PointF controlPoint1, final PointF controlPoint2, final PointF vertex) {
        super();
        // Keeps the given PointF references as they are, so later changes to the caller's points
        // show through here.
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    @Override
    @SuppressLint({ "DefaultLocale" })
    @NonNull
    public String toString() {
        // Formats with the default locale, so the decimal mark may be a comma; vertex (1, 2.5)
        // gives text starting v=1.00,2.50.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", this.vertex.x, this.vertex.y, this.controlPoint1.x, this.controlPoint1.y, this.controlPoint2.x, this.controlPoint2.y);
    }
}
