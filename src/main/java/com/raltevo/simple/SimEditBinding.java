/*
 * Binds the simultaneous translation layout to a FragmentBinding and nests the binding of the
 * included selection bar. mapBindings fills 21 slots from the include table and the id table, and
 * the private constructor casts them into the parent's fields, with slot 1 as resultLayout, then
 * registers that child. mDirtyFlags, guarded by synchronizing on this binding, gets bit 0x2 from
 * invalidateAll and bit 0x1 from a change of local field 0. executeBindings clears it and then
 * runs the child's bindings, and invalidateAll, hasPendingBindings and setLifecycleOwner each pass
 * through to the child as well.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;
import com.raltevo.simple.widget.WaveLineView;

/**
 * Data binding for the simultaneous translation layout: 21 view slots, with slot 1 filled by the
 * included selection bar.
 */
public class SimEditBinding extends FragmentBinding {

    /**
     * mapBindings reads this so the include's root is bound as a separate child binding rather
     * than as a plain view.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, with every bit set, so the binding counts as pending until invalidateAll
     * narrows it to 0x2 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // 21 counts every bound view including the root at index 0, and must equal the count
        // passed to mapBindings.
        sIncludes = new IncludedLayouts(21);
        // The include sits inside the view at index 18 (the selection bar) and its binding lands
        // at index 1.
        sIncludes.setIncludes(18, new String[]{"layout_sim_edit_bottom"}, new int[]{1},
                new int[]{R.layout.layout_sim_edit_bottom});
        // Maps each layout id to its slot; the constructor casts bindings by these indices, so
        // changing one means changing both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_sim_content, 2);
        sViewsWithIds.put(R.id.rv_sim_transcript, 3);
        sViewsWithIds.put(R.id.tv_sim_empty, 4);
        sViewsWithIds.put(R.id.view_sim_safe_area, 5);
        sViewsWithIds.put(R.id.iv_sim_back, 6);
        sViewsWithIds.put(R.id.tv_sim_cancel, 7);
        sViewsWithIds.put(R.id.tv_sim_source_language, 8);
        sViewsWithIds.put(R.id.iv_sim_switch, 9);
        sViewsWithIds.put(R.id.tv_sim_target_language, 10);
        sViewsWithIds.put(R.id.ll_sim_record, 11);
        sViewsWithIds.put(R.id.tv_sim_record_language, 12);
        sViewsWithIds.put(R.id.tv_sim_status, 13);
        sViewsWithIds.put(R.id.tv_sim_src_text, 14);
        sViewsWithIds.put(R.id.tv_sim_dst_text, 15);
        sViewsWithIds.put(R.id.sim_wave, 16);
        sViewsWithIds.put(R.id.iv_sim_stop, 17);
        sViewsWithIds.put(R.id.fl_sim_edit_bottom, 18);
        sViewsWithIds.put(R.id.group_sim_idle, 19);
        sViewsWithIds.put(R.id.group_sim_recording, 20);
    }

    public SimEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 21 here and in IncludedLayouts must match, and so must the slot indices the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private SimEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observed local fields: field 0, the included resultLayout.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (FrameLayout) bindings[18], (Group) bindings[19], (Group) bindings[20], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[9], (ResultLayoutBinding) bindings[1], (LinearLayout) bindings[11], (RecyclerView) bindings[3], (WaveLineView) bindings[16], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[10], (View) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the included binding so it is tracked and rebound along with this one.
        setContainedBinding(resultLayout);
        // The invalidateAll below dereferences resultLayout, so it relies on the super call having
        // stored a non-null child.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a field change arriving during the
            // child's pass sets a fresh bit and is not lost.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(resultLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x1 is set by a resultLayout change and 0x2 by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once its own flags are clear, the answer falls to the child: pending work in the
        // selection bar keeps this binding pending too.
        return resultLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces an earlier 0x1 bit rather than adding to it; the child is
            // invalidated separately, and requestRebind schedules the pass.
            mDirtyFlags = 2L;
        }
        resultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the child binding, is observed, and only a change with field id 0
        // marks it dirty; any other pair returns false, telling the caller nothing changed here.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
