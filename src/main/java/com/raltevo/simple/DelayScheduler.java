package com.raltevo.simple;

import kotlin.Unit;
/**
 * 线程调度接口
 */
public interface DelayScheduler {

    /**
     * 等待指定时间
     *
     * @param ms    延迟多少ms
     * @param after 后置动作
     */
    void scheduleAfter(long ms, CancellableContinuation<? super Unit> after);
}
