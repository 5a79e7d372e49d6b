/*
 * Splits a millisecond count into zero-padded hours, minutes, seconds and hundredths. format joins
 * the first three with colons and drops the hundredths.
 */
package com.raltevo.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Formats remaining countdown time.
 */
public final class TimeFormatter {

    /**
     * Hours, minutes, seconds and hundredths of a second, two digits each (hours may take more).
     */
    public static List<String> getCountDownTime(long millis) {
        // Negative input shows as all zeros.
        long left = Math.max(0L, millis);
        List<String> parts = new ArrayList<>(4);
        // Hours never wrap: 3723456 ms gives 01, 02, 03, 45, and 360000000 ms gives 100 in the
        // hours slot.
        parts.add(twoDigits(left / 3600000L));
        parts.add(twoDigits(left / 60000L % 60));
        parts.add(twoDigits(left / 1000L % 60));
        parts.add(twoDigits(left % 1000L / 10));
        return parts;
    }

    /**
     * "HH:mm:ss" of the remaining time.
     */
    public static String format(long millis) {
        List<String> parts = getCountDownTime(millis);
        return parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2);
    }

    private static String twoDigits(long value) {
        // Locale.ROOT keeps ASCII digits on devices whose locale uses other numerals.
        return String.format(Locale.ROOT, "%02d", value);
    }
}
