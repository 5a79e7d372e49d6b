/*
 * Full-screen in-app browser that loads the URL passed in the launch intent, with a title bar, a
 * back button and a progress bar. The WebView is created lazily with the activity as its context.
 * It is added to webContainer only when a url extra exists; otherwise the activity finishes at
 * once. ResourceHolder wraps the progress bar and keeps two integer lists that onDestroy clears.
 * onDestroy empties, detaches and destroys the WebView before the superclass teardown.
 */
package com.raltevo.simple.module.setting;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ClickListener;
import com.raltevo.simple.ResourceHolder;
import com.raltevo.simple.StatusBarHelper;
import com.raltevo.simple.TopInsetListener;
import com.raltevo.simple.WebChromeClientImpl;
import com.raltevo.simple.WebClientBinding;
import com.raltevo.simple.WebClientViewClient;

import java.util.List;

public final class WebClientActivity extends BaseActivity<WebClientBinding> {

    /**
     * The WebView is created on the first getWebView call. Because onDestroy calls getWebView, a
     * WebView is built there too if onInit never created one.
     */
    public final Lazy webViewLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new WebView(WebClientActivity.this);
        }
    });
    public ResourceHolder resourceHolder;

    /**
     * Read once from the intent's url extra. It is null when the extra is missing, which makes
     * onInit finish the activity.
     */
    public final Lazy urlLazy = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getIntent().getStringExtra("url");
        }
    });

    public final WebView getWebView() {
        return (WebView) webViewLazy.getValue();
    }

    public WebClientActivity() {
        super(com.phototranslate.photo.R.layout.activity_web_client);
    }

    @Override
    public void onDestroy() {
        if (getWebView() != null) {
            // Blank content and cleared history replace the page first. The view is then detached
            // from the container and from any other parent before destroy(), because a WebView is
            // expected to be out of the view hierarchy when destroyed.
            getWebView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            getWebView().clearHistory();
            WebClientBinding webClientBinding = this.binding;
            if (webClientBinding != null) {
                FrameLayout webContainer = webClientBinding.webContainer;
                if (webContainer != null) {
                    webContainer.removeAllViews();
                }
            }

            ViewParent viewParent = getWebView().getParent();
            if (!(viewParent instanceof ViewGroup)) {
                viewParent = null;
            }
            ViewGroup viewGroup = (ViewGroup) viewParent;
            if (viewGroup != null) {
                viewGroup.removeView(getWebView());
            }

            getWebView().destroy();

        }

        // The holder's lists are emptied and dropped, then the holder itself, so the activity
        // keeps no reference to them afterwards.
        ResourceHolder holder = resourceHolder;
        if (holder != null) {
            List<Integer> progressValues = holder.progressValues;
            if (progressValues != null) {
                progressValues.clear();
                holder.progressValues = null;
            }
            List<Integer> targetValues = holder.targetValues;
            if (targetValues != null) {
                targetValues.clear();
                holder.targetValues = null;
            }
            resourceHolder = null;
        }

        super.onDestroy();

    }


    @Override
    public void onInit(Bundle savedInstanceState) {
        new StatusBarHelper(this);
        WebClientBinding webClientBinding = this.binding;
        if (webClientBinding != null) {
            ConstraintLayout constraintLayout = webClientBinding.rootLayout;
            if (constraintLayout != null) {
                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, new TopInsetListener(constraintLayout, 4));
            }
        }
        WebClientBinding webClientBinding2 = this.binding;
        Unit unit = null;
        if (!(webClientBinding2 == null)) {
            ProgressBar progressBar = webClientBinding2.progressBar;
            if (progressBar != null) {
                // The progress bar starts hidden but keeps its space, since INVISIBLE is used
                // rather than GONE.
                progressBar.setVisibility(WebView.INVISIBLE);
            }
        }
        WebClientBinding webClientBinding3 = this.binding;
        // ResourceHolder receives the progress bar, or null when the binding is missing.
        ProgressBar holderProgress = (ProgressBar) (webClientBinding3 == null ? null : webClientBinding3.progressBar);
        resourceHolder = new ResourceHolder(holderProgress);

        WebClientBinding webClientBinding4 = this.binding;
        if (!(webClientBinding4 == null)) {
            TextView textView = webClientBinding4.titleText;
            if (textView != null) {
                textView.setText(getIntent().getStringExtra("title"));
            }

        }
        WebClientBinding webClientBinding1 = this.binding;
        if (!(webClientBinding1 == null)) {
            ImageView imageView = webClientBinding1.backButton;
            if (imageView != null) {
                imageView.setOnClickListener(new ClickListener(this));
            }

        }
        if (((String) urlLazy.getValue()) != null) {
            // -1 is MATCH_PARENT in both directions, so the WebView fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            getWebView().setLayoutParams(layoutParams);
            WebClientBinding webClientBinding5 = this.binding;
            if (!(webClientBinding5 == null)) {
                FrameLayout frameLayout = webClientBinding5.webContainer;
                if (frameLayout != null) {
                    frameLayout.addView(getWebView());
                }
            }

            WebSettings webSettings = getWebView().getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Text zoom is fixed at 100 percent and pinch zoom is supported, while on-screen zoom
            // buttons stay hidden. Cache mode -1 selects the default cache behaviour.
            webSettings.setTextZoom(100);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(-1);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSavePassword(false);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            WebView webView1 = getWebView();
            String str = (String) urlLazy.getValue();
            webView1.loadUrl(str);

            getWebView().setWebViewClient(new WebClientViewClient(this));
            getWebView().setWebChromeClient(new WebChromeClientImpl(this));
            unit = Unit.INSTANCE;
        }
        // With no url extra, unit stays null and the activity closes without loading anything.
        if (unit == null) {
            finish();
        }
    }

    /**
     * Copies all extras from the bundle into the intent, and onInit reads the url and title keys
     * from them.
     */
    public static final void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
