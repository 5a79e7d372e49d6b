/*
 * Concrete binding for the translation input dialog layout. mapBindings fills a 12-slot array
 * (slot 0 is the root, slots 1 to 11 are child views found by id), and the child views are passed
 * to DialogInputBinding. Pending work is tracked in one dirty-flag word. Because the layout has no
 * variables or observed fields, executing bindings only clears that flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.phototranslate.photo.R;
import com.raltevo.simple.widget.TransEditText;

public class TranslateInputBinding extends DialogInputBinding {

    /**
     * The initializer runs just after the super constructor and sets all bits, so the binding
     * counts as pending from the start; invalidateAll then sets it to 1 and executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each number is the view's slot in the bindings array and must match the cast in the
        // private constructor; for example, edit_input goes to slot 3, which is cast to
        // TransEditText. A mismatch makes the cast fail with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.input_area, 2);
        sViewsWithIds.put(R.id.edit_input, 3);
        sViewsWithIds.put(R.id.iv_input_operation, 4);
        sViewsWithIds.put(R.id.bottom_area, 5);
        sViewsWithIds.put(R.id.bt_input_trans, 6);
        sViewsWithIds.put(R.id.tv_src_language, 7);
        sViewsWithIds.put(R.id.pull_down_arrow_left, 8);
        sViewsWithIds.put(R.id.iv_swap, 9);
        sViewsWithIds.put(R.id.tv_target_language, 10);
        sViewsWithIds.put(R.id.pull_down_arrow_right, 11);
    }

    public TranslateInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private TranslateInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DialogInputBinding's parameter order, not slot order; for example, the
        // bottom area in slot 5 comes first.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (AppCompatButton) bindings[6]
            , (TransEditText) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (View) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag is cleared first, then the root is linked to this binding;
        // invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized, because the flag word is read and written from more than one method and
        // may be touched by more than one thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so executing only clears the flags; hasPendingBindings then returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
