/*
 * Receives the tapped view, its holder, the row's item and its adapter position.
 */
package com.raltevo.simple;

import android.view.View;

/**
 * A tap on a list row.
 */
public interface ItemClickListener {
    void onItemClick(View view, ItemViewHolder holder, Object item, int position);
}
