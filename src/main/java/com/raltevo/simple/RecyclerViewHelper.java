/*
 * Sets the given layout manager on a RecyclerView and returns a new MultiTypeAdapter, which is not
 * attached to the view here.
 */
package com.raltevo.simple;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper {

    @SuppressWarnings("unchecked")
    public static MultiTypeAdapter bindLayoutManager(RecyclerView recyclerView, LinearLayoutManager layoutManager) {

        recyclerView.setLayoutManager(layoutManager);
        return new MultiTypeAdapter();
    }
}
