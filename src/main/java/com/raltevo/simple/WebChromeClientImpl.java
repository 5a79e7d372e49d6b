/*
 * Moves the activity's progress bar from WebChromeClient progress callbacks. It records every
 * reported value in progressValues and each value that moved the bar in targetValues.
 */
package com.raltevo.simple;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * Moves the web page's progress bar as the page loads (never back) and hides it when done.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebClientActivity activity;

    public WebChromeClientImpl(WebClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ResourceHolder holder = activity.resourceHolder;
        // If any piece is missing, the callback does nothing, including calls that arrive before
        // the holder is set up.
        if (holder == null || holder.progressView == null || holder.progressValues == null || holder.targetValues == null) {
            return;
        }
        holder.progressValues.add(newProgress);
        // Only a larger value moves the bar: 30 then 20 leaves it at 30, and only 30 goes into
        // targetValues.
        if (newProgress > holder.progressView.getProgress()) {
            holder.progressView.setProgress(newProgress);
            holder.targetValues.add(newProgress);
        }
        // The bar hides at 100 even when that value did not move it.
        if (newProgress >= 100) {
            holder.progressView.setVisibility(View.INVISIBLE);
        }
    }
}
