/*
 * Shared one-argument function that narrows a Number to a byte and returns its two-digit hex form.
 */
package com.youdao.ydasr.asrengine.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

/* Formats a byte as two lowercase hex digits. */
public final class EncryptionKt$sha256$1 extends Lambda implements Function1 {

    public static final EncryptionKt$sha256$1 INSTANCE = new EncryptionKt$sha256$1();

    @Override
    public Object invoke(Object value) {
        // Only the low 8 bits are kept, so 256 gives "00", and a negative byte such as -16 gives
        // "f0".
        String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
        return hex;
    }

    public EncryptionKt$sha256$1() {
        // The argument 1 declares this function's arity.
        super(1);
    }
}
