/*
 * Web view callbacks for WebClientActivity. When a page starts loading, the activity's progress
 * view is shown at full opacity. Every navigation request is loaded into the same WebView rather
 * than being passed on.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltevo.simple.module.setting.WebClientActivity;

public final class WebClientViewClient extends WebViewClient {
    public final WebClientActivity activity;

    public WebClientViewClient(WebClientActivity webClientActivity) {
        this.activity = webClientActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        // Only checks the arguments; nothing here hides the progress view when a page finishes.
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(webView, url);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        WebClientActivity webClientActivity = this.activity;
        ResourceHolder resourceHolder = webClientActivity.resourceHolder;
        if (resourceHolder != null) {
            Intrinsics.checkNotNull(resourceHolder);
            resourceHolder.progressView.setVisibility(View.VISIBLE);
            // Setting alpha to 1 makes the progress view fully opaque, whatever alpha it had
            // before.
            resourceHolder.progressView.setAlpha(1.0f);
        }
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        if (webView != null) {
            // The request's Uri is turned into a string; with a null request, String.valueOf gives
            // the text "null", and that is what gets loaded.
            webView.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
        // Returning true tells WebView the URL was handled, so it skips its own handling; loadUrl
        // above does the loading.
        return true;
    }
}
