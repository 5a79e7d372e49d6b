/*
 * Inflates-side binding for the main screen. The static table gives each view id an index,
 * mapBindings fills a 17-slot array with the views found, and the private constructor hands those
 * slots to ActivityMainBinding in its alphabetical parameter order. Because the layout binds no
 * variables or observables, rebinding only toggles mDirtyFlags under this object's lock.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.phototranslate.photo.R;

/**
 * Binding of activity_main with sixteen id-mapped views and no variables, so executing bindings
 * only clears the dirty flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Indices follow tab order, while the superclass constructor expects alphabetical order, which
     * is why the private constructor reorders them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. Index 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // Example: the id of tabFiveLabel maps to 16, so bindings[16] becomes the last tab-five
        // argument.
        sViewsWithIds.put(R.id.mainFragmentContainer, 1);
        sViewsWithIds.put(R.id.tabOneContainer, 2);
        sViewsWithIds.put(R.id.tabOneIcon, 3);
        sViewsWithIds.put(R.id.tabOneLabel, 4);
        sViewsWithIds.put(R.id.tabTwoContainer, 5);
        sViewsWithIds.put(R.id.tabTwoIcon, 6);
        sViewsWithIds.put(R.id.tabTwoLabel, 7);
        sViewsWithIds.put(R.id.tabThreeContainer, 8);
        sViewsWithIds.put(R.id.tabThreeIcon, 9);
        sViewsWithIds.put(R.id.tabThreeLabel, 10);
        sViewsWithIds.put(R.id.tabFourContainer, 11);
        sViewsWithIds.put(R.id.tabFourIcon, 12);
        sViewsWithIds.put(R.id.tabFourLabel, 13);
        sViewsWithIds.put(R.id.tabFiveContainer, 14);
        sViewsWithIds.put(R.id.tabFiveIcon, 15);
        sViewsWithIds.put(R.id.tabFiveLabel, 16);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout, or construction fails with a
     * ClassCastException.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of ActivityMainBinding, not the index order.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            , (LinearLayout) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (LinearLayout) bindings[11]
            , (AppCompatImageView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root so DataBindingUtil.getBinding on that view returns this object.
        setRootTag(root);
        // Field initializers have already set every flag bit after super returned; this narrows
        // the flags to a single bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside blocks that lock this object: here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
                // A single bit is enough: any non-zero value makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields bound, a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
