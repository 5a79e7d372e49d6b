/*
 * A no-argument Kotlin function object that returns the fragment it was built with, used as the
 * owner producer for ViewModelStoreProvider.
 */
package com.raltevo.simple.module.simultaneous;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
