/*
 * Stores the views of the account-logout screen as final fields set once by the constructor. The
 * screen code reads the toggle to decide whether the logout button is enabled.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_logout_layout: the status-bar spacer (rootView), the close button,
 * the title and notice, the agree toggle and the logout button it enables.
 */
public abstract class ActivityLogoutLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView toggleText;

  /**
   * Five of the six parameters are AppCompatTextView or View-compatible, so the order must be kept
   * exactly; swapping logoutButton and toggleText compiles but binds the wrong view.
   */
  public ActivityLogoutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatTextView logoutButton,
      AppCompatTextView noticeText, View rootView, AppCompatTextView titleText,
      AppCompatTextView toggleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.logoutButton = logoutButton;
    this.noticeText = noticeText;
    this.rootView = rootView;
    this.titleText = titleText;
    this.toggleText = toggleText;
  }
}
