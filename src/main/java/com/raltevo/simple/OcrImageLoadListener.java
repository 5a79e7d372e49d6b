/*
 * Glide request listener bound to one CameraResultActivity. Both outcomes hide the screen's
 * loading indicator, and only a successful load also stores the drawable on the activity.
 */
package com.raltevo.simple;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.raltevo.simple.module.camera.result.CameraResultActivity;

/**
 * Hears the translated picture load into the result screen's photo view: the picture is kept as
 * the screen's result and the loading animation stops, whether or not it loaded.
 */
public final class OcrImageLoadListener implements RequestListener<Drawable> {
    public final CameraResultActivity activity;

    public OcrImageLoadListener(CameraResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.setLoadingVisible(false);
        // Returning false lets Glide go on with its usual failure handling, such as showing an
        // error drawable if the request has one.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.resultDrawable = resource;
        activity.setLoadingVisible(false);
        // False also lets Glide put the drawable into its target view.
        return false;
    }
}
