/*
 * Works on SimultaneousTranslationFragment.state directly: only state 1 is accepted, it is set to
 * 3, and updateUiForState redraws.
 */
package com.raltevo.simple;

import android.view.View;

import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment;

/**
 * A long press on a transcript row while idle starts select mode.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    private final SimultaneousTranslationFragment fragment;

    public ItemLongClickListener(SimultaneousTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        if (fragment.state != 1) {
            // Returning false leaves the long press unconsumed, so a normal click can still
            // follow.
            return false;
        }
        fragment.state = 3;
        fragment.updateUiForState();
        return true;
    }
}
