/*
 * Holds a final field for each view of the single-item VIP layout, so screen code reads views as
 * fields instead of looking them up by id. A subclass passes every view into the constructor,
 * which stores each one once. Nothing here changes a view or reacts to clicks.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of activity_vip_single_item. Views the VIP code reads carry its names (titleView,
 * buttonView, payWayZeroIcon, countdownText, closeIcon, ...); the others are named after their ids.
 */
public abstract class VipSingleItemBinding extends ViewDataBinding {

  /**
   * Typed as CardView, so callers can change its corner radius and elevation as well as set click
   * handlers.
   */
  @NonNull
  public final CardView cardVipBtSubscribe;

  /**
   * The five bubbles are ShapeableImageView, so their shape appearance can be changed from code;
   * they are numbered 1 to 5 with no gaps.
   */
  @NonNull
  public final ShapeableImageView ivBubble1;

  @NonNull
  public final ShapeableImageView ivBubble2;

  @NonNull
  public final ShapeableImageView ivBubble3;

  @NonNull
  public final ShapeableImageView ivBubble4;

  @NonNull
  public final ShapeableImageView ivBubble5;

  /**
   * Only circles 2 and 4 exist as fields.
   */
  @NonNull
  public final ShapeableImageView ivCircle2;

  @NonNull
  public final ShapeableImageView ivCircle4;

  @NonNull
  public final AppCompatImageView ivVipSingleBg;

  @NonNull
  public final AppCompatImageView ivVipSingleCommentAvatar;

  /**
   * The five comment stars are separate fields numbered 1 to 5, not an array, so code that loops
   * over them has to list each one.
   */
  @NonNull
  public final AppCompatImageView ivVipSingleCommentStar1;

  @NonNull
  public final AppCompatImageView ivVipSingleCommentStar2;

  @NonNull
  public final AppCompatImageView ivVipSingleCommentStar3;

  @NonNull
  public final AppCompatImageView ivVipSingleCommentStar4;

  @NonNull
  public final AppCompatImageView ivVipSingleCommentStar5;

  @NonNull
  public final AppCompatImageView ivWeChatLogo;

  /**
   * Both pay hints are text views despite their iv prefix, so they take setText.
   */
  @NonNull
  public final AppCompatTextView ivWeChatPayHint;

  @NonNull
  public final AppCompatTextView ivZhiFuBaoPayHint;

  @NonNull
  public final AppCompatTextView tvVipSingleCommentContent;

  @NonNull
  public final AppCompatTextView tvVipSingleCommentNickname;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * viewBgCenter and viewVipSingleCommentBg are typed only as View, so anything beyond View
   * methods needs a cast.
   */
  @NonNull
  public final View viewBgCenter;

  @NonNull
  public final View viewVipSingleCommentBg;

  @NonNull
  public final AppCompatTextView buttonView;

  @NonNull
  public final AppCompatTextView buttonRightHintView;

  @NonNull
  public final CardView vipBtSubscribeRightHintArea;

  @NonNull
  public final AppCompatImageView vipIvBottomLight;

  @NonNull
  public final ConstraintLayout payWaysLayout;

  @NonNull
  public final AppCompatTextView vipSingleBottomTvArticle;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * The two pay-way icons are indexed zero and one rather than named after a payment type.
   */
  @NonNull
  public final AppCompatImageView payWayZeroIcon;

  @NonNull
  public final AppCompatImageView payWayOneIcon;

  /**
   * vipSingleRoot is its own field, in addition to the root view passed to super.
   */
  @NonNull
  public final ConstraintLayout vipSingleRoot;

  /**
   * countdownText and offerTimerText are separate views; setting one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatTextView countdownText;

  /** The offer countdown, hours to hundredths. */
  @NonNull
  public final AppCompatTextView offerTimerText;

  /**
   * Views come in the same order as the fields, after the three ViewDataBinding arguments.
   * Neighbouring parameters often share a type, so views passed in the wrong order land in the
   * wrong fields without a compile error.
   */
  public VipSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardVipBtSubscribe, ShapeableImageView ivBubble1, ShapeableImageView ivBubble2,
      ShapeableImageView ivBubble3, ShapeableImageView ivBubble4, ShapeableImageView ivBubble5,
      ShapeableImageView ivCircle2, ShapeableImageView ivCircle4,
      AppCompatImageView ivVipSingleBg, AppCompatImageView ivVipSingleCommentAvatar,
      AppCompatImageView ivVipSingleCommentStar1, AppCompatImageView ivVipSingleCommentStar2,
      AppCompatImageView ivVipSingleCommentStar3, AppCompatImageView ivVipSingleCommentStar4,
      AppCompatImageView ivVipSingleCommentStar5, AppCompatImageView ivWeChatLogo,
      AppCompatTextView ivWeChatPayHint, AppCompatTextView ivZhiFuBaoPayHint,
      AppCompatTextView tvVipSingleCommentContent, AppCompatTextView tvVipSingleCommentNickname,
      AppCompatTextView contentView, AppCompatTextView titleView, View viewBgCenter,
      View viewVipSingleCommentBg, AppCompatTextView buttonView,
      AppCompatTextView buttonRightHintView, CardView vipBtSubscribeRightHintArea,
      AppCompatImageView vipIvBottomLight, ConstraintLayout payWaysLayout,
      AppCompatTextView vipSingleBottomTvArticle, AppCompatImageView closeIcon,
      AppCompatImageView payWayZeroIcon, AppCompatImageView payWayOneIcon,
      ConstraintLayout vipSingleRoot, AppCompatTextView countdownText,
      AppCompatTextView offerTimerText) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is set exactly once here and cannot be reassigned afterwards.
    this.cardVipBtSubscribe = cardVipBtSubscribe;
    this.ivBubble1 = ivBubble1;
    this.ivBubble2 = ivBubble2;
    this.ivBubble3 = ivBubble3;
    this.ivBubble4 = ivBubble4;
    this.ivBubble5 = ivBubble5;
    this.ivCircle2 = ivCircle2;
    this.ivCircle4 = ivCircle4;
    this.ivVipSingleBg = ivVipSingleBg;
    this.ivVipSingleCommentAvatar = ivVipSingleCommentAvatar;
    this.ivVipSingleCommentStar1 = ivVipSingleCommentStar1;
    this.ivVipSingleCommentStar2 = ivVipSingleCommentStar2;
    this.ivVipSingleCommentStar3 = ivVipSingleCommentStar3;
    this.ivVipSingleCommentStar4 = ivVipSingleCommentStar4;
    this.ivVipSingleCommentStar5 = ivVipSingleCommentStar5;
    this.ivWeChatLogo = ivWeChatLogo;
    this.ivWeChatPayHint = ivWeChatPayHint;
    this.ivZhiFuBaoPayHint = ivZhiFuBaoPayHint;
    this.tvVipSingleCommentContent = tvVipSingleCommentContent;
    this.tvVipSingleCommentNickname = tvVipSingleCommentNickname;
    this.contentView = contentView;
    this.titleView = titleView;
    this.viewBgCenter = viewBgCenter;
    this.viewVipSingleCommentBg = viewVipSingleCommentBg;
    this.buttonView = buttonView;
    this.buttonRightHintView = buttonRightHintView;
    this.vipBtSubscribeRightHintArea = vipBtSubscribeRightHintArea;
    this.vipIvBottomLight = vipIvBottomLight;
    this.payWaysLayout = payWaysLayout;
    this.vipSingleBottomTvArticle = vipSingleBottomTvArticle;
    this.closeIcon = closeIcon;
    this.payWayZeroIcon = payWayZeroIcon;
    this.payWayOneIcon = payWayOneIcon;
    this.vipSingleRoot = vipSingleRoot;
    this.countdownText = countdownText;
    this.offerTimerText = offerTimerText;
  }
}
