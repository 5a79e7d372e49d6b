/*
 * Shared static thread-safe map from String keys to Long values, created with capacity 64.
 */
package com.raltevo.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    public static final Map<String, Long> timestamps = new ConcurrentHashMap<>(64);
}
