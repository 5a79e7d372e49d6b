/*
 * Handles the clickable controls of a simultaneous-translation screen with one listener type,
 * choosing the behaviour by an action code fixed when each instance is created. onClick reads and
 * rewrites the fragment's fields directly: it swaps languages, moves state between 1 and 2 as
 * recognition is started or stopped, and edits the entry list and adapter items. After state
 * changes it calls updateUiForState so the screen reflects them. Actions that need the host
 * activity or context do nothing once the fragment is detached.
 */
package com.raltevo.simple;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.Language;
import com.raltevo.simple.module.multiple.MultipleProductActivity;
import com.raltevo.simple.module.simultaneous.SimulVoiceEntity;
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;
import com.raltevo.simple.module.vip.VipSingleItemActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; values 0 to 8 select a case below, and any other value falls to the
     * destination-language picker.
     */
    public final int action;
    public final SimultaneousTranslationFragment fragment;

    public FragmentClickListener(SimultaneousTranslationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SimultaneousTranslationFragment fragment = this.fragment;
        // Each action value stands for one button of the fragment
        switch (action) {
            // Closes the host activity; a detached fragment has none, so the click is ignored.
            case 0:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                AppSettings2 appSettings2 = AppSettings2.INSTANCE;
                // Non-VIP users are sent to one of two activities, chosen by
                // isMultipleProductEnabled and both given fromSource=simultaneous_translator, and
                // recognition is left untouched.
                if (!appSettings2.isVip()) {
                    Context hostActivity = fragment.getActivity();
                    if (hostActivity != null) {
                        if (appSettings2.isMultipleProductEnabled()) {
                            Intent intent = new Intent(hostActivity, MultipleProductActivity.class);
                            intent.putExtra("fromSource", "simultaneous_translator");
                            hostActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(hostActivity, VipSingleItemActivity.class);
                            intent.putExtra("fromSource", "simultaneous_translator");
                            hostActivity.startActivity(intent);
                        }
                    }
                    return;
                }
                Language source = fragment.srcLanguage;
                // Throws NullPointerException when no source language is set; setLanguages
                // receives the source first and the destination second.
                Intrinsics.checkNotNull(source);
                String[] languages = {source.getLanguage(), fragment.dstLanguage.getLanguage()};
                fragment.getSpeechController().setLanguages(languages);
                // Recognition starts only from state 1; in any other state the new languages are
                // still pushed and the UI refreshed.
                if (fragment.state == 1) {
                    fragment.getSpeechController().startRecognition();
                    fragment.state = 2;
                }
                System.currentTimeMillis();
                fragment.updateUiForState();
                return;
            case 2:
                if (fragment.state == 2) {
                    fragment.getSpeechController().stopRecognition();
                    fragment.state = 1;
                }
                // The current entity is added as an entry whether or not recognition was running.
                fragment.addEntry(fragment.currentEntity.getSrcContent(), fragment.currentEntity.getDstContent());
                fragment.updateUiForState();
                AppSettings2.INSTANCE.isMultipleProductEnabled();
                return;
            case 3:
                Language previousSource = fragment.srcLanguage;
                // Swaps source and destination, e.g. en→ja becomes ja→en; a null source skips the
                // swap, while a null destination passes this check and then fails checkNotNull.
                if (previousSource != null) {
                    fragment.srcLanguage = fragment.dstLanguage;
                    fragment.dstLanguage = previousSource;
                    Intrinsics.checkNotNull(fragment.srcLanguage);
                    // The boolean picks the label: true goes with the source language, false with
                    // the destination.
                    fragment.updateLanguageLabel(true, fragment.srcLanguage);
                    fragment.updateLanguageLabel(false, fragment.dstLanguage);
                    return;
                }
                return;
            case 4:
                // Clears the saved entries and deselects every adapter item without removing it,
                // then returns to state 1.
                fragment.entries.clear();
                Iterator<SimulVoiceEntity> iterator = fragment.getAdapter().items.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelect(false);
                }
                fragment.state = 1;
                fragment.updateUiForState();
                return;
            case 5:
                Context context = fragment.getContext();
                if (context != null) {
                    String transcript = fragment.getTranscript();
                    // Shares only when the fragment is attached and the transcript is non-empty.
                    if (transcript.length() > 0) {
                        AppContext.shareText(context, transcript);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                List<SimulVoiceEntity> list = fragment.getAdapter().items;
                // Walks from the end so a removal never shifts an index still to be visited; e.g.
                // [A*, B, C*] removes C at 2, keeps B, then removes A at 0, leaving [B].
                for (int index = list.size() - 1; index > -1; index--) {
                    if (list.get(index).isSelect()) {
                        list.remove(index);
                        fragment.getAdapter().notifyItemRemoved(index);
                        // Each removal also marks every remaining position as changed.
                        fragment.getAdapter().notifyItemRangeChanged(0, list.size());
                    }
                }
                // Entries are cleared even when nothing was selected.
                fragment.entries.clear();
                return;
            case 7:
                Context context2 = fragment.getContext();
                if (context2 != null) {
                    String transcript2 = fragment.getTranscript();
                    // Copies and shows the success toast only for a non-empty transcript.
                    if (transcript2.length() > 0) {
                        ClipboardUtils.copyText(context2, transcript2);
                        GsonToastUtils.showLongToastRes(R.string.ts_copy_success);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // A null source or any exception from showLanguagePicker is swallowed, so the
                // click then does nothing.
                try {
                    Language pickerSource = fragment.srcLanguage;
                    Intrinsics.checkNotNull(pickerSource);
                    fragment.showLanguagePicker(true, pickerSource.getLanguage());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                // Any action value outside 0 to 8, including negatives, opens the destination
                // picker; dstLanguage must be non-null here.
                fragment.showLanguagePicker(false, fragment.dstLanguage.getLanguage());
                return;
        }
    }
}
