/*
 * Holds product and VIP switches for the purchase and home screens. Most flags are fixed values,
 * two read JVM system properties, and isVip forwards to UserInfoStore. The exit offer's end time
 * persists in VipCountDownStore, while countDownFinished lives only in this object and resets when
 * the process restarts.
 */
package com.raltevo.simple;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Product and VIP flags. No server call fills them, so each holds the value the code falls back
 * on; the multi-product page and the home crown, the remote switches, are the system properties
 * "app.config.multipleProduct" and "app.config.crown" (off unless set). The VIP state is the one
 * UserInfoStore keeps.
 */
public final class AppSettings2 {
    public static final AppSettings2 INSTANCE = new AppSettings2();
    public static final AppSettings2 instance = INSTANCE;

    /**
     * The countdown digits of a finished countdown.
     */
    public static final List<String> finishedCountDown = Collections.unmodifiableList(Arrays.asList("00", "00", "00", "00"));

    /**
     * Set through setCountDownFinished; it is not saved, so a new process starts with it false.
     */
    private boolean countDownFinished;

    public boolean isVip() {
        return UserInfoStore.getInstance().isVip();
    }

    /**
     * Purchase pages first ask the server how long the offer countdown runs.
     */
    public boolean canPurchase() {
        return true;
    }

    /**
     * Purchase prompts open the single-product page unless this is set.
     */
    public boolean isMultipleProductEnabled() {
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case.
        return Boolean.getBoolean("app.config.multipleProduct");
    }

    public boolean isBannerEnabled() {
        return true;
    }

    public boolean isCrownEnabled() {
        return Boolean.getBoolean("app.config.crown");
    }

    /**
     * The home countdown takes its length from the server.
     */
    public boolean isTimingEnabled() {
        return true;
    }

    /**
     * Length of the home countdown when the server is not asked.
     */
    public long getCountDownTime() {
        // Shares ExitDialogState's length with the exit offer, so both countdowns start from the
        // same value.
        return ExitDialogState.instance.timeMillis;
    }

    /**
     * Time left of the exit offer. Its end is stored when first asked for, so the offer runs down
     * across visits; once past it is 0.
     */
    public long exitCountdownTarget() {
        // Example: with no end stored (-1) and timeMillis 600000, it stores now plus 600000 and
        // returns 600000; a call 700000 ms later returns 0.
        long now = System.currentTimeMillis();
        long endTime = VipCountDownStore.INSTANCE.getEndTime();
        if (endTime == -1L) {
            endTime = now + ExitDialogState.instance.timeMillis;
            // getEndTime must read the key "MyEndTime" for the stored end to be found on later
            // calls.
            VipCountDownStore.INSTANCE.putLong("MyEndTime", endTime);
        }
        return Math.max(0L, endTime - now);
    }

    public void setCountDownFinished(boolean finished) {
        countDownFinished = finished;
    }

    /**
     * The countdown price (next fee) holds while the offer countdown runs.
     */
    public boolean isNewPriceEnabled() {
        // True until setCountDownFinished(true) is called.
        return !countDownFinished;
    }
}
