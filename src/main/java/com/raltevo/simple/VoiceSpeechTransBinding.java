/*
 * Binds the voice speech translation layout to the view fields of TextTranslationBinding. A static
 * table gives each id'd view a slot in a 28-entry array, and mapBindings fills it from the root
 * view. The constructor passes those slots to the superclass, with slot 2 holding the included
 * TextPairBinding stateView. No variables are bound here: the dirty flags only track invalidation
 * and stateView changes, and execution is handed to that included binding.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;
import com.raltevo.simple.widget.WaveLineView;

public class VoiceSpeechTransBinding extends TextTranslationBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by stateView and bit 0x2 a full invalidation. The initial -1
     * sets every bit until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 28 slots are: 0 for the root, 1 for the view holding the include, 2 for the included
        // layout, and 3 to 27 for the views listed below.
        sIncludes = new IncludedLayouts(28);
        // The layout included inside slot 1 becomes a child binding stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"voice_speech_trans_empty_view"}, new int[]{2},
                new int[]{R.layout.voice_speech_trans_empty_view});
        // Maps each view id to its slot. The constructor casts each slot to a fixed view type, so
        // an index changed here must also change there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.tv_src_language, 6);
        sViewsWithIds.put(R.id.voiceIvSourcePullDown, 7);
        sViewsWithIds.put(R.id.iv_swap, 8);
        sViewsWithIds.put(R.id.tv_target_language, 9);
        sViewsWithIds.put(R.id.place_holder, 10);
        sViewsWithIds.put(R.id.clear, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.constrain_bottom_view, 14);
        sViewsWithIds.put(R.id.group, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
        sViewsWithIds.put(R.id.view_bg_wave, 17);
        sViewsWithIds.put(R.id.lottie_wave, 18);
        sViewsWithIds.put(R.id.tv_listen_text, 19);
        sViewsWithIds.put(R.id.view_listen_mask, 20);
        sViewsWithIds.put(R.id.view_trans_mask, 21);
        sViewsWithIds.put(R.id.constrain_src_voice_recording, 22);
        sViewsWithIds.put(R.id.lottie_src_voice_recording, 23);
        sViewsWithIds.put(R.id.tv_src_voice_language, 24);
        sViewsWithIds.put(R.id.constrain_dst_voice_recording, 25);
        sViewsWithIds.put(R.id.lottie_dst_voice_recording, 26);
        sViewsWithIds.put(R.id.tv_dst_voice_language, 27);
    }

    public VoiceSpeechTransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the 28-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private VoiceSpeechTransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 passed to the superclass is the number of observed local fields; local field 0 is
        // stateView, as onFieldChange expects.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[5], (Barrier) bindings[12], (AppCompatTextView) bindings[11], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[22], (Group) bindings[15], (AppCompatImageView) bindings[8], (LottieAnimationView) bindings[26], (LottieAnimationView) bindings[23], (WaveLineView) bindings[18], (AppCompatImageView) bindings[10], (RecyclerView) bindings[13], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[9], (View) bindings[17], (View) bindings[16], (View) bindings[20], (View) bindings[3], (View) bindings[21], (TextPairBinding) bindings[2], (AppCompatImageView) bindings[7]);
        // Clears the tags that marked slot 1 and the root for mapBindings.
        resultPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links stateView to this binding as its containing binding.
        setContainedBinding(stateView);
        setRootTag(root);
        // Runs last, once stateView is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before executing, so a change reported afterwards
            // sets a bit again for the next pass.
            mDirtyFlags = 0L;
        }
        // The only binding work is running the included binding's pending bindings.
        executeBindingsOn(stateView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any own flag bit is set; otherwise it defers to the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so an earlier 0x1 bit is replaced by 0x2; the value is
            // nonzero either way.
            mDirtyFlags = 2L;
        }
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to stateView, so the included binding observes with the same owner.
        stateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is stateView; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeStateView((TextPairBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateView(TextPairBinding StateView, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit; other field ids from stateView are not tracked.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
