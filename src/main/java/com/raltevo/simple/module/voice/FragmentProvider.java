package com.raltevo.simple.module.voice;

import androidx.fragment.app.Fragment;

import com.raltevo.simple.LambdaBase;
import com.raltevo.simple.Function0;

public final class FragmentProvider extends LambdaBase implements Function0 {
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
