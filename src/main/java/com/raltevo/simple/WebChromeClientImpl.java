package com.raltevo.simple;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * Hands the page's load progress to the web page's progress bar.
 */
public final class WebChromeClientImpl extends WebChromeClient {
    public final WebClientActivity activity;

    public WebChromeClientImpl(WebClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.resourceHolder != null) {
            activity.resourceHolder.onProgress(newProgress);
        }
    }
}
