/*
 * Presents an immutable map's entries as a set whose membership is checked against the map itself.
 * contains looks up the entry's key in the map and compares the stored value. Iteration goes
 * through a list view built on first use and cached in the superclass, and copyIntoArray also goes
 * through the superclass asList.
 */
package com.raltevo.simple;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class ImmutableMapEntrySet extends ImmutableSetBase {


    public final transient Object[] entries;


    public final transient ImmutableMapBase map;


    /**
     * Size is given by the caller rather than taken from entries.length, so the array may be
     * longer than the number of entries.
     */
    public final transient int size;

    public ImmutableMapEntrySet(ImmutableMapBase map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        return asList().copyIntoArray(array, offset);
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry with a null value never matches; otherwise it matches only if the map holds an
        // equal value under that key, so a key absent from the map gives false.
        return value != null && value.equals(this.map.get(key));
    }

    public final ImmutableListBase createAsList() {
        return new EntrySetAsList(this);
    }

    @Override
    public final Iterator iterator() {
        // The list view is created once and stored in the superclass field, so later iterations
        // reuse it.
        ImmutableListBase list = super.cachedList;
        if (list == null) {
            list = createAsList();
            super.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
