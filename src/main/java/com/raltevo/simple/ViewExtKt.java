package com.raltevo.simple;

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
                                                       aq<? super View, qs0> block) {
        // Replaces any click listener already set on the view.
        $this$setDebouncedClickListener.setOnClickListener(new DebouncedClickHandler(debounceTime, block));
    }

    // mask 第 1 位为 1 时使用默认的 500ms
    public static void setDebouncedClickListener$default(View view, long debounceTime, aq block, int mask) {
        setDebouncedClickListener(view, (mask & 1) != 0 ? 500L : debounceTime, block);
    }

    // mask 第 1 位为 1 时使用默认的 1000ms
    public static void setThrottledClickListener$default(View view, long interval, aq block, int mask) {
        long actualInterval = (mask & 1) != 0 ? 1000L : interval;
        view.setOnClickListener(new ThrottledClickHandler(actualInterval, block));
    }
}
