/*
 * Binds the settings layout to a TranslateLayoutBinding. The static table gives each view id a
 * slot, the public constructor has mapBindings fill an 18-slot array from the view tree, and the
 * private constructor casts those slots into the parent's fields. The layout has no variables or
 * expressions, so the only state is mDirtyFlags, guarded by synchronizing on the binding.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero. Creation ends with invalidateAll, so a new binding always
 * reports pending work until its first executeBindings.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.phototranslate.photo.R;
import com.raltevo.simple.widget.BubbleSeekBar;

/**
 * Binding of activity_setting with seventeen id-mapped views and no variables.
 */
public class SettingBinding extends TranslateLayoutBinding  {

    /**
     * Shared by every instance and filled once in the static block; mapBindings reads it to know
     * which slot each id-tagged view goes into.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. Index 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout, 1);
        sViewsWithIds.put(R.id.backButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.avatarImage, 5);
        sViewsWithIds.put(R.id.sourceLayout, 6);
        sViewsWithIds.put(R.id.nicknameText, 7);
        sViewsWithIds.put(R.id.targetLayout, 8);
        sViewsWithIds.put(R.id.iconImage, 9);
        sViewsWithIds.put(R.id.vipStateText, 10);
        sViewsWithIds.put(R.id.arrowImage, 11);
        sViewsWithIds.put(R.id.contentLayout, 12);
        sViewsWithIds.put(R.id.tipText, 13);
        sViewsWithIds.put(R.id.speedSeekBar, 14);
        sViewsWithIds.put(R.id.lineView, 15);
        sViewsWithIds.put(R.id.swapButton, 16);
        sViewsWithIds.put(R.id.statusText, 17);
    }

    /**
     * root must be the inflated settings layout, because every slot is then cast to a fixed view
     * type; a layout whose views have other types fails with ClassCastException in the private
     * constructor.
     */
    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parameter order of TranslateLayoutBinding, not the index order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (AppCompatImageView) bindings[16]
            , (ShapeableImageView) bindings[5]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (BubbleSeekBar) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[13]
            , (View) bindings[15]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags root with this binding, then invalidateAll schedules the first pass, so
        // hasPendingBindings is true from the start.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and 0x1 is the only bit this layout ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted, so a caller passing an unknown variable gets true with
        // nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never dirties this binding.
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
