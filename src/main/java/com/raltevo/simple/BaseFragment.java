/*
 * Inflates the sheet's layout in onCreateView and returns its root. It then calls initView from
 * onViewCreated, so the binding is set before any subclass code touches it.
 */
package com.raltevo.simple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets: inflates getLayoutResId() through its data binding and runs initView
 * once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends BottomSheetDialogFragment {
    public B binding;

    public abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // The owner is the sheet itself, so bound LiveData follows the sheet's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, so binding is never null here.
        initView(view, savedInstanceState);
    }

    public void initView(View view, Bundle savedInstanceState) {
    }
}
