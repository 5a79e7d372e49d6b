/*
 * Connects the inflated edit result layout to its typed view fields and runs the data-binding
 * cycle for a layout with no expressions. The public constructor has ViewDataBinding.mapBindings
 * walk the view tree and fill a ten-slot array using the id-to-index table. The private
 * constructor then casts each slot and passes it to the parent. Rebinding is driven by
 * mDirtyFlags, which is read and written under the instance lock: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

/**
 * Binding of the edit result screen: the status bar spacer, the content area with the source and
 * target text, and five image views. No variables.
 */
public class EditResultBinding extends ItemBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * the first rebind, so after construction only 0x1 or 0 is ever stored.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root LinearLayout; the constructor casts by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.editResultContent, 2);
        sViewsWithIds.put(R.id.ivFirst, 3);
        sViewsWithIds.put(R.id.tvFirst, 4);
        sViewsWithIds.put(R.id.ivFifth, 5);
        sViewsWithIds.put(R.id.tvSecond, 6);
        sViewsWithIds.put(R.id.ivSecond, 7);
        sViewsWithIds.put(R.id.ivThird, 8);
        sViewsWithIds.put(R.id.ivFourth, 9);
    }

    public EditResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 passed to the parent is the local field count, so this binding watches no observables.
     */
    private EditResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: four image views, the fifth, the
        // content area, the two text views and the spacer.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[5],
                (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6],
                (View) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later; the root's
        // layout tag was cleared just before because mapBindings had already read it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind; the rebind runs later, not
        // inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing executeBindings, which clears the same field
        // during a rebind.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables; every id is reported as handled.
        return true;
    }

    /**
     * With no observables registered, no change notification can arrive here; false tells the base
     * class that nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions, so a rebind only resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
