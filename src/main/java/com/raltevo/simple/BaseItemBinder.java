/*
 * Pairs a row layout id with a bind routine that subclasses write to fill an ItemViewHolder from
 * one data item.
 */
package com.raltevo.simple;

/**
 * Binds one kind of row: its layout and how an item fills it.
 */
public abstract class BaseItemBinder {
    public final int layoutId;

    public BaseItemBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bind(ItemViewHolder holderView, Object data, int position);
}
