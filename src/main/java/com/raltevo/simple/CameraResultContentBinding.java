/*
 * Declares the typed views of the result layout that the result screen reaches through its nested
 * binding; CameraTranslatorResultBinding supplies them.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Base binding of the included camera result layout: the original picture, the zoomable result
 * picture over it, the loading animation, and the two buttons below.
 */
public abstract class CameraResultContentBinding extends ViewDataBinding {

    /**
     * The animation shown while the result is being produced.
     */
    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Shows the translated picture; it stays transparent until the OCR result arrives.
     */
    @NonNull
    public final PhotoView photoView;

    /**
     * Shows the original picture while OCR runs.
     */
    @NonNull
    public final AppCompatImageView resultImage;

    /**
     * Opens the recognised and translated text (see ShowOriginalClickAction).
     */
    @NonNull
    public final AppCompatImageView showOriginalButton;

    @NonNull
    public final AppCompatTextView translateButton;

    /**
     * Views come in this parameter order; CameraTranslatorResultBinding takes them from its slots
     * 3, 2, 1, 4 and 5.
     */
    public CameraResultContentBinding(Object component, View root, int localFieldCount, LottieAnimationView loadingView,
                                      PhotoView photoView, AppCompatImageView resultImage,
                                      AppCompatImageView showOriginalButton, AppCompatTextView translateButton) {
        super(component, root, localFieldCount);
        this.loadingView = loadingView;
        this.photoView = photoView;
        this.resultImage = resultImage;
        this.showOriginalButton = showOriginalButton;
        this.translateButton = translateButton;
    }
}
