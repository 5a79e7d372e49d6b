/*
 * Binds the included selection bar to a ResultLayoutBinding. The public constructor takes the
 * include's root views as an array, mapBindings fills seven slots, and the private constructor
 * casts slots 1 to 6 into the parent's three buttons and three labels, using the first root as the
 * binding root. The layout has no variables, so mDirtyFlags, guarded by synchronizing on the
 * binding, is set to 1 by invalidateAll and cleared by executeBindings. A parent binding learns of
 * pending work through hasPendingBindings.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

/**
 * Data binding for the selection bar of the simultaneous screen (share, delete, copy), included by
 * fragment_simultaneous_translation_layout. It is built from a one-view array, the root of the
 * included layout.
 */
public class SimEditBottomBinding extends ResultLayoutBinding {

    /**
     * Null because the bar includes no layouts of its own.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at creation, and invalidateAll in the constructor replaces this value with
     * 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts slots 1 to 6 by these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_sim_edit_share, 1);
        sViewsWithIds.put(R.id.tv_sim_edit_share, 2);
        sViewsWithIds.put(R.id.iv_sim_edit_delete, 3);
        sViewsWithIds.put(R.id.tv_sim_edit_delete, 4);
        sViewsWithIds.put(R.id.iv_sim_edit_copy, 5);
        sViewsWithIds.put(R.id.tv_sim_edit_copy, 6);
    }

    public SimEditBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // root must hold at least one view, because the private constructor reads root[0]; an
        // empty array throws ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SimEditBottomBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // speakButton is the copy button, shareButton the delete button and expandButton the share
        // button, as the fragment reads them.
        super(bindingComponent, root[0], 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so this only clears the dirty flags.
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
            // Any non-zero value reads as pending in hasPendingBindings.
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
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }
}
