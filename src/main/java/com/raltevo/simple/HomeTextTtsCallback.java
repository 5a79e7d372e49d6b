/*
 * Reacts to text-to-speech loading for the home text translation fragment. onStart stops the play
 * animation and shows loading. onSuccess clears loading and plays the file at path, but only while
 * the fragment is resumed and has a context. onCancel shows an error toast, clears loading and
 * resets the result animation.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.module.text.HomeTextTranslationFragment;

/**
 * TTS 回调处理
 */
public final class HomeTextTtsCallback extends TtsLoader.TtsCallback {
  public final HomeTextTranslationFragment fragment;

  public HomeTextTtsCallback(HomeTextTranslationFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    HomeTextTranslationFragment.setPlayAnimation(fragment, false);
    fragment.setDLoading(true);
  }

  @Override
  public void onSuccess(String text, String path) {
    fragment.setDLoading(false);
    // When the fragment is not resumed the audio is not played, though loading has already been
    // cleared above.
    if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
      Context context = fragment.getContext();
      if (context != null) {
        PlayerManager.Holder.INSTANCE.play(context, path,
                new TtsPlaybackCallback(fragment, path, context));
      }
    }
  }

  @Override
  public void onCancel() {
    GsonToastUtils.showLongToastRes(R.string.ts_tts_play_error);
    fragment.setDLoading(false);
    FragmentTextBinding binding = fragment.binding;
    if (binding != null) {
      LottieAnimationView lottieImage = binding.resultTtsView;
      if (lottieImage != null) {
        lottieImage.cancelAnimation();
        lottieImage.setAlpha(1f);
        lottieImage.setProgress(1f);
      }
    }
  }
}
