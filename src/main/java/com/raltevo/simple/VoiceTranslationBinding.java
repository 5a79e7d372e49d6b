/*
 * A subclass supplies the root and the container. The constructor forwards the first three
 * arguments to ViewDataBinding and keeps the container in a final field.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Data-binding base of the voice translation activity layout: its only bound view is the container
 * that hosts the voice translation fragment.
 */
public abstract class VoiceTranslationBinding extends ViewDataBinding {

  @NonNull
  public final FragmentContainerView voiceFragmentContainer;

  public VoiceTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView voiceFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.voiceFragmentContainer = voiceFragmentContainer;
  }
}
