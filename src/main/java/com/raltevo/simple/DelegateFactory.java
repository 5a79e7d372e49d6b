/*
 * Builds a DelegateComponent from the container's Context and one DelegateCreator, picked from all
 * those registered in the container.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

public final class DelegateFactory implements Factory {

    public static final DelegateFactory INSTANCE = new DelegateFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The set is copied into a list so that it can be sorted.
        ArrayList<DelegateCreator> components = new ArrayList<>(componentContainer.setOf(DelegateCreator.class));
        com.google.android.gms.common.internal.f.g(!components.isEmpty(), "No delegate creator registered.");
        // Use the first creator after sorting
        Collections.sort(components, DescendingCountComparator.INSTANCE);
        // After the DescendingCountComparator sort, index 0 holds the creator that this comparator
        // orders first; the rest are ignored.
        return new DelegateComponent(componentContainer.get(Context.class), components.get(0));
    }
}
