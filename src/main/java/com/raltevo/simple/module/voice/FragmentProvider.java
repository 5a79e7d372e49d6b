/*
 * Wraps one Fragment in a no-argument Kotlin function whose invoke returns that same fragment, for
 * code that wants the fragment supplied on demand.
 */
package com.raltevo.simple.module.voice;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public Object invoke() {
        return this.$this_viewModels;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
