/*
 * Data binding for a full-screen layout with a close button, a content text and two Lottie
 * animations, but no variables or expressions. The public constructor finds the views through
 * mapBindings, and the private one casts each slot and passes it to ActivityFullScreenShowBinding.
 * mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, all under the object's lock.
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

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;

/**
 * Binding of activity_full_screen_show: the root and four views with ids, no variables.
 */
public class FullScreenShowBinding extends ActivityFullScreenShowBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll lowers it to 1; any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root ConstraintLayout; the constructor casts by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_screen_close, 1);
        sViewsWithIds.put(R.id.full_screen_top_animation, 2);
        sViewsWithIds.put(R.id.full_screen_content, 3);
        sViewsWithIds.put(R.id.full_screen_bottom_animation, 4);
    }

    public FullScreenShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FullScreenShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The argument order must match the super constructor's parameters, not the slot order:
        // slot 4 is the bottom animation, 1 the close button, 3 the content, 0 the root and 2 the
        // top animation.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
                );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
