/*
 * Holds a reference queue and a set wrapped by Collections.synchronizedSet, so each single set
 * call is synchronized.
 */
package com.raltevo.simple;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReferenceTracker {
    public final ReferenceQueue queue = new ReferenceQueue<>();
    public final Set references = Collections.synchronizedSet(new HashSet<>());
}
