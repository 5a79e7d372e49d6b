/*
 * Data binding for a RadioGroup holding two radio buttons, with no variables or expressions. The
 * public constructor maps ids into a three-slot array, and the private one stores slots 1 and 2
 * and clears the root's tag. mDirtyFlags, guarded by the object's lock, is the only state:
 * invalidateAll sets it and asks for a rebind, and executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;

/**
 * Binding of item_pay_way_layout: one radio button per pay way. No variables.
 */
public class ItemPayWayBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the bindings array. Index 0 is the root RadioGroup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wechatRadioButton, 1);
        sViewsWithIds.put(R.id.alipayRadioButton, 2);
    }

    @NonNull
    public final RadioButton wechatRadioButton;

    @NonNull
    public final RadioButton alipayRadioButton;

    public ItemPayWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemPayWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.wechatRadioButton = (RadioButton) bindings[1];
        this.alipayRadioButton = (RadioButton) bindings[2];
        ((RadioGroup) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above, once mapBindings had read it; this stores
        // the binding as the root's tag instead.
        setRootTag(root);
        // mDirtyFlags is declared below, but its initializer runs right after super(), so this
        // call turns all-ones into 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never triggers a rebind.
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
