/*
 * Declares the contract for an object that receives a Glide image load of type R: load start,
 * result, failure and clear events with their drawables, the Request it currently holds, and size
 * callbacks; lifecycle events arrive through LifecycleListener.
 */
package com.raltevo.simple;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends LifecycleListener {

    void onLoadStarted(@Nullable Drawable placeholder);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onLoadCleared(@Nullable Drawable placeholder);

    void setRequest(@Nullable Request request);

    @Nullable
    Request getRequest();

    void addSizeCallback(@NonNull SizeChangeListener cb);

    void removeSizeCallback(@NonNull SizeChangeListener cb);

}
