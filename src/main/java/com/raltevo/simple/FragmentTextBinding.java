/*
 * Declares the typed view references of the text translation home page for data binding, including
 * two nested bindings for the VIP banner areas. The class is abstract, so it is built by a
 * subclass that locates each view and passes it to the constructor. The constructor stores each
 * view in a final field and does nothing else. The class has no binding logic of its own:
 * rebinding, dirty tracking and the nested bindings' refresh are left to the subclass and
 * ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Base binding of the text translation home page: the language bar, the input card with its
 * clipboard card, the result card and the VIP banner with its two included areas.
 */
public abstract class FragmentTextBinding extends ViewDataBinding {

    /**
     * The included area shown once the VIP offer has run out.
     */
    @NonNull
    public final LayoutHomeVipCountTimeEndBinding vipCountTimeEndBinding;

    /**
     * The clipboard card inside the input card; tapping it translates the clipboard text.
     */
    @NonNull
    public final CardView useResultCard;

    /**
     * The home input box. Tapping it opens the input sheet.
     */
    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final ConstraintLayout editArea;

    /**
     * The source language name shown under the input after a translation.
     */
    @NonNull
    public final AppCompatTextView statusTextView;

    /**
     * Closes the input: shows the last result again or resets the page.
     */
    @NonNull
    public final AppCompatImageView clearInputButton;

    /**
     * Speaks the input text.
     */
    @NonNull
    public final LottieAnimationView inputTtsView;

    /**
     * Loading animation of the input speech.
     */
    @NonNull
    public final LottieAnimationView statusIcon;

    /**
     * Clears the input, or restores the cleared text.
     */
    @NonNull
    public final AppCompatTextView purgeContentText;

    /**
     * Swaps the source and target languages.
     */
    @NonNull
    public final AppCompatImageView retryLayout;

    @NonNull
    public final AppCompatImageView crownIcon;

    @NonNull
    public final ConstraintLayout resultContainer;

    @NonNull
    public final View resultDivider;

    @NonNull
    public final AppCompatImageView copyButton;

    /**
     * Opens the result in full screen.
     */
    @NonNull
    public final AppCompatImageView toolbarAction;

    /**
     * Speaks the result text.
     */
    @NonNull
    public final LottieAnimationView resultTtsView;

    /**
     * Loading animation of the result speech.
     */
    @NonNull
    public final LottieAnimationView dLoadingView;

    /**
     * Clears the input and the result.
     */
    @NonNull
    public final AppCompatTextView speakLayout;

    /**
     * The translated text.
     */
    @NonNull
    public final AppCompatTextView resultText;

    /**
     * The target language name above the translated text.
     */
    @NonNull
    public final AppCompatTextView resultTextView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The language bar at the top.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatTextView clickToTranslateText;

    /**
     * The clipboard text shown in the clipboard card.
     */
    @NonNull
    public final AppCompatTextView clipboardText;

    /**
     * The source language name in the language bar.
     */
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The source language area; opens the source language dialog.
     */
    @NonNull
    public final ConstraintLayout historyButton;

    /**
     * The target language name in the language bar.
     */
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The target language area; opens the target language dialog.
     */
    @NonNull
    public final ConstraintLayout favoriteButton;

    @NonNull
    public final AppCompatTextView translateButton;

    /**
     * The VIP banner; it holds the two included areas.
     */
    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final AppCompatImageView pullDownArrowLeft;

    @NonNull
    public final AppCompatImageView pullDownArrowRight;

    /**
     * The included area with the VIP offer count-down.
     */
    @NonNull
    public final LayoutHomeVipTimingBinding vipTimingBinding;

    public FragmentTextBinding(Object component, View root, int localFieldCount,
                               LayoutHomeVipCountTimeEndBinding vipCountTimeEndBinding, CardView useResultCard,
                               AppCompatEditText inputEditText, ConstraintLayout editArea,
                               AppCompatTextView statusTextView, AppCompatImageView clearInputButton,
                               LottieAnimationView inputTtsView, LottieAnimationView statusIcon,
                               AppCompatTextView purgeContentText, AppCompatImageView retryLayout,
                               AppCompatImageView crownIcon, ConstraintLayout resultContainer, View resultDivider,
                               AppCompatImageView copyButton, AppCompatImageView toolbarAction,
                               LottieAnimationView resultTtsView, LottieAnimationView dLoadingView,
                               AppCompatTextView speakLayout, AppCompatTextView resultText,
                               AppCompatTextView resultTextView, ConstraintLayout rootLayout,
                               ConstraintLayout contentContainer, AppCompatTextView clickToTranslateText,
                               AppCompatTextView clipboardText, AppCompatTextView subtitleView,
                               ConstraintLayout historyButton, AppCompatTextView titleView,
                               ConstraintLayout favoriteButton, AppCompatTextView translateButton,
                               ConstraintLayout productLayout, AppCompatImageView pullDownArrowLeft,
                               AppCompatImageView pullDownArrowRight, LayoutHomeVipTimingBinding vipTimingBinding) {
        // localFieldCount sizes ViewDataBinding's table of observed local fields, so it must cover
        // every local field id the subclass registers.
        super(component, root, localFieldCount);
        // The two nested bindings are stored first and last, matching their places in the
        // parameter list.
        this.vipCountTimeEndBinding = vipCountTimeEndBinding;
        this.useResultCard = useResultCard;
        this.inputEditText = inputEditText;
        this.editArea = editArea;
        this.statusTextView = statusTextView;
        this.clearInputButton = clearInputButton;
        this.inputTtsView = inputTtsView;
        this.statusIcon = statusIcon;
        this.purgeContentText = purgeContentText;
        this.retryLayout = retryLayout;
        this.crownIcon = crownIcon;
        this.resultContainer = resultContainer;
        this.resultDivider = resultDivider;
        this.copyButton = copyButton;
        this.toolbarAction = toolbarAction;
        this.resultTtsView = resultTtsView;
        this.dLoadingView = dLoadingView;
        this.speakLayout = speakLayout;
        this.resultText = resultText;
        this.resultTextView = resultTextView;
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.clickToTranslateText = clickToTranslateText;
        this.clipboardText = clipboardText;
        this.subtitleView = subtitleView;
        this.historyButton = historyButton;
        this.titleView = titleView;
        this.favoriteButton = favoriteButton;
        this.translateButton = translateButton;
        this.productLayout = productLayout;
        this.pullDownArrowLeft = pullDownArrowLeft;
        this.pullDownArrowRight = pullDownArrowRight;
        // Once this returns every field is set, and because the fields are final, pointing one at
        // a different view means building a new binding.
        this.vipTimingBinding = vipTimingBinding;
    }
}
