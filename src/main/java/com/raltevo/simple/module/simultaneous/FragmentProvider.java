package com.raltevo.simple.module.simultaneous;

import androidx.fragment.app.Fragment;

import com.raltevo.simple.Function0;
import com.raltevo.simple.LambdaBase;

/**
 * Supplies the fragment itself as the owner, so the view model lives in this fragment's store.
 */
public final class FragmentProvider extends LambdaBase implements Function0 {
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
