/*
 * Deletes one voice translation entry as a coroutine body launched from
 * VoiceItemActionHandler.onDelete. invokeSuspend stops playback when the removed position is the
 * one playing, deletes the database row by the bean's id, and removes the item from the fragment's
 * adapter with change notifications. It then shows the fragment's container once the list is
 * empty. create and invoke each build a fresh job carrying the same position, fragment and bean.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import com.raltevo.simple.database.AppDatabase;
import com.raltevo.simple.database.bean.VoiceTransBean;
import com.raltevo.simple.module.voice.VoiceTranslationFragment;

@DebugMetadata(c = "com.raltevo.simple.module.voice.VoiceTranslationFragment$showItemPopupWindow$1$1$onDelClick$1", f = "VoiceTranslationFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteVoiceItemJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceTransBean voiceTransBean;
    public final VoiceTranslationFragment voiceTranslationFragment;
    public final int position;

    public DeleteVoiceItemJob(int i, VoiceTranslationFragment voiceTranslationFragment, VoiceTransBean voiceTransBean, Continuation<? super DeleteVoiceItemJob> continuation) {
        // Arity 2 matches the two-argument Function2 shape used for coroutine lambdas.
        super(2, (Continuation) continuation);
        this.position = i;
        this.voiceTranslationFragment = voiceTranslationFragment;
        this.voiceTransBean = voiceTransBean;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the given continuation; the first argument is
        // ignored.
        return (Continuation<Unit>) (Continuation) new DeleteVoiceItemJob(this.position, this.voiceTranslationFragment, this.voiceTransBean, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke runs the body of a fresh instance at once and returns Unit, not a suspension
        // marker.
        DeleteVoiceItemJob job = new DeleteVoiceItemJob(this.position, this.voiceTranslationFragment, this.voiceTransBean, (Continuation) obj2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DeviceUtils.throwOnFailure(obj);
        // Stop playback if the removed item is the one currently playing
        if (this.position == this.voiceTranslationFragment.currentPlay.getPos()) {
            this.voiceTranslationFragment.stopPlayback();
        }
        AppDatabase.Companion companion = AppDatabase.Companion;
        Context context = AppContext.context;
        // The row is removed by the bean's id, while the adapter below is updated by position, so
        // position must still index this same bean in the adapter list.
        companion.getDatabase(context).voiceTransDao().deleteId(this.voiceTransBean.getId());
        VoiceTransAdapter ttsAdapter = this.voiceTranslationFragment.getTtsAdapter();
        if (ttsAdapter != null) {
            int i = this.position;
            // After the removal at i, later rows shift up and are told to rebind: with 5 items and
            // i = 1, 4 remain and the changed range starts at 1 with count 3.
            ttsAdapter.items.remove(i);
            ttsAdapter.notifyItemRemoved(i);
            ttsAdapter.notifyItemRangeChanged(i, ttsAdapter.items.size() - i);
        }
        VoiceTransAdapter ttsAdapter2 = this.voiceTranslationFragment.getTtsAdapter();
        // A missing adapter or list counts as zero items, so the container is shown in that case
        // too.
        if ((ttsAdapter2 != null && ttsAdapter2.items != null ? ttsAdapter2.items.size() : 0) == 0) {
            VoiceTranslationFragment.showContainer(this.voiceTranslationFragment);
        }
        return Unit.INSTANCE;
    }
}
