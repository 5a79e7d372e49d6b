/*
 * Static helpers. getProcessName asks the framework on API 28 and up and otherwise reads the
 * kernel's cmdline file for the pid. randomIn picks an int from a closed range using the given
 * Kotlin Random.
 */
package com.raltevo.simple;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

/**
 * Process and number helpers.
 */
public final class MathUtils {
    /** The name of the process with this pid, or null when it cannot be read. */
    public static String getProcessName(int pid) {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and up the pid argument is ignored, because Application.getProcessName
            // always names the calling process.
            return Application.getProcessName();
        }
        // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes, and the first
        // argument is the process name.
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            // Only one read of at most 256 bytes is made, so a longer name comes back cut short.
            byte[] buffer = new byte[256];
            // read returns -1 for an empty file, so the loop below does not run, end stays 0, and
            // the method returns null.
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            // Example: the bytes "app:push" followed by a NUL give end 8 and the name app:push,
            // while a leading NUL gives null.
            return end == 0 ? null : new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Report SDK start-up: hands the reporter its context. The device-id lookup that would answer
     * the callback is not available (report SDK stand-in), so the callback is not called.
     */
    public static void initialize(Context context, OaidCallback callback) {
        AnalyticsReporter.instance.context = context;
    }

    /** Report SDK start-up for this process role: nothing runs (report SDK stand-in). */
    public static void initialize(Context context, ProcessRole role) {
    }

    public static int randomIn(IntRange range, Random random) {
        // The range includes both ends, so 1..6 can give 1 or 6; an empty range makes Kotlin throw
        // IllegalArgumentException.
        return RandomKt.nextInt(random, range);
    }
}
