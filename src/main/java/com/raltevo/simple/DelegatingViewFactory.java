/*
 * Wraps another ViewFactory and forwards only view creation to it. Its order, column and row
 * counts, alpha and scale are its own, fixed at construction, and the delegate's values for those
 * properties are never consulted.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.View;

public class DelegatingViewFactory implements ViewFactory<View> {
    public final int columnCount;
    public final ViewFactory<?> delegate;
    public final float scale;
    public final int rowCount;
    public final int order;
    public final float alpha;

    /**
     * Arguments map as i to order, i2 to columnCount, i3 to rowCount, f to alpha and f2 to scale,
     * an order that differs from the field declarations.
     */
    public DelegatingViewFactory(ViewFactory<?> viewFactory, int i, int i2, int i3, float f, float f2) {
        this.delegate = viewFactory;
        this.order = i;
        this.columnCount = i2;
        this.rowCount = i3;
        this.alpha = f;
        this.scale = f2;
    }

    @Override
    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public int getColumnCount() {
        return this.columnCount;
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    public View createView(Context context) {
        return this.delegate.createView(context);
    }

    @Override
    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public int getOrder() {
        return this.order;
    }
}
