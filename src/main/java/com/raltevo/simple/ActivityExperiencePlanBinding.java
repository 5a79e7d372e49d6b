/*
 * Stores the five views of the experience-plan screen as final fields that a generated subclass
 * fills through the constructor. The activity reads the toggle image and the texts from these
 * fields after inflation.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_experience_plan: the root that takes the status-bar margin, the back
 * button, the title and description, and the toggle image whose selected state is the setting.
 */
public abstract class ActivityExperiencePlanBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView toggleImage;

  /**
   * Both image views and both text views share a type, so a caller that swaps backButton with
   * toggleImage or titleText with descriptionText compiles but wires the wrong view.
   */
  public ActivityExperiencePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatTextView descriptionText,
      ConstraintLayout rootLayout, AppCompatTextView titleText, AppCompatImageView toggleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.toggleImage = toggleImage;
  }
}
