/*
 * Holds a single static, mutable map from string keys to arbitrary objects.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueStore {
    public static final Map<String, Object> cache = new HashMap<>();
}
