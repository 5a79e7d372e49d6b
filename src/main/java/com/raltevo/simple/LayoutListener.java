/*
 * A global-layout listener on the voice fragment's view tree. It runs after every layout pass but
 * acts only when the input panel's height differs from the last one seen, and then scrolls the
 * history list to its last item.
 */
package com.raltevo.simple;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.simple.module.voice.VoiceTranslationFragment;

/**
 * When the voice screen's bottom panel changes height (the listening card shows or hides), the
 * newest bubble is scrolled back into view.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final VoiceTranslationFragment fragment;
    /**
     * -1 is never a real height, so the first layout with a binding always counts as a change.
     */
    private int lastHeight = -1;

    public LayoutListener(VoiceTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        TextTranslationBinding binding = fragment.binding;
        VoiceTransAdapter adapter = fragment.getTtsAdapter();
        // Passes where either one is null are skipped without updating lastHeight, so the first
        // pass after both exist still scrolls.
        if (binding == null || adapter == null) {
            return;
        }
        int height = binding.inputPanel.getHeight();
        if (height != lastHeight) {
            lastHeight = height;
            RecyclerView list = binding.historyList;
            // An empty list has no last position, so scrollToPosition is not called with -1.
            if (adapter.getItemCount() > 0) {
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }
}
