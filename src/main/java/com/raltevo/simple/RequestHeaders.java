/*
 * Supplies request headers as a map; DEFAULT wraps the map of a fresh LazyHeaders.Builder.
 */
package com.raltevo.simple;

import java.util.Map;

public interface RequestHeaders {
    public static final RequestHeaders DEFAULT = createDefault();

    Map<String, String> headers();

    static RequestHeaders createDefault() {
        return new LazyHeaders(new LazyHeaders.Builder().headers);
    }
}
