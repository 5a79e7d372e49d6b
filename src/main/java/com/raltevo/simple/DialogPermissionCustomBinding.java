/*
 * Binds dialog_permission_custom_layout by its root alone. mapBindings fills a one-slot array, and
 * the constructor clears the root LinearLayout's tag, registers the binding on the root and marks
 * a rebind as pending; executeBindings later just resets the flag.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_permission_custom_layout: no code reads a view of it, so only the root is
 * bound. It has no variables.
 */
public class DialogPermissionCustomBinding extends ViewDataBinding {
    /**
     * All bits are set at first; invalidateAll in the constructor leaves the flag at 1 until
     * executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public DialogPermissionCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, null));
    }

    private DialogPermissionCustomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from it; the root
        // must be a LinearLayout for the cast above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so this only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind.
        return false;
    }
}
