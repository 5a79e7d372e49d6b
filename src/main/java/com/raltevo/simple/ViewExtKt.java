package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

/**
 * Click listener helpers that limit how often a block runs.
 */
public final class ViewExtKt {
    
    /**
     * 防抖点击监听扩展函数
     * @param debounceTime 防抖时间，单位毫秒，默认500ms
     * @param block 点击回调
     */
    public static final void setDebouncedClickListener(View $this$setDebouncedClickListener,
                                                       long debounceTime,
                                                       Function1<? super View, Unit> block) {
        // Replaces any click listener already set on the view.
        $this$setDebouncedClickListener.setOnClickListener(new DebouncingClickListener(debounceTime, block));
    }

    // mask 第 1 位为 1 时使用默认的 500ms
    public static void setDebouncedClickListener$default(View view, long debounceTime, Function1 block, int mask) {
        setDebouncedClickListener(view, (mask & 1) != 0 ? 500L : debounceTime, block);
    }

    // mask 第 1 位为 1 时使用默认的 1000ms
    public static void setThrottledClickListener$default(View view, long interval, Function1 block, int mask) {
        long actualInterval = (mask & 1) != 0 ? 1000L : interval;
        view.setOnClickListener(new DebouncingClickListener(true, actualInterval, block));
    }

    // mask 第 1 位为 1 时使用默认的 500ms
    public static void setDebouncedClickListener(View view, long debounceTime, Function1 block, int mask) {
        setDebouncedClickListener$default(view, debounceTime, block, mask);
    }

    /**
     * Per-view throttled click: a second click on the same view within the interval is ignored.
     * With bit 1 of mask set the interval is the default 500 ms.
     */
    public static void setClickListener(View view, long interval, Function1 block, int mask) {
        view.setOnClickListener(new DebouncingClickListener((mask & 1) != 0 ? 500L : interval, block));
    }

    public static void setClickListener$default(View view, long interval, Function1 block, int mask) {
        setClickListener(view, interval, block, mask);
    }
}
