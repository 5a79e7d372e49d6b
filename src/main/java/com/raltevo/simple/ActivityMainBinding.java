/*
 * Stores the main screen's views: the container that hosts each tab's fragment and three views for
 * each of the five tabs. Fields and constructor parameters run alphabetically by name, not in tab
 * order. ActivityMainBindingImpl maps its index-ordered views into this order.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base binding of activity_main: the fragment container above the tab bar and the five tabs, each
 * with a container, an icon and a label. Tab three's container is an image rather than a row.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * Holds whichever fragment the selected tab shows.
   */
  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  /**
   * Tab fields run alphabetically, so tab five comes first in the class and in the constructor.
   */
  @NonNull
  public final LinearLayout tabFiveContainer;

  @NonNull
  public final AppCompatImageView tabFiveIcon;

  @NonNull
  public final AppCompatTextView tabFiveLabel;

  @NonNull
  public final LinearLayout tabFourContainer;

  @NonNull
  public final AppCompatImageView tabFourIcon;

  @NonNull
  public final AppCompatTextView tabFourLabel;

  @NonNull
  public final LinearLayout tabOneContainer;

  @NonNull
  public final AppCompatImageView tabOneIcon;

  @NonNull
  public final AppCompatTextView tabOneLabel;

  /**
   * Declared as an image view, so code that treats every tab container as a LinearLayout must
   * special-case tab three.
   */
  @NonNull
  public final AppCompatImageView tabThreeContainer;

  @NonNull
  public final AppCompatImageView tabThreeIcon;

  @NonNull
  public final AppCompatTextView tabThreeLabel;

  @NonNull
  public final LinearLayout tabTwoContainer;

  @NonNull
  public final AppCompatImageView tabTwoIcon;

  @NonNull
  public final AppCompatTextView tabTwoLabel;

  /**
   * The order is mainFragmentContainer, then Five, Four, One, Three and Two, each as container,
   * icon and label. For example, the fifth argument is tabFourContainer.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mainFragmentContainer, LinearLayout tabFiveContainer,
      AppCompatImageView tabFiveIcon, AppCompatTextView tabFiveLabel,
      LinearLayout tabFourContainer, AppCompatImageView tabFourIcon,
      AppCompatTextView tabFourLabel, LinearLayout tabOneContainer, AppCompatImageView tabOneIcon,
      AppCompatTextView tabOneLabel, AppCompatImageView tabThreeContainer,
      AppCompatImageView tabThreeIcon, AppCompatTextView tabThreeLabel,
      LinearLayout tabTwoContainer, AppCompatImageView tabTwoIcon, AppCompatTextView tabTwoLabel) {
    // The local field count passed by the subclass is 0, as nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainFragmentContainer = mainFragmentContainer;
    this.tabFiveContainer = tabFiveContainer;
    this.tabFiveIcon = tabFiveIcon;
    this.tabFiveLabel = tabFiveLabel;
    this.tabFourContainer = tabFourContainer;
    this.tabFourIcon = tabFourIcon;
    this.tabFourLabel = tabFourLabel;
    this.tabOneContainer = tabOneContainer;
    this.tabOneIcon = tabOneIcon;
    this.tabOneLabel = tabOneLabel;
    this.tabThreeContainer = tabThreeContainer;
    this.tabThreeIcon = tabThreeIcon;
    this.tabThreeLabel = tabThreeLabel;
    this.tabTwoContainer = tabTwoContainer;
    this.tabTwoIcon = tabTwoIcon;
    this.tabTwoLabel = tabTwoLabel;
  }
}
