/*
 * Declares three scheduling calls, each given a context and a download task: one takes a start
 * offset, one takes optional data bytes, and one takes a byte threshold.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AlarmScheduler {

    void scheduleData(@NonNull Context ctx, @NonNull DownloadTask2 task, @Nullable byte[] data);

    void scheduleEnd(@NonNull Context ctx, @NonNull DownloadTask2 task, long thresholdInBytes);

    void scheduleStart(@NonNull Context ctx, @NonNull DownloadTask2 task, long startOffset);
}
