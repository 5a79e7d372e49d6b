/*
 * Opens the feedback web page from the about screen as a Kotlin one-argument click function.
 * invoke ignores the view, builds a bundle holding the page address and a localized title, passes
 * it to WebClientActivity.launch and returns Unit.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.module.setting.AboutUsActivity;
import com.raltevo.simple.module.setting.WebClientActivity;

/**
 * Click callback that opens the feedback page registered at start-up ("feedback" in
 * {@link ApiPaths}) in WebClientActivity.
 */
public final class FeedbackClickListener extends Lambda implements Function1 {
    public final AboutUsActivity activity;

    public FeedbackClickListener(AboutUsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        Bundle bundle = new Bundle();
        // The address is looked up at click time, so an entry registered after this listener was
        // created is still used.
        bundle.putString("url", ApiPaths.paths.get("feedback"));
        bundle.putString("title", activity.getString(R.string.ts_feedback));
        WebClientActivity.launch(activity, bundle);
        return Unit.INSTANCE;
    }
}
