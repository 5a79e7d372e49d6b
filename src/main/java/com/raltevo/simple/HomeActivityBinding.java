/*
 * Wires the home screen layout's views and two included layouts into the fields of
 * FragmentTextBinding and tracks which parts need rebinding. The static tables describe 33 binding
 * slots: the view in slot 1 contains the included timing and count-time-end layouts in slots 2 and
 * 3, and slots 4 to 32 are views found by id. The public constructor has mapBindings fill those
 * slots, the private one casts each slot into the superclass constructor, and invalidateAll then
 * marks everything dirty. Change callbacks from the two included bindings set bits in mDirtyFlags,
 * and executeBindings clears them and runs the children's bindings.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.phototranslate.photo.R;

public class HomeActivityBinding extends FragmentTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed in either table, yet the private constructor still reads
        // bindings[0] as a ConstraintLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_vip_timing", "layout_home_vip_count_time_end"},
            new int[] {2, 3},
            new int[] {R.layout.layout_home_vip_timing,
                R.layout.layout_home_vip_count_time_end});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeTopBarArea, 4);
        sViewsWithIds.put(R.id.homeIvVipCrown, 5);
        sViewsWithIds.put(R.id.homeTvSourceLanguageArea, 6);
        sViewsWithIds.put(R.id.homeTvSourceLanguage, 7);
        sViewsWithIds.put(R.id.pull_down_arrow_left, 8);
        sViewsWithIds.put(R.id.homeIvLanguageChange, 9);
        sViewsWithIds.put(R.id.homeTvTargetLanguageArea, 10);
        sViewsWithIds.put(R.id.homeTvTargetLanguage, 11);
        sViewsWithIds.put(R.id.pull_down_arrow_right, 12);
        sViewsWithIds.put(R.id.homeEditArea, 13);
        sViewsWithIds.put(R.id.homeInputTvPurge, 14);
        sViewsWithIds.put(R.id.homeEdInput, 15);
        sViewsWithIds.put(R.id.homeCopyArea, 16);
        sViewsWithIds.put(R.id.homeTvClickToTranslator, 17);
        sViewsWithIds.put(R.id.homeTvCopyContent, 18);
        sViewsWithIds.put(R.id.homeInPutTvSourceLanguage, 19);
        sViewsWithIds.put(R.id.homeInputIvPlay, 20);
        sViewsWithIds.put(R.id.homeInputLoading, 21);
        sViewsWithIds.put(R.id.homeInputClose, 22);
        sViewsWithIds.put(R.id.homeTvTranslator, 23);
        sViewsWithIds.put(R.id.homeResultArea, 24);
        sViewsWithIds.put(R.id.homeResultAreaLine, 25);
        sViewsWithIds.put(R.id.homeResultTvTargetLanguage, 26);
        sViewsWithIds.put(R.id.homeResultIvPlay, 27);
        sViewsWithIds.put(R.id.homeResultLoading, 28);
        sViewsWithIds.put(R.id.homeResultTvContent, 29);
        sViewsWithIds.put(R.id.homeResultTvClean, 30);
        sViewsWithIds.put(R.id.homeResultIvFullScreen, 31);
        sViewsWithIds.put(R.id.homeResultIvCopy, 32);
    }
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4; 0x1 and
     * 0x2 mark changes in the count-time-end and timing layouts.
     */
    public long mDirtyFlags = -1L;

    public HomeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 33 entries indexed by the slot numbers in sIncludes and
        // sViewsWithIds, which the private constructor then consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 lines up with the two local field ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
                , (LayoutHomeVipCountTimeEndBinding) bindings[3]
                , (CardView) bindings[16]
                , (AppCompatEditText) bindings[15]
                , (ConstraintLayout) bindings[13]
                , (AppCompatTextView) bindings[19]
                , (AppCompatImageView) bindings[22]
                , (LottieAnimationView) bindings[20]
                , (LottieAnimationView) bindings[21]
                , (AppCompatTextView) bindings[14]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[24]
                , (View) bindings[25]
                , (AppCompatImageView) bindings[32]
                , (AppCompatImageView) bindings[31]
                , (LottieAnimationView) bindings[27]
                , (LottieAnimationView) bindings[28]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[29]
                , (AppCompatTextView) bindings[26]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (ConstraintLayout) bindings[10]
                , (AppCompatTextView) bindings[23]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[12]
                , (LayoutHomeVipTimingBinding) bindings[2]
                );
        setContainedBinding(this.vipCountTimeEndBinding);
        this.rootLayout.setTag(null);
        this.productLayout.setTag(null);
        setContainedBinding(this.vipTimingBinding);
        // setRootTag links the root view to this binding after the two views' own tags have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under the lock on this.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades to both included bindings before the rebind request, so each child
        // also rebinds rather than only this binding.
        vipTimingBinding.invalidateAll();
        vipCountTimeEndBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work anywhere counts: even after executeBindings has cleared this binding's own
        // flags, a child that still has pending bindings makes this return true.
        if (vipTimingBinding.hasPendingBindings()) {
            return true;
        }
        if (vipCountTimeEndBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the count-time-end layout and 1 is the timing layout; any other id is
        // ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVipCountTimeEndBinding((LayoutHomeVipCountTimeEndBinding) object, fieldId);
            case 1 :
                return onChangeVipTimingBinding((LayoutHomeVipTimingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipCountTimeEndBinding(LayoutHomeVipCountTimeEndBinding countTimeEndBinding, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the count-time-end case, but it sets bit 0x2; for example, a change in any other field
     * id leaves the flags as they are and returns false.
     */
    private boolean onChangeVipTimingBinding(LayoutHomeVipTimingBinding timingBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed on to both included bindings so that they observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vipTimingBinding.setLifecycleOwner(lifecycleOwner);
        vipCountTimeEndBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run; no views of this binding are bound here,
        // so the work consists of executing the two included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(vipTimingBinding);
        executeBindingsOn(vipCountTimeEndBinding);
    }
}
