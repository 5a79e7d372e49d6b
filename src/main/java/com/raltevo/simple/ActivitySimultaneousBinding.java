/*
 * Stores the one bound view of the simultaneous translation screen: the fragment container, set
 * once by the constructor from a generated subclass.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Data-binding base of the simultaneous translation activity layout: its only bound view is the
 * container that hosts the simultaneous translation fragment.
 */
public abstract class ActivitySimultaneousBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView simultaneousFragmentContainer;

  /**
   * The other arguments go straight to ViewDataBinding.
   */
  public ActivitySimultaneousBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView simultaneousFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simultaneousFragmentContainer = simultaneousFragmentContainer;
  }
}
