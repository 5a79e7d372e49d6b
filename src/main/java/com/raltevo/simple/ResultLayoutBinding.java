package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of the simultaneous screen's selection bar (layout_sim_edit_bottom). The
 * buttons keep the names the fragment reads: speakButton copies, shareButton deletes and
 * expandButton shares the selected lines; each label sits under its button.
 */
public abstract class ResultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView speakButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView expandButton;

  @NonNull
  public final AppCompatTextView copyLabel;

  @NonNull
  public final AppCompatTextView deleteLabel;

  @NonNull
  public final AppCompatTextView shareLabel;

  public ResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView speakButton, AppCompatImageView shareButton,
      AppCompatImageView expandButton,
      AppCompatTextView copyLabel, AppCompatTextView deleteLabel, AppCompatTextView shareLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speakButton = speakButton;
    this.shareButton = shareButton;
    this.expandButton = expandButton;
    this.copyLabel = copyLabel;
    this.deleteLabel = deleteLabel;
    this.shareLabel = shareLabel;
  }
}
