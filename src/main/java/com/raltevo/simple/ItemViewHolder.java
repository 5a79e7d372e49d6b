/*
 * Wraps a row view; getView searches the row on every call without caching.
 */
package com.raltevo.simple;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the list adapters: finds the row's views and knows the list's last position.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Index of the list's last row, written by the adapter on bind, e.g. 4 for five rows; it stays
     * 0 until then.
     */
    public int lastPosition;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
