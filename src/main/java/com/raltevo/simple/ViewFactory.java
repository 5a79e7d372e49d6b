/*
 * Only createView receives a Context. The five placement getters take no arguments, so they return
 * fixed values or values the implementation already holds.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.View;

/**
 * Toast style: the view a toast shows and where it sits (gravity in getOrder, x and y offsets in
 * getColumnCount and getRowCount, margins in getAlpha and getScale).
 */
public interface ViewFactory<V extends View> {
    V createView(Context context);

    int getOrder();

    int getColumnCount();

    int getRowCount();

    float getAlpha();

    float getScale();
}
