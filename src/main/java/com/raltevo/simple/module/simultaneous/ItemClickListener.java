/*
 * Bound to one row's holder and entity. Outside state 3 a tap does nothing. In state 3 it flips
 * the entity's select flag, adds the entity to or removes it from the fragment's entries, and
 * mirrors the flag on the row's stateIcon.
 */
package com.raltevo.simple.module.simultaneous;

import android.view.View;

/**
 * A tap on a transcript row: in select mode it selects or unselects the row.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final SimultaneousTranslationFragment fragment;
    private final SimultaneousTranslationFragment.TranscriptViewHolder holder;
    private final SimulVoiceEntity entity;

    public ItemClickListener(SimultaneousTranslationFragment fragment,
                             SimultaneousTranslationFragment.TranscriptViewHolder holder, SimulVoiceEntity entity) {
        this.fragment = fragment;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (fragment.state != 3) {
            return;
        }
        // The flag is toggled before branching, so entries always follows the new value.
        entity.setSelect(!entity.isSelect());
        if (entity.isSelect()) {
            fragment.entries.add(entity);
        } else {
            fragment.entries.remove(entity);
        }
        holder.stateIcon.setSelected(entity.isSelect());
    }
}
