/*
 * Data binding for a root LinearLayout and five text views, with no variables or expressions. The
 * public constructor maps ids into a six-slot array, and the private one casts each slot and hands
 * it to LayoutHomeVipTimingBinding. The lock-guarded mDirtyFlags is the only state: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reads it.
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
 * Binding of layout_home_vip_timing: the root is the area itself, then the label and the four time
 * parts. It has no variables.
 */
public class HomeVipTimingBinding extends LayoutHomeVipTimingBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at the start; invalidateAll in the constructor lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root LinearLayout; the constructor casts by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeVipTimingTitle, 1);
        sViewsWithIds.put(R.id.homeVipTimingFirst, 2);
        sViewsWithIds.put(R.id.homeVipTimingSecond, 3);
        sViewsWithIds.put(R.id.homeVipTimingThird, 4);
        sViewsWithIds.put(R.id.homeVipTimingFourth, 5);
    }

    public HomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order follows the super constructor's parameters, not the slots: 0 is the root, then
        // slot 2 is first, 5 fourth, 3 second, 4 third and 1 the title. All five are
        // AppCompatTextView, so swapping two here would put the wrong view in a field without any
        // error.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[1]
                );
        this.container.setTag(null);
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
        // No observable fields exist, so this always returns false.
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
