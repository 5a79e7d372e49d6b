/*
 * Abstract data-binding base that keeps the splash icon view as a field and passes the other
 * constructor arguments to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract  class ImageBinding extends ViewDataBinding {
  public final AppCompatImageView splashIcon;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView splashIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashIcon = splashIcon;
  }

}
