/*
 * Singleton two-argument Kotlin Lambda that boxes Intrinsics.areEqual: true when both arguments
 * are null, false when only the first is null, and otherwise the first argument's equals result.
 */
package com.raltevo.simple;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class EqualsFunction extends Lambda implements Function2 {
    public static final EqualsFunction INSTANCE = new EqualsFunction();

    public EqualsFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
    }
}
