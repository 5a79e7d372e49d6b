/*
 * Data binding with two views, the root LinearLayout and one text view, and no variables or
 * expressions. The public constructor maps the views by id into a two-slot array, and the private
 * one casts slot 0 and slot 1 for LayoutHomeVipCountTimeEndBinding. The lock-guarded mDirtyFlags
 * is the only state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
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
 * Binding of layout_home_vip_count_time_end: the root is the area itself, holding one label. It
 * has no variables.
 */
public class HomeVipCountTimeEndBinding extends LayoutHomeVipCountTimeEndBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeVipTimeEndText, 1);
    }

    public HomeVipCountTimeEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and index 1 for homeVipTimeEndText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeVipCountTimeEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                );
        this.container.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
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
