/*
 * Gives each thread its own map from pattern to SimpleDateFormat, created empty on that thread's
 * first get.
 */
package com.raltevo.simple;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Date formats kept per thread (SimpleDateFormat is not thread-safe), keyed by pattern.
 */
public final class DateFormatCache2 {
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = ThreadLocal.withInitial(HashMap::new);
}
