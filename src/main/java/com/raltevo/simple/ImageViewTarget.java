/*
 * Base for targets that show a loaded resource in an ImageView, with subclasses supplying
 * setDrawable for the actual display. Every state change goes through setResource, which displays
 * the resource and, if it is Animatable, keeps and starts it. For start, failure and clear, the
 * resource is cleared first and the placeholder drawable is then set directly on the view. onStart
 * and onStop resume and pause the kept animatable with the host's lifecycle.
 */
package com.raltevo.simple;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    @Nullable
    public Animatable animatable;

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        // Clearing first means the subclass's null display cannot overwrite the placeholder set
        // next.
        setResource(null);
        ((ImageView) super.view).setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(@NonNull Z z, @Nullable Transition<? super Z> transition) {
        setResource(z);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
        setResource(null);
        ((ImageView) super.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        // Drops pending size callbacks and stops any running animation before clearing and showing
        // the placeholder.
        super.sizeDeterminer.clearCallbacks();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        ((ImageView) super.view).setImageDrawable(drawable);
    }

    public abstract void setDrawable(@Nullable Z z);

    public final void setResource(@Nullable Z z) {
        setDrawable(z);
        // Any non-animatable resource, null included, clears the reference so onStart cannot
        // restart an earlier animation.
        if (z instanceof Animatable) {
            Animatable animatable = (Animatable) z;
            this.animatable = animatable;
            animatable.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }
}
