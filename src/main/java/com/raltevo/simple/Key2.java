/*
 * Contract for cache keys: equals and hashCode identify a key, updateDiskCacheKey adds it into a
 * digest, and CHARSET is the shared UTF-8 encoding.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {
    public static final Charset CHARSET = Charset.forName("UTF-8");

    boolean equals(Object obj);

    int hashCode();

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
