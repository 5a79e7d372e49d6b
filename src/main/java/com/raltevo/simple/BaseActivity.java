/*
 * Inflates the layout from the id given to the constructor and makes the screen its lifecycle
 * owner. It then calls five empty hooks in a fixed order, all after the binding exists, so
 * subclasses can use the binding in any of them.
 */
package com.raltevo.simple;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every screen: inflates the layout given to the constructor through its data binding,
 * then runs the set-up hooks. Subclasses override the hook they use; the others do nothing.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Read once, in onCreate, to inflate the screen.
     */
    public final int layoutId;
    public B binding;

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, layoutId);
        // With an owner set, LiveData used in layout expressions updates the views only while this
        // screen is active.
        binding.setLifecycleOwner(this);
        // The order is setupView, initView, initViews, onInit, setupClickListeners; each gets the
        // same saved state, which is null on a fresh start.
        setupView(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        onInit(savedInstanceState);
        setupClickListeners(savedInstanceState);
    }

    public void setupView(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void setupClickListeners(Bundle savedInstanceState) {
    }
}
