/*
 * Stores the six views of the account-binding screen. A generated subclass hands them to the
 * constructor, which assigns each final field exactly once, and all of them are annotated
 * non-null, so readers do not check them.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_bind_account: the top image, title, body, the bind button (firstView),
 * the cancel button (secondView) and the anchor view.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView secondView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView firstView;

  @NonNull
  public final View anchorView;

  /**
   * The three adjacent AppCompatTextView parameters secondView, titleText and firstView can be
   * swapped without a compile error, so callers must keep this exact order or the buttons bind to
   * the wrong views.
   */
  public ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView topImage, AppCompatTextView bodyText, AppCompatTextView secondView,
      AppCompatTextView titleText, AppCompatTextView firstView, View anchorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = topImage;
    this.bodyText = bodyText;
    this.secondView = secondView;
    this.titleText = titleText;
    this.firstView = firstView;
    this.anchorView = anchorView;
  }
}
