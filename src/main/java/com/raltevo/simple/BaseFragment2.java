/*
 * Inflates the fragment's layout in onCreateView and returns its root. Once the view exists it
 * calls three empty hooks in order, so subclasses fill only the ones they need.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the screens' fragments: inflates getLayoutId() through its data binding and runs the
 * set-up hooks once the view exists.
 */
public abstract class BaseFragment2<B extends ViewDataBinding> extends Fragment {
    public B binding;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Owned by the view's lifecycle, not the fragment's, so bound LiveData stops when the view
        // is destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order is initView, initViews, setupViews, each with the same view and saved state.
        initView(view, savedInstanceState);
        initViews(view, savedInstanceState);
        setupViews(view, savedInstanceState);
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    public void setupViews(View view, Bundle savedInstanceState) {
    }
}
