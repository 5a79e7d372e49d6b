/*
 * Data-binding class for a layout whose root is a ConstraintLayout holding a fragment container
 * view. It has no bindable variables, so its one dirty flag only records whether a rebind is
 * pending. invalidateAll sets the flag to 1 and requests a rebind, and executeBindings clears it.
 * Every read and write of the flag is synchronized on the instance.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.phototranslate.photo.R;

public class CameraFragmentBinding extends CameraBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll call replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Puts the container view in slot 1 of the bindings array; the root view fills slot 0.
        sViewsWithIds.put(R.id.cameraFragmentContainer, 1);
    }

    public CameraFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the view tree and fills a two-slot array using the id map above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private CameraFragmentBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (FragmentContainerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as handled, but stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }
}
