/*
 * Returns a read-only snapshot: later changes to the given map don't show through.
 */
package com.raltevo.simple;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapUtils {
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }
}
