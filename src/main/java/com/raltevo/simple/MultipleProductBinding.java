/*
 * A concrete data binding for the product purchase page, with an included pay-way layout. The
 * static sIncludes and sViewsWithIds tell mapBindings which of nine slots each view and the
 * include fill, and the private constructor casts those slots into final fields. The include is a
 * child binding: lifecycle owner, invalidation, pending checks and execution are all passed on to
 * paymentTypeView, so it stays in step with this binding.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.phototranslate.photo.R;

/**
 * Binding of activity_multiple_product: the status-bar spacer, the close button and title, the
 * product list, the included pay-way choice, the pay button with its light image and the
 * agreement text. No variables.
 */
public class MultipleProductBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root at 0, seven id-mapped views, and the include at 5. That
        // is why the id map below skips 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The included item_pay_way_layout sits inside the view at index 0 and takes index 5.
        sIncludes.setIncludes(0,
            new String[] {"item_pay_way_layout"},
            new int[] {5},
            new int[] {R.layout.item_pay_way_layout});
        // Each value is an index into the bindings array. Index 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.productList, 4);
        sViewsWithIds.put(R.id.payButton, 6);
        sViewsWithIds.put(R.id.lightImage, 7);
        sViewsWithIds.put(R.id.agreementText, 8);
    }

    @NonNull
    public final View statusBarView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView productList;

    /**
     * This is the include's own binding rather than a view, so it has its own fields and dirty
     * flags.
     */
    @NonNull
    public final ItemPayWayBinding paymentTypeView;

    @NonNull
    public final AppCompatTextView payButton;

    @NonNull
    public final AppCompatImageView lightImage;

    @NonNull
    public final AppCompatTextView agreementText;

    public MultipleProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MultipleProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.statusBarView = (View) bindings[1];
        this.closeButton = (AppCompatImageView) bindings[2];
        this.titleText = (AppCompatTextView) bindings[3];
        this.productList = (RecyclerView) bindings[4];
        // mapBindings puts the include's binding, not its root view, into slot 5, which is why
        // this cast works.
        this.paymentTypeView = (ItemPayWayBinding) bindings[5];
        this.payButton = (AppCompatTextView) bindings[6];
        this.lightImage = (AppCompatImageView) bindings[7];
        this.agreementText = (AppCompatTextView) bindings[8];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.paymentTypeView);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the include uses the same lifecycle owner as this binding.
        paymentTypeView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so one invalidateAll here refreshes the whole page.
        paymentTypeView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are clear.
        if (paymentTypeView.hasPendingBindings()) {
            return true;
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's bindings right after this one's, so both are brought up to date in
        // one pass.
        executeBindingsOn(paymentTypeView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
