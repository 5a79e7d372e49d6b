/*
 * Runs a countdown on the main looper by reposting one Runnable until the end time passes.
 * setListener starts it: it fixes endAt from the elapsed-realtime clock, reports the start and
 * posts the first round at once. Each round then reports a tick or the one warning and reposts
 * itself, until a round finds no time left and reports the finish. cancel stops the rounds and
 * clears running, so the next setListener starts a fresh countdown.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Countdown on the main thread: setting the listener starts it, then the listener hears the start,
 * a tick every interval, one warning when 3 s or less remain, and the finish.
 */
public final class CountDownTimer {
    private static final long WARNING_MILLIS = 3000L;

    public final long millisInFuture;
    public final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownListener listener;
    /**
     * The deadline on the elapsed-realtime clock; each round measures what is left against it, so
     * a late round does not push the finish later.
     */
    private long endAt;
    private boolean running;
    private boolean warned;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                listener.onFinish();
                return;
            }
            // Only the first round with 3000 ms or less left reports onWarning, in place of
            // onTick. With 10000 ms and a 1000 ms interval, that is the round at about 3000 ms
            // left, and the rounds after it tick again.
            if (!warned && left <= WARNING_MILLIS) {
                warned = true;
                listener.onWarning(left);
            } else {
                listener.onTick(left);
            }
            // The delay never passes the time left: with 400 ms left and a 1000 ms interval the
            // next round waits 400 ms, so the finishing round lands on the deadline.
            handler.postDelayed(this, Math.min(interval, left));
        }
    };

    public CountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    /**
     * Hands the countdown to the listener; the first call starts it, later calls only swap the
     * listener.
     */
    public void setListener(CountDownListener listener) {
        this.listener = listener;
        // A call while running only swaps the listener, and rounds already posted report to the
        // new one.
        if (!running) {
            running = true;
            warned = false;
            // With millisInFuture of zero or less, the first round finds nothing left and reports
            // onFinish right after onStart.
            endAt = SystemClock.elapsedRealtime() + millisInFuture;
            listener.onStart(millisInFuture);
            handler.post(tick);
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Receives the countdown's events; each does nothing unless overridden.
     */
    public abstract static class CountDownListener {
        public void onStart(long startTimes) {
        }

        public void onTick(long millisUntilFinished) {
        }

        public void onWarning(long millisUntilFinished) {
        }

        public void onFinish() {
        }
    }
}
