/*
 * Handles a long click on a voice translation history row. It passes the row's root layout, its
 * VoiceTransBean and the holder's adapter position to the holder's item listener, and reports the
 * long click as handled.
 */
package com.raltevo.simple;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import com.raltevo.simple.database.bean.VoiceTransBean;

public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final VoiceTransAdapter.BaseViewHolder viewHolder;

    public final VoiceTransBean data;

    public HistoryLongClickListener(VoiceTransAdapter.BaseViewHolder baseViewHolder, VoiceTransBean voiceTransBean) {
        this.viewHolder = baseViewHolder;
        this.data = voiceTransBean;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        VoiceTransAdapter.BaseViewHolder baseViewHolder = this.viewHolder;
        VoiceTransBean voiceTransBean = this.data;
        // Throws at once if either captured value is null, before any listener is looked up.
        Intrinsics.checkNotNullParameter(baseViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(voiceTransBean, "$data");
        VoiceTransAdapter.VoiceItemListener voiceItemListener = baseViewHolder.listener;
        // If no listener is set, nothing is forwarded, but the method still returns true, so the
        // long press counts as consumed and no ordinary click follows from it.
        if (voiceItemListener != null) {
            LinearLayout linearLayout = baseViewHolder.rootLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
            voiceItemListener.onItemClick(linearLayout, voiceTransBean, baseViewHolder.getAdapterPosition());
        }
        return true;
    }
}
