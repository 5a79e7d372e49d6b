/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy reflectively once at class load;
 * any failure leaves the field null, so callers must check it before invoking.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCompat {

    public static final Method SET_REMOVE_ON_CANCEL_POLICY;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor
                    .class
                    .getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable th) {
            method = null;
        }
        SET_REMOVE_ON_CANCEL_POLICY = method;
    }

}
