/*
 * Countdown listener that updates the countdown text of a VIP item screen through the activity's
 * binding. Ticks show whole seconds left, a warning sets the text to "3", and finishing hides the
 * text, shows the close icon and sets backConfirmEnabled. Each step leaves views alone when the
 * binding or the view is null.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.simple.module.vip.VipSingleItemActivity;

public final class VipCountdownCallback extends CountDownTimer.CountDownListener {
    public final VipSingleItemActivity activity;

    public VipCountdownCallback(VipSingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        VipSingleItemBinding binding = (VipSingleItemBinding) this.activity.binding;
        TextView textView = binding != null ? binding.countdownText : null;
        if (textView != null) {
            // Integer division truncates, so 2999 ms left shows "2" and 999 ms shows "0".
            textView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }

    @Override
    public final void onWarning(long millisUntilFinished) {
        VipSingleItemBinding binding = (VipSingleItemBinding) this.activity.binding;
        TextView textView = binding != null ? binding.countdownText : null;
        if (textView != null) {
            // The warning ignores the remaining time and always shows "3".
            textView.setText("3");
        }
    }

    @Override
    public final void onFinish() {
        // Set before any view checks, so it changes even when the binding is gone.
        this.activity.backConfirmEnabled = true;

        TextView countdownText = null;
        ImageView closeIcon = null;

        VipSingleItemBinding binding = (VipSingleItemBinding) this.activity.binding;
        if (binding != null) {
            countdownText = binding.countdownText;
            closeIcon = binding.closeIcon;
        }

        if (countdownText != null) {
            countdownText.setVisibility(View.GONE);
        }
        if (closeIcon != null) {
            closeIcon.setVisibility(View.VISIBLE);
        }

    }
}
