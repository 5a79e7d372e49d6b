/*
 * Stores one bubble's data and holder at bind time. On click it hands them to the holder's
 * listener through onItemLongClick, the same entry point auto-play uses.
 */
package com.raltevo.simple;

import android.view.View;

import com.raltevo.simple.database.bean.VoiceTransBean;

/**
 * A tap on a bubble's play button: the bubble's listener plays it.
 */
public final class VoicePlayClickListener implements View.OnClickListener {
    private final VoiceTransBean data;
    private final VoiceTransAdapter.BaseViewHolder holder;

    public VoicePlayClickListener(VoiceTransBean data, VoiceTransAdapter.BaseViewHolder holder) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            // The position is read at click time, so it reflects later inserts; during a layout
            // change it can be RecyclerView.NO_POSITION (-1).
            holder.listener.onItemLongClick(holder.getAdapterPosition(), data);
        }
    }
}
