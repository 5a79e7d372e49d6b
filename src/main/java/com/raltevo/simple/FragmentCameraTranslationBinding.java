/*
 * Binds the camera translation fragment's layout, which includes the preview controls layout as a
 * nested binding. mapBindings fills seven slots from the id table and the include table, and the
 * private constructor casts them into the parent's fields. This binding then adopts the nested
 * controls binding, so the two are invalidated, checked for pending work and rebound together. In
 * mDirtyFlags, bit 0x2 marks a full invalidation and bit 0x1 marks a change reported by the nested
 * binding; executeBindings clears both and then runs the nested binding.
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
 * Binding of the camera preview fragment: 7 slots, with slot 6 filled by the included preview
 * layout.
 */
public class FragmentCameraTranslationBinding extends CameraFragmentBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds all ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Seven slots: the root, the five id-mapped views and the included controls binding.
        sIncludes = new IncludedLayouts(7);
        // The include sits directly in the root (index 0) and its binding lands at index 6.
        sIncludes.setIncludes(0, new String[]{"layout_camera_translator_preview"}, new int[]{6},
                new int[]{R.layout.layout_camera_translator_preview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.sourceText, 3);
        sViewsWithIds.put(R.id.btnCapture, 4);
        sViewsWithIds.put(R.id.targetText, 5);
    }

    public FragmentCameraTranslationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCameraTranslationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0, the included controls binding.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
                (CameraControlsBinding) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included binding is rebound along with this one.
        setContainedBinding(controls);
        // Stores this binding on the root view; the root's layout tag was cleared above because
        // mapBindings had already read it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the nested controls, so both are rebuilt on the next
        // pass.
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either binding has any; for example, flags of 0 with dirty controls
        // still return true.
        return controls.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables; every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding observes along the same lifecycle as
        // this one.
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the controls binding; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeControls((CameraControlsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeControls(CameraControlsBinding controls, int fieldId) {
        // Field id 0 is data binding's id for a change of the whole object. It sets bit 0x1 and
        // returns true so the base class schedules a rebind; other ids are ignored.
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the controls binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(controls);
    }
}
