/*
 * Maps the empty view's title and subtitle by id and passes them to TextPairBinding. No
 * expressions or variables are bound, so the dirty-flag methods only record whether the first
 * rebind has run.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

/**
 * Data binding for the empty state of the voice translation list: the hint in the target language
 * (titleText) and in the source language (subtitleText). It is built from a one-view array, the
 * root of the included layout.
 */
public class VoiceSpeechTransEmptyViewBinding extends TextPairBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set so the binding counts as pending. invalidateAll in the constructor
     * then sets it to 1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the constructor casts slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_voice_empty_title, 1);
        sViewsWithIds.put(R.id.tv_voice_empty_subtitle, 2);
    }

    public VoiceSpeechTransEmptyViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Only root[0] becomes the binding root passed to super, while setRootTag still tags every
        // view in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VoiceSpeechTransEmptyViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released and only schedules executeBindings; it
        // does not run it now.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed-field count passed to super is 0, so no field change ever triggers a
        // rebind.
        return false;
    }
}
