package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;
/**
 * requiresBody is true for any method except exactly "GET" or "HEAD". The comparison is
 * case-sensitive, so "get" or null returns true.
 */
public final class HttpMethods {
    public static final boolean requiresBody(String method) {
        return Intrinsics.areEqual(method, "GET") ^ true && Intrinsics.areEqual(method, "HEAD") ^ true;
    }
}
