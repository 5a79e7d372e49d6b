/*
 * Stores the about-us screen's views for the activity and its coroutine to read after inflation. A
 * generated subclass passes the ten views from the layout into the constructor, which keeps each
 * one in a final field. The two optional text fields get no parameter and are fixed inside the
 * constructor.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_about_us. The fields carry the names AboutUsActivity and
 * AboutUsPageDataCoroutine read: rootLayout is the toolbar that takes the status-bar margin, and
 * vipLabel / vipContainer are the account-deletion entry and its divider, shown only while a user
 * is stored. The layout has no subscription or feedback entry, so those two fields stay null and
 * their readers skip them.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView placeHolder;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView vipLabel;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final AppCompatTextView experiencePlanText;

  @NonNull
  public final AppCompatTextView userAgreementText;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final View vipContainer;

  @Nullable
  public final AppCompatTextView subscriptionText;

  @Nullable
  public final AppCompatTextView feedbackText;

  /**
   * Views must arrive in exactly this parameter order, because many neighbours share a type.
   * Swapping privacyText and userAgreementText, for example, would compile but wire each link to
   * the other view.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView appIcon, AppCompatImageView placeHolder,
      ConstraintLayout rootLayout, AppCompatTextView vipLabel, AppCompatTextView privacyText,
      AppCompatTextView experiencePlanText, AppCompatTextView userAgreementText,
      AppCompatTextView versionText, View vipContainer) {
    // _localFieldCount goes straight to ViewDataBinding, and Java requires this call before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.appIcon = appIcon;
    this.placeHolder = placeHolder;
    this.rootLayout = rootLayout;
    this.vipLabel = vipLabel;
    this.privacyText = privacyText;
    this.experiencePlanText = experiencePlanText;
    this.userAgreementText = userAgreementText;
    this.versionText = versionText;
    this.vipContainer = vipContainer;
    // A final field must be assigned once in every constructor, so these are set to null
    // explicitly; callers reading them have to test for null, as the @Nullable on each marks.
    this.subscriptionText = null;
    this.feedbackText = null;
  }
}
