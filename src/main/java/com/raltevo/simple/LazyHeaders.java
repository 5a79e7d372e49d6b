/*
 * Holds HTTP headers as lists of value sources per header name and turns them into a flat
 * name-to-value map when first asked. a() builds that map once through b(), under double-checked
 * locking, and caches it in the volatile field b. equals and hashCode use only the source lists,
 * never the cached map. The nested class a builds a default map holding just a User-Agent entry
 * taken from the http.agent system property.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于保存 http 标头的类。
 *
 */
public final class LazyHeaders implements zs {
    /**
     * Cached result of b(). It is volatile so that a thread reading it as non-null also sees the
     * fully built map.
     */
    public volatile Map<String, String> b;
    public final Map<String, List<z00>> headers;

    public LazyHeaders(Map<String, List<z00>> headers) {
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> a() {
        // The unlocked read skips synchronization once the map is cached. The second check inside
        // the lock stops two threads from both building it.
        if (b == null) {
            synchronized (this) {
                if (b == null) {
                    b = Collections.unmodifiableMap(b());
                }
            }
        }
        return b;
    }

    @NonNull
    public final Map<String, String> b() {
        Map<String, String> combinedHeaders = new HashMap<>();
        // Joins each name's sources with commas in list order. A name whose joined value is empty
        // is left out of the result.
        for (Map.Entry<String, List<z00>> entry : headers.entrySet()) {
            List<z00> factories = entry.getValue();
            StringBuilder sb = new StringBuilder();
            for (int i = 0, size = factories.size(); i < size; i++) {
                z00 stringSource = factories.get(i);
                String header = stringSource.a();
                // Empty or null values are skipped, and the comma is decided by list position. For
                // example, sources "a", "", "b" give "a,b".
                if (!TextUtils.isEmpty(header)) {
                    sb.append(header);
                    if (i != factories.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value = sb.toString();
            if (!TextUtils.isEmpty(value)) {
                combinedHeaders.put(entry.getKey(), value);
            }
        }
        return combinedHeaders;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }

    /**
     * {@link z00} 的实现，包装不可变状态中的单个 {@link String}。
     */
    public static final class StringHeaderFactory implements z00 {
        @NonNull
        public final String value;

        public StringHeaderFactory(@NonNull String value) {
            this.value = value;
        }

        @Override
        public String a() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof StringHeaderFactory) {
                StringHeaderFactory other = (StringHeaderFactory) o;
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
        }
    }

    /**
     * Default header set: b is built once in the static initializer, and each new instance's field
     * a starts out pointing at it.
     */
    public static final class a {

        public static final Map<String, List<z00>> b;

        public Map<String, List<z00>> a = b;

        static {
            // The property is copied one char at a time, keeping tab and printable ASCII
            // (0x20–0x7E). Every other char becomes '?', so a newline inside the value turns into
            // '?'.
            String userAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(userAgent)) {
                int length = userAgent.length();

                StringBuilder sb = new StringBuilder(userAgent.length());
                for (int i = 0; i < length; i++) {
                    char charAt = userAgent.charAt(i);
                    if ((charAt > 0x1f || charAt == '\t') && charAt < 0x7f) {
                        sb.append(charAt);
                    } else {
                        sb.append('?');
                    }
                }
                userAgent = sb.toString();
            }

            Map<String, List<z00>> headers = new HashMap<>(2);
            // If the property is missing or empty, no User-Agent entry is added and b is an empty
            // map.
            if (!TextUtils.isEmpty(userAgent)) {
                headers.put("User-Agent",
                        Collections.<z00>singletonList(new StringHeaderFactory(userAgent)));
            }
            b = Collections.unmodifiableMap(headers);
        }
    }
}
