/*
 * Data binding for a layout whose root is a ConstraintLayout with ten identified child views,
 * among them a toolbar, a back button, a logo, a version text and several text rows. It has no
 * variables, so it keeps only a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings checks it.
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

public class UserCenterBinding extends ActivityAboutUsBinding {
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Each view id gets a slot from 1 to 10 in the bindings array; slot 0 is the root.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.back, 2);
        viewsWithIds.put(R.id.place_holder, 3);
        viewsWithIds.put(R.id.iv_app_logo, 4);
        viewsWithIds.put(R.id.version_name, 5);
        viewsWithIds.put(R.id.tv_user_protocol, 6);
        viewsWithIds.put(R.id.tv_privacy_policy, 7);
        viewsWithIds.put(R.id.tv_user_experience_plan, 8);
        viewsWithIds.put(R.id.tv_logout, 9);
        viewsWithIds.put(R.id.view_log_out, 10);
    }

    public UserCenterBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eleven slots cover the root plus the ten mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, viewsWithIds));
    }

    private UserCenterBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // the slot that viewsWithIds gives that id. For example, R.id.back is slot 2 and goes
        // first as an AppCompatImageView, while R.id.toolbar is slot 1 and goes fourth as a
        // ConstraintLayout.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5], (View) bindings[10]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind asks the binding framework to run the pending bindings later, which clears
        // the flag again.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
