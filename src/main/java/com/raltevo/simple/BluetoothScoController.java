/*
 * Keeps the audio manager, a ten-second retry timer and a receiver for SCO state broadcasts. While
 * SCO is requested and not yet on, each tick asks for it again. When the broadcast reports the
 * link connected, the receiver turns SCO on, stops the timer and tells the listener. A disconnect
 * only tells the listener.
 */
package com.raltevo.simple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.CountDownTimer;

/**
 * Routes recording through a Bluetooth headset (SCO). The manager registers the receiver and
 * starts the timer; the timer keeps asking for SCO until the headset answers.
 */
public final class BluetoothScoController {
    public final Context context;
    public final AudioManager audioManager;
    public final BluetoothStateListener listener;
    public boolean started;
    public boolean scoRequested;
    public boolean scoTimerStarted;

    /**
     * Ten one-second ticks, so SCO is requested again at most about ten times before the timer
     * gives up.
     */
    public final CountDownTimer scoTimer = new CountDownTimer(10000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Asks only while a request is pending and SCO is still off; once it is on, the
            // remaining ticks do nothing.
            if (scoRequested && !audioManager.isBluetoothScoOn()) {
                audioManager.startBluetoothSco();
            }
        }

        @Override
        public void onFinish() {
            // Clears the flag so that cancelScoTimer later has nothing to cancel.
            scoTimerStarted = false;
        }
    };

    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver may get other actions; anything but the SCO state update is ignored.
            if (!AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                return;
            }
            // A broadcast without the extra yields -1, which matches neither branch, so nothing
            // happens.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                // Turns SCO on and stops the retries before the listener hears of the connection.
                audioManager.setBluetoothScoOn(true);
                cancelScoTimer();
                listener.onBluetoothAudioConnected();
            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                listener.onBluetoothAudioDisconnected();
            }
        }
    };

    public BluetoothScoController(Context context, BluetoothStateListener listener) {
        this.context = context;
        this.listener = listener;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Cancels only when the flag says the timer runs, and clears the flag, so a second call does
     * nothing.
     */
    public void cancelScoTimer() {
        if (scoTimerStarted) {
            scoTimer.cancel();
            scoTimerStarted = false;
        }
    }
}
