/*
 * A concrete binding for the camera result screen that maps the inflated tree into six slots: the
 * root, four views with ids, and the included content binding. It keeps the included binding in
 * step with itself. mDirtyFlags holds pending work: 0x2 for a full invalidation and 0x1 for a
 * change reported by the content binding. Invalidation, pending checks, the lifecycle owner and
 * rebinding are all passed on to the included binding. This layout has no expressions of its own,
 * so the included binding does the real work.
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
import androidx.lifecycle.LifecycleOwner;

import com.phototranslate.photo.R;

/**
 * Binding of the camera result screen: a top bar (back, source language, swap, target language)
 * over the included result layout in slot 5. No variables.
 */
public class CameraResultBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final CameraResultContentBinding contentBinding;

    /**
     * Swaps the source and target languages (see CopyResultClickAction).
     */
    @NonNull
    public final AppCompatImageView copyButton;

    /**
     * Shows the source language name; a tap opens the source language dialog.
     */
    @NonNull
    public final AppCompatTextView originalTextView;

    /**
     * The root view; it takes the status bar height as top padding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Shows the target language name; a tap opens the target language dialog.
     */
    @NonNull
    public final AppCompatTextView translatedTextView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        // The include sits directly in the root (index 0) and its binding lands at index 5.
        sIncludes.setIncludes(0, new String[]{"layout_camera_translator_result"}, new int[]{5},
                new int[]{R.layout.layout_camera_translator_result});
        // Slots 1 to 4 come from these ids, and the constructor's casts use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(R.id.originalTextView, 2);
        sViewsWithIds.put(R.id.copyButton, 3);
        sViewsWithIds.put(R.id.translatedTextView, 4);
    }

    public CameraResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0, the four views with ids at 1 to 4, and the include at
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CameraResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0, the included content binding.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backButton = (AppCompatImageView) bindings[1];
        this.originalTextView = (AppCompatTextView) bindings[2];
        this.copyButton = (AppCompatImageView) bindings[3];
        this.translatedTextView = (AppCompatTextView) bindings[4];
        this.contentBinding = (CameraResultContentBinding) bindings[5];
        // Once the slots are filled, the tag on the root is no longer needed to find it.
        this.rootLayout.setTag(null);
        // The included binding is rebound along with this one.
        setContainedBinding(contentBinding);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Makes the first rebind a full one, for the included layout too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, since the full rebind
            // covers it.
            mDirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Either bit means pending work; with none set, the answer is the included binding's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return contentBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables; every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData follows the same lifecycle.
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the content binding registered in the constructor; no other field is
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeContentBinding((CameraResultContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContentBinding(CameraResultContentBinding contentBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the
        // flags alone. Example: after construction the flags are 0x2, and a field-0 change makes
        // them 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock before the rebind, so a change during it sets a new
        // bit and is not lost.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // With no expressions here, a rebind only runs the included binding's pending bindings.
        executeBindingsOn(contentBinding);
    }
}
