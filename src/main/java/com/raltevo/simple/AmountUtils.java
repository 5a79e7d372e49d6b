/*
 * Static helpers that turn a whole-cent string into a decimal amount string and check objects or
 * collections for null or emptiness.
 */
package com.raltevo.simple;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

public class AmountUtils {

    public static String centsToAmount(String cents) {
        // Null or empty input gives an empty string instead of an exception.
        if (TextUtils.isEmpty(cents)) {
            return "";
        }
        // Parses as a long and divides by 100, so "12345" becomes "123.45" and "1250" becomes
        // "12.5"; a non-numeric string makes parseLong throw.
        return BigDecimal.valueOf(Long.parseLong(cents)).divide(new BigDecimal(100)).toPlainString();
    }

    @NonNull
    public static <T> T requireNonNull(@Nullable T obj, @NonNull Object message) {
        if (obj == null)
            throw new NullPointerException(String.valueOf(message));
        return obj;
    }

    public static <T> boolean isNotNull(@Nullable T obj) {
        return null != obj;
    }

    public static <T> boolean isNotEmpty(@Nullable java.util.Collection<T> collection) {
        return collection != null && !collection.isEmpty();
    }
}
