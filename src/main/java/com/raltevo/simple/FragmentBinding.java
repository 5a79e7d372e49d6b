/*
 * Holds the typed view references of the simultaneous translation screen for data binding. The
 * class is abstract, so it is built only through a subclass that locates the views and passes them
 * to the constructor. The constructor stores each view in its final field and does nothing else;
 * rebinding and dirty tracking are left to the subclass and ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.simple.widget.WaveLineView;

/**
 * Data-binding base of the simultaneous translation screen; every field is final, non-null and set
 * once in the constructor. resultLayout is the included selection bar.
 */
public abstract class FragmentBinding extends ViewDataBinding {

  /** Whole-screen container of the transcript, padded clear of the bars. */
  @NonNull
  public final FrameLayout contentContainer;

  /** Holds the selection bar; shown in selection mode. */
  @NonNull
  public final FrameLayout selectionBar;

  /** The language pair and the swap button, shown while idle. */
  @NonNull
  public final Group idleGroup;

  /** The live sentence, the wave and the stop button, shown while recording. */
  @NonNull
  public final Group recordingGroup;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView stopButton;

  @NonNull
  public final AppCompatImageView switchButton;

  /**
   * A nested binding rather than a view: its root sits in this screen's tree, and its own views
   * are reached through it.
   */
  @NonNull
  public final ResultLayoutBinding resultLayout;

  /** The start button. */
  @NonNull
  public final LinearLayout recordContainer;

  @NonNull
  public final RecyclerView transcriptList;

  @NonNull
  public final WaveLineView waveView;

  /** Cancels the selection mode. */
  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView dstTextView;

  @NonNull
  public final AppCompatTextView emptyHint;

  /** The source language on the start button. */
  @NonNull
  public final AppCompatTextView sourceSubLabel;

  @NonNull
  public final AppCompatTextView sourceLabel;

  @NonNull
  public final AppCompatTextView srcTextView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView targetLabel;

  /** Status bar spacer. */
  @NonNull
  public final View insetsView;

  public FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout selectionBar, Group idleGroup,
      Group recordingGroup, AppCompatImageView backButton, AppCompatImageView stopButton,
      AppCompatImageView switchButton, ResultLayoutBinding resultLayout,
      LinearLayout recordContainer, RecyclerView transcriptList, WaveLineView waveView,
      AppCompatTextView hintView, AppCompatTextView dstTextView, AppCompatTextView emptyHint,
      AppCompatTextView sourceSubLabel, AppCompatTextView sourceLabel,
      AppCompatTextView srcTextView, AppCompatTextView statusText, AppCompatTextView targetLabel,
      View insetsView) {
    // _localFieldCount sizes ViewDataBinding's table of observed local fields, so it must cover
    // every local field id a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.selectionBar = selectionBar;
    this.idleGroup = idleGroup;
    this.recordingGroup = recordingGroup;
    this.backButton = backButton;
    this.stopButton = stopButton;
    this.switchButton = switchButton;
    this.resultLayout = resultLayout;
    this.recordContainer = recordContainer;
    this.transcriptList = transcriptList;
    this.waveView = waveView;
    this.hintView = hintView;
    this.dstTextView = dstTextView;
    this.emptyHint = emptyHint;
    this.sourceSubLabel = sourceSubLabel;
    this.sourceLabel = sourceLabel;
    this.srcTextView = srcTextView;
    this.statusText = statusText;
    this.targetLabel = targetLabel;
    // Every field is final and set above, so all of them can be read as soon as the constructor
    // returns, and none can be replaced later.
    this.insetsView = insetsView;
  }
}
