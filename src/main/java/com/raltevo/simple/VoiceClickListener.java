/*
 * Handles clicks on the voice translation screen, one listener per action code chosen at
 * construction. Code 0 closes the activity. Code 1 asks to confirm clearing the records when there
 * are any. Code 2 swaps the two languages. Codes 3 and 4 open the source or target language
 * picker. Any other code toggles speech recognition. It reads and writes the fragment's shared
 * fields directly: leftLanguage, rightLanguage, rootView for the view whose recording is active,
 * state and currentSrc.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

import java.util.Collection;
import java.util.Objects;

public final class VoiceClickListener
  implements View.OnClickListener
{
  /**
   * Chooses the switch branch in onClick; values above 4 all fall to the recording toggle.
   */
  public final int action;

  public final VoiceTranslationFragment fragment;

  public VoiceClickListener(VoiceTranslationFragment voiceTranslationFragment, int i)
  {
    this.action = i;
    this.fragment = voiceTranslationFragment;
  }

  public final void onClick(View view)
  {
    int i = this.action;
    VoiceTranslationFragment voiceTranslationFragment = this.fragment;

    switch(i)
    {
      case 0:
        int closeFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        // Swallows any exception from finishing, so this click never throws.
        try
        {
          Activity activity = voiceTranslationFragment.getActivity();
          if (activity != null)
          {
            activity.finish();
          }
        }
        catch (Exception unused)
        {
        }
        break;
      case 1:
        int clearFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        VoiceTransAdapter voiceRecordAdapter = voiceTranslationFragment.getTtsAdapter();
        Collection items = voiceRecordAdapter != null ? voiceRecordAdapter.items : null;
        // A missing adapter counts as empty, so the confirm dialog appears only when there is
        // something to clear.
        boolean isEmpty = items == null || items.isEmpty();
        if (!isEmpty)
        {
          Context context = voiceTranslationFragment.getContext();
          if (context != null)
          {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // The dialog's response is handled by VoiceConfirmListener, which gets the fragment.
            dialog.listener = new VoiceConfirmListener(voiceTranslationFragment);
            dialog.show();
          }
        }
        break;
      case 2:
        int swapFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        Language language = voiceTranslationFragment.leftLanguage;
        // Swaps only when a left language exists. The new left comes from rightLanguage and must
        // be non-null, or checkNotNull throws.
        if (language != null)
        {
          Language newSource = voiceTranslationFragment.rightLanguage;
          voiceTranslationFragment.leftLanguage = newSource;
          voiceTranslationFragment.rightLanguage = language;
          Intrinsics.checkNotNull(newSource);
          // true refreshes the left, source side and false the right side, each with its new
          // language after the swap.
          voiceTranslationFragment.updateLanguage(true, newSource);
          voiceTranslationFragment.updateLanguage(false, voiceTranslationFragment.rightLanguage);
        }
        break;
      case 3:
        int sourcePickerFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        // A null left language makes checkNotNull throw inside the try, so the picker just stays
        // closed.
        try
        {
          Language sourceLang = voiceTranslationFragment.leftLanguage;
          Intrinsics.checkNotNull(sourceLang);
          voiceTranslationFragment.showLanguagePicker(true, sourceLang.getLanguage());
        }
        catch (Exception unused)
        {
        }
        break;
      case 4:
        int targetPickerFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        voiceTranslationFragment.showLanguagePicker(false, voiceTranslationFragment.rightLanguage.getLanguage());
        break;
      default:
        int recordFlag = VoiceTranslationFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(voiceTranslationFragment, "this$0");
        // 源语音识别
        boolean isSource = view != null && view.getId() == R.id.constrain_src_voice_recording;
        // A null rootView means nothing is recording, so recognition starts for the clicked side
        // and that view is remembered.
        if (voiceTranslationFragment.rootView == null)
        {
          voiceTranslationFragment.startListening(isSource);
          voiceTranslationFragment.rootView = view;
        }
        else if (Intrinsics.areEqual(voiceTranslationFragment.rootView, view))
        {
          // Clicking the recording view again while listening translates the recognized text, then
          // recognition stops either way.
          if (voiceTranslationFragment.state == voiceTranslationFragment.STATE_LISTENING)
          {
            String tag = voiceTranslationFragment.TAG;
            Intrinsics.checkNotNullParameter(tag, "tag");
            String text = voiceTranslationFragment.currentSrc;
            if (text == null || text.length() == 0)
            {
              // Nothing was recognized, so a toast appears and no translation starts.
              GsonToastUtils.showLongToastRes(R.string.ts_no_listen_empty);
            }
            else
            {
              Language srcLanguage = voiceTranslationFragment.leftLanguage;
              if (srcLanguage != null)
              {
                VoiceTranslationVM viewModel = voiceTranslationFragment.getViewModel();
                String textToTranslate = voiceTranslationFragment.currentSrc;
                Intrinsics.checkNotNull(textToTranslate);
                Language rightLanguage = voiceTranslationFragment.rightLanguage;

                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(rightLanguage, "rightLang");
                // The direction follows the clicked button. With left zh and right en, the source
                // button translates zh to en and the other button en to zh.
                String fromLang = isSource ? srcLanguage.getLanguage() : rightLanguage.getLanguage();
                String toLang = isSource ? rightLanguage.getLanguage() : srcLanguage.getLanguage();

                // Runs VoiceTranslateTask in the view model's scope, so the translation is tied to
                // the view model's lifetime, not the click.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new VoiceTranslateTask(fromLang, toLang, textToTranslate, isSource, viewModel, null), 3, null);
              }
            }
          }
          // 停止
          voiceTranslationFragment.stopListening(isSource);
        }
        else
        {
          // A different view was clicked while one was recording: stop the other side first, then
          // start this side and make it rootView.
          voiceTranslationFragment.stopListening(!isSource);
          voiceTranslationFragment.startListening(isSource);
          voiceTranslationFragment.rootView = view;
        }
        break;
    }
  }
}
