/*
 * Handles the popup menu actions for one voice translation item. onCopy puts the bean's
 * destination content on the clipboard and shows a success toast, while onDelete launches
 * DeleteVoiceItemJob with the same position, fragment and bean.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;

import com.phototranslate.photo.R;
import com.raltevo.simple.database.bean.VoiceTransBean;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

public final class VoiceItemActionHandler implements PopupMenuHost.PopupMenuListener {
    public final VoiceTransBean voiceTransBean;
    public final int position;
    public final VoiceTranslationFragment voiceTranslationFragment;

    public VoiceItemActionHandler(VoiceTransBean voiceTransBean, VoiceTranslationFragment voiceTranslationFragment, int i) {
        this.voiceTransBean = voiceTransBean;
        this.voiceTranslationFragment = voiceTranslationFragment;
        this.position = i;
    }

    @Override
    public void onCopy() {
        Context context = AppContext.context;
        ClipboardUtils.copyText(context, this.voiceTransBean.getDstContent());
        GsonToastUtils.showLongToastRes(R.string.ts_copy_success);
    }

    @Override
    public void onDelete() {
        // Launching on the fragment's lifecycle scope ties the job to that lifecycle, so the job
        // is cancelled when the fragment is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.voiceTranslationFragment), null, 0, new DeleteVoiceItemJob(this.position, this.voiceTranslationFragment, this.voiceTransBean, null), 3, null);
    }
}
