/*
 * Singleton Kotlin Lambda whose super(1) call declares an arity of one; null passes through like
 * any other value.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
/**
 * 返回传入的对象
 */
public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
