/*
 * Holds the views of a translation screen layout as final fields, so callers can reach them
 * without lookups. The constructor passes the binding component, root and local field count up to
 * ViewDataBinding, then stores view arguments into the fields.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.widget.WaveLineView;

/**
 * Data-binding class for the voice translation screen; every field is final, non-null and set once
 * in the constructor.
 */
public abstract class TextTranslationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout inputPanel;

  @NonNull
  public final ConstraintLayout sourcePanel;

  @NonNull
  public final ConstraintLayout resultPanel;

  @NonNull
  public final ConstraintLayout targetPanel;

  /**
   * As a ConstraintLayout Group, a visibility change on this view is applied to every view the
   * group references.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final LottieAnimationView playAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final WaveLineView waveView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final AppCompatTextView targetHintText;

  @NonNull
  public final AppCompatTextView recognizedText;

  @NonNull
  public final AppCompatTextView sourceLanguageText;

  @NonNull
  public final AppCompatTextView sourceHintText;

  @NonNull
  public final AppCompatTextView targetLanguageText;

  @NonNull
  public final View divider;

  @NonNull
  public final View shadowView;

  /**
   * A nested binding object rather than a view, giving access to the views of its own layout.
   */
  @NonNull
  public final TextPairBinding stateView;

  /**
   * Arguments are positional and their order differs from the field order: targetPanel,
   * resultPanel and sourcePanel arrive in that order, so swapping arguments would wire the wrong
   * panels without any compile error.
   */
  public TextTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, Barrier barrier2, AppCompatTextView titleText,
      ConstraintLayout inputPanel, ConstraintLayout targetPanel, ConstraintLayout resultPanel,
      ConstraintLayout sourcePanel, Group emptyGroup, AppCompatImageView micIcon,
      LottieAnimationView playAnimation, LottieAnimationView loadingAnimation, WaveLineView waveView,
      AppCompatImageView commonMicChip, RecyclerView historyList,
      ConstraintLayout horizontalScroller, AppCompatTextView targetHintText,
      AppCompatTextView recognizedText, AppCompatTextView sourceLanguageText,
      AppCompatTextView sourceHintText, AppCompatTextView targetLanguageText, View divider,
      View exchangeCamera, View exchangeChip, View flash, View flashContainer,
      TextPairBinding stateView, AppCompatImageView exchangeLensImage) {
    // ViewDataBinding keeps the root and sizes its tracking of observable local fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.inputPanel = inputPanel;
    this.sourcePanel = sourcePanel;
    this.resultPanel = resultPanel;
    this.targetPanel = targetPanel;
    this.emptyGroup = emptyGroup;
    this.micIcon = micIcon;
    this.playAnimation = playAnimation;
    this.loadingAnimation = loadingAnimation;
    this.waveView = waveView;
    this.historyList = historyList;
    this.targetHintText = targetHintText;
    this.recognizedText = recognizedText;
    this.sourceLanguageText = sourceLanguageText;
    this.sourceHintText = sourceHintText;
    this.targetLanguageText = targetLanguageText;
    // divider holds whatever view is passed as flash, and on the next line shadowView holds the
    // one passed as flashContainer.
    this.divider = flash;
    this.shadowView = flashContainer;
    this.stateView = stateView;
  }
}
