package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

/**
 * Binding for dialog_permission_custom_layout (PermissionDialog): the title, the explanation and
 * the cancel and open-settings buttons. It has no variables.
 */
public class DialogPermissionCustomBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatTextView permissionTitle;
    @NonNull
    public final AppCompatTextView permissionContent;
    @NonNull
    public final AppCompatTextView permissionCancel;
    @NonNull
    public final AppCompatTextView permissionConfirm;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permissionTitle, 1);
        sViewsWithIds.put(R.id.permissionContent, 2);
        sViewsWithIds.put(R.id.permissionCancel, 3);
        sViewsWithIds.put(R.id.permissionConfirm, 4);
    }

    public DialogPermissionCustomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (IncludedLayouts) null, sViewsWithIds));
    }

    private DialogPermissionCustomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        permissionTitle = (AppCompatTextView) bindings[1];
        permissionContent = (AppCompatTextView) bindings[2];
        permissionCancel = (AppCompatTextView) bindings[3];
        permissionConfirm = (AppCompatTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so this only clears the dirty flags.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
