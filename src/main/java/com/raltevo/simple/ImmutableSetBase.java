package com.raltevo.simple;

import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * Base class for immutable sets.
 */
public abstract class ImmutableSetBase extends BaseImmutableCollection implements Set {

    @CheckForNull
    public transient BaseImmutableList asList;

    /**
     * Two sets are equal when they have the same size and this set contains
     * every element of the other one.
     */
    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof Set) {
            Set<?> set = (Set<?>) object;
            try {
                // Equal sizes plus containsAll is enough for sets, since they hold no duplicates.
                return size() == set.size() && containsAll(set);
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeImpl(this);
    }
}
