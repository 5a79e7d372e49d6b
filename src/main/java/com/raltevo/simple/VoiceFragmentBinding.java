/*
 * Binding for the voice translation layout, which holds one FragmentContainerView. It uses the
 * same dirty-flag pattern as the other bindings: a 2-slot array from mapBindings (root plus
 * container), a flag that starts at -1, becomes 1 after invalidateAll and 0 after executeBindings,
 * and no variables.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.phototranslate.photo.R;

public class VoiceFragmentBinding extends VoiceTranslationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initializer runs right after the super constructor, before invalidateAll in the private
     * constructor sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The container's id maps to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.voiceFragmentContainer, 1);
    }

    public VoiceFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (IncludedLayouts) null, VoiceFragmentBinding.sViewsWithIds));
    }

    private VoiceFragmentBinding(final DataBindingComponent dataBindingComponent, final View view,
                                 final Object[] array) {
        // Slot 1 must hold the FragmentContainerView; a different view there makes this cast fail.
        super(dataBindingComponent, view, 0, (FragmentContainerView) array[1]);
        ((ConstraintLayout) array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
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
            // Pending while the flag word is nonzero.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
}
