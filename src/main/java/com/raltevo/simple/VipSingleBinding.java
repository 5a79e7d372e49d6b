/*
 * Binds the VIP layout. A static table maps each view id to a slot in the array that
 * ViewDataBinding.mapBindings fills from root, and the private constructor casts those slots to
 * their widget types and passes them to VipSingleItemBinding. The layout has no variables or
 * observed fields, so a rebind only clears mDirtyFlags. invalidateAll marks the binding dirty and
 * requests a rebind, and the constructor calls it once so the first pending binding runs.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.phototranslate.photo.R;

public class VipSingleBinding extends VipSingleItemBinding {


    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers must match the indices cast in the constructor; for example,
        // cardVipBtSubscribe is slot 24 and is passed as bindings[24]. Changing one without the
        // other hands the wrong view to a field.
        sViewIds.put(R.id.vipSingleRoot, 1);
        sViewIds.put(R.id.vipSingleTvCloseTimer, 2);
        sViewIds.put(R.id.iv_vip_single_bg, 3);
        sViewIds.put(R.id.view_bg_center, 4);
        sViewIds.put(R.id.iv_bubble_1, 5);
        sViewIds.put(R.id.iv_bubble_2, 6);
        sViewIds.put(R.id.iv_circle_2, 7);
        sViewIds.put(R.id.iv_bubble_3, 8);
        sViewIds.put(R.id.iv_bubble_4, 9);
        sViewIds.put(R.id.iv_circle_4, 10);
        sViewIds.put(R.id.iv_bubble_5, 11);
        sViewIds.put(R.id.view_vip_single_comment_bg, 12);
        sViewIds.put(R.id.iv_vip_single_comment_avatar, 13);
        sViewIds.put(R.id.iv_vip_single_comment_star_1, 14);
        sViewIds.put(R.id.iv_vip_single_comment_star_2, 15);
        sViewIds.put(R.id.iv_vip_single_comment_star_3, 16);
        sViewIds.put(R.id.iv_vip_single_comment_star_4, 17);
        sViewIds.put(R.id.iv_vip_single_comment_star_5, 18);
        sViewIds.put(R.id.tv_vip_single_comment_nickname, 19);
        sViewIds.put(R.id.tv_vip_single_comment_content, 20);
        sViewIds.put(R.id.tv_vip_single_title, 21);
        sViewIds.put(R.id.tv_vip_single_content, 22);
        sViewIds.put(R.id.vipSingleIvClose, 23);
        sViewIds.put(R.id.cardVipBtSubscribe, 24);
        sViewIds.put(R.id.vipBtSubscribe, 25);
        sViewIds.put(R.id.vipIvBottomLight, 26);
        sViewIds.put(R.id.vipBtSubscribeRightHintArea, 27);
        sViewIds.put(R.id.vipBtSubscribeRightHint, 28);
        sViewIds.put(R.id.vipPayWaysArea, 29);
        sViewIds.put(R.id.iv_we_chat_logo, 30);
        sViewIds.put(R.id.iv_we_chat_pay_hint, 31);
        sViewIds.put(R.id.vipSingleIvWeChat, 32);
        sViewIds.put(R.id.vipSingleIvZhiFuBao, 33);
        sViewIds.put(R.id.iv_zhi_fu_bao_pay_hint, 34);
        sViewIds.put(R.id.vipSingleBottomTvArticle, 35);
        sViewIds.put(R.id.vipSingleTvOfferTimer, 36);
    }

    /**
     * Starts at -1, with all bits set, so the binding counts as dirty until executeBindings runs;
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public VipSingleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: slot 0 for the root plus the 36 ids in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewIds));
    }

    private VipSingleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. The third
        // argument, 0, is the number of observed fields.
        super(bindingComponent, root, 0, (CardView) bindings[24], (ShapeableImageView) bindings[5],
                (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[8], (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[11], (ShapeableImageView) bindings[7], (ShapeableImageView) bindings[10],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[17],
                (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[30],
                (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[34],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[21], (View) bindings[4],
                (View) bindings[12], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[28],
                (CardView) bindings[27], (AppCompatImageView) bindings[26], (ConstraintLayout) bindings[29],
                (AppCompatTextView) bindings[35], (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[33],
                (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[36]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root view's tag so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the flags, under the
            // same lock used to set them.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With no observed fields, no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings.
        requestRebind();
    }


}
