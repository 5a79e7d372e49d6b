/*
 * Shares one mutable countdown length through the static instance and decides on each call, from
 * the user store's VIP flag, whether the exit offer applies.
 */
package com.raltevo.simple;

/**
 * The exit offer: how long its countdown runs (the server's hours, 72 until it answers) and
 * whether it applies.
 */
public final class ExitDialogState {
    public static final ExitDialogState instance = new ExitDialogState();

    /**
     * 72 × 60 × 60 × 1000 = 259,200,000 ms.
     */
    public long timeMillis = 72L * 60 * 60 * 1000;

    /**
     * Overwrites the shared value, which is in milliseconds, for every later reader.
     */
    public static void setDialogLimitMillis(long millis) {
        instance.timeMillis = millis;
    }

    /**
     * The offer is made only to users without VIP.
     */
    public boolean isExitEnabled() {
        return !UserInfoStore.getInstance().isVip();
    }

    public static boolean shouldShow() {
        return instance.isExitEnabled();
    }
}
