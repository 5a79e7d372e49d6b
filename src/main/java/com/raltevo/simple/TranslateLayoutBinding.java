/*
 * Data-binding base for a screen with header, content and footer layouts, a back button and a swap
 * button, an avatar with nickname and VIP state text, two linear layouts and a BubbleSeekBar.
 * Subclasses pass in the views.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.raltevo.simple.widget.BubbleSeekBar;

public abstract class TranslateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView swapButton;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final BubbleSeekBar speedSeekBar;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView nicknameText;

  @NonNull
  public final AppCompatTextView vipStateText;

  @NonNull
  public final AppCompatTextView statusText;

  public TranslateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, AppCompatImageView swapButton,
      ShapeableImageView avatarImage, AppCompatImageView iconImage, LinearLayout sourceLayout,
      LinearLayout targetLayout, AppCompatImageView arrowImage,
      BubbleSeekBar speedSeekBar, ConstraintLayout footerLayout, AppCompatTextView titleText,
      AppCompatTextView nicknameText, AppCompatTextView vipStateText, AppCompatTextView statusText,
      AppCompatTextView tipText, View lineView) {
    // The binding component, root view and local field count go straight to ViewDataBinding; the
    // twelve views below are then kept as public final fields that callers read directly.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.swapButton = swapButton;
    this.avatarImage = avatarImage;
    this.sourceLayout = sourceLayout;
    this.targetLayout = targetLayout;
    this.speedSeekBar = speedSeekBar;
    this.footerLayout = footerLayout;
    this.nicknameText = nicknameText;
    this.vipStateText = vipStateText;
    this.statusText = statusText;
  }
}
