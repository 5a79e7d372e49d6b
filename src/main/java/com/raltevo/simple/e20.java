/*
 * Wraps another of0 resource in an instance taken from a pool of 20, forwarding a, b and get to
 * it. d hands out a wrapper that starts locked and not recycled. recycle passes through to the
 * wrapped resource and returns this wrapper to the pool only once e has unlocked it. e completes a
 * recycle that was requested while locked.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.Objects;

public final class e20<Z> implements of0<Z>, mn.d {
    public static final Pools.Pool<e20<?>> a = mn.a(20, new mn.b() {
        @Override
        public Object a() {
            return new e20<>();
        }
    });
    public of0<Z> a_5;
    public boolean a_6;
    public boolean b;
    public final km0 a_7 = new km0.b();

    @NonNull
    public static <Z> e20<Z> d(of0<Z> resource) {
        e20 result = (e20) ((mn.c) a).acquire();
        Objects.requireNonNull(result, "Argument must not be null");
        result.b = false;
        result.a_6 = true;
        result.a_5 = resource;
        return result;
    }

    @Override
    public int a() {
        return a_5.a();
    }

    @Override
    @NonNull
    public Class<Z> b() {
        return a_5.b();
    }

    @Override
    @NonNull
    public km0 c() {
        return a_7;
    }

    public synchronized void e() {
        a_7.a();
        if (!a_6) {
            throw new IllegalStateException("Already unlocked");
        }
        a_6 = false;
        // A recycle that arrived while locked was only recorded in b, so it happens now.
        if (b) {
            recycle();
        }
    }

    @Override
    @NonNull
    public Z get() {
        return a_5.get();
    }

    @Override
    public synchronized void recycle() {
        a_7.a();
        b = true;
        if (!a_6) {
            a_5.recycle();
            // Clearing a_5 before release leaves the pooled wrapper holding no resource until d
            // sets a new one.
            a_5 = null;
            ((mn.c) a).release(this);
        }
    }
}
