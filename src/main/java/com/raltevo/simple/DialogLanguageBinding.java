/*
 * Builds the language dialog's binding from an inflated dialog_language_layout. mapBindings walks
 * the view tree once and fills a 16-slot array by the id table below, and the private constructor
 * casts each slot and hands the fifteen views to InputBinding. With no variables and no observable
 * fields, the dirty-flag methods only track whether a rebind is still pending: construction sets
 * it and executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;

/**
 * Binding of dialog_language_layout. Views are found once when it is built, and it has no
 * variables.
 */
public class DialogLanguageBinding extends InputBinding {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Index 0 is the root FrameLayout; the constructor casts by these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_language_content, 1);
        sViewsWithIds.put(R.id.dialog_language_close, 2);
        sViewsWithIds.put(R.id.dialog_language_title, 3);
        sViewsWithIds.put(R.id.dialog_language_search, 4);
        sViewsWithIds.put(R.id.dialog_language_clear, 5);
        sViewsWithIds.put(R.id.dialog_language_clear_recent, 6);
        sViewsWithIds.put(R.id.dialog_language_result, 7);
        sViewsWithIds.put(R.id.dialog_language_list, 8);
        sViewsWithIds.put(R.id.dialog_language_empty, 9);
        sViewsWithIds.put(R.id.dialog_language_empty_image, 10);
        sViewsWithIds.put(R.id.dialog_language_empty_text, 11);
        sViewsWithIds.put(R.id.dialog_language_error, 12);
        sViewsWithIds.put(R.id.dialog_language_error_image, 13);
        sViewsWithIds.put(R.id.dialog_language_error_text, 14);
        sViewsWithIds.put(R.id.dialog_language_help, 15);
    }

    public DialogLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DialogLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index must match the slot its id got in sViewsWithIds, and each cast must match the
        // view's class in the layout; a mismatch throws ClassCastException when the binding is
        // built. The arguments follow InputBinding's parameter order, not the index order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (LinearLayout) bindings[12]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (RecyclerView) bindings[8]
                , (FrameLayout) bindings[7]
                , (AppCompatEditText) bindings[4]
                , (AppCompatTextView) bindings[3]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        // setTag(null) above clears the root's layout tag, and setRootTag stores this binding on
        // the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps invalidateAll, hasPendingBindings and executeBindings agreeing on one
        // value when they are called from different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings pass, which resets the flag to 0.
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
        // No observable fields are tracked, so a field change never asks for a rebind.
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
