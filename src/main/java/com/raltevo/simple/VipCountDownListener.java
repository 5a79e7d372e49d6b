/*
 * Drives the countdown display on the VIP single-item screen from timer callbacks. On start and on
 * each tick, the remaining time is formatted by TimeFormatter.getCountDownTime and passed to
 * showCountDown. Start marks the countdown unfinished in AppSettings2. Finish marks it finished
 * and shows AppSettings2.finishedCountDown.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import com.raltevo.simple.module.vip.VipSingleItemActivity;

import java.util.List;

public final class VipCountDownListener extends CountDownTimer.CountDownListener {
    public final VipSingleItemActivity activity;

    public VipCountDownListener(VipSingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(long startTimes) {
        // Cleared at start, so a finished state saved from an earlier run is reset before any
        // tick.
        AppSettings2.INSTANCE.setCountDownFinished(false);
        VipSingleItemActivity vipSingleItemActivity = this.activity;
        List<String> countDownTime = TimeFormatter.getCountDownTime(startTimes);
        Intrinsics.checkNotNullExpressionValue(countDownTime, "getCountDownTime(startTimes)");
        VipSingleItemActivity.showCountDown(vipSingleItemActivity, countDownTime);
    }

    @Override
    public void onTick(long times) {
        VipSingleItemActivity vipSingleItemActivity = this.activity;
        List<String> countDownTime = TimeFormatter.getCountDownTime(times);
        Intrinsics.checkNotNullExpressionValue(countDownTime, "getCountDownTime(times)");
        VipSingleItemActivity.showCountDown(vipSingleItemActivity, countDownTime);
    }

    @Override
    public void onFinish() {
        // Marked finished before the final display is shown.
        AppSettings2.INSTANCE.setCountDownFinished(true);
        VipSingleItemActivity.showCountDown(this.activity, AppSettings2.finishedCountDown);
    }
}
