/*
 * Turns countdown events into the exit dialog's digits. The start, the ticks and the warning all
 * format the time left, and the finish first records it in AppSettings2, then shows that class's
 * finished digits.
 */
package com.raltevo.simple;

/**
 * Shows the exit dialog's countdown as hours, minutes, seconds and hundredths.
 */
public final class CountdownTickListener extends CountDownTimer.CountDownListener {
    public final VipExitDetainmentDialog dialog;

    public CountdownTickListener(VipExitDetainmentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart(long startTimes) {
        dialog.bindCountdownDigits(TimeFormatter.getCountDownTime(startTimes));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.bindCountdownDigits(TimeFormatter.getCountDownTime(millisUntilFinished));
    }

    @Override
    public void onWarning(long millisUntilFinished) {
        // The warning round looks the same as any other tick.
        onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        AppSettings2.INSTANCE.setCountDownFinished(true);
        dialog.bindCountdownDigits(AppSettings2.finishedCountDown);
    }
}
