package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView copyButton;

  @NonNull
  public final AppCompatImageView speakButton;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final AppCompatTextView sourceText;

  @NonNull
  public final AppCompatTextView targetText;

  @NonNull
  public final AppCompatTextView phoneticText;

  public ResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView copyButton, AppCompatImageView speakButton,
      AppCompatImageView favoriteButton, AppCompatImageView shareButton,
      AppCompatImageView closeButton, AppCompatImageView expandButton,
      AppCompatTextView sourceText, AppCompatTextView targetText, AppCompatTextView phoneticText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.speakButton = speakButton;
    this.favoriteButton = favoriteButton;
    this.shareButton = shareButton;
    this.closeButton = closeButton;
    this.expandButton = expandButton;
    this.sourceText = sourceText;
    this.targetText = targetText;
    this.phoneticText = phoneticText;
  }
}
