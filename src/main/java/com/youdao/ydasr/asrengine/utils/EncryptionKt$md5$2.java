/*
 * Stateless one-argument function, shared through INSTANCE, that takes any Number, narrows it to a
 * byte and returns its hex text.
 */
package com.youdao.ydasr.asrengine.utils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

/* Formats a byte as two lowercase hex digits. */
public final class EncryptionKt$md5$2 extends Lambda implements Function1 {

    public static final EncryptionKt$md5$2 INSTANCE = new EncryptionKt$md5$2();

    @Override
    public Object invoke(Object value) {
        // byteValue keeps only the low 8 bits, so 255 becomes -1 and then prints as "ff", not
        // "ffffffff".
        String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
        return hex;
    }

    public EncryptionKt$md5$2() {
        // Declares an arity of one, matching invoke.
        super(1);
    }
}
