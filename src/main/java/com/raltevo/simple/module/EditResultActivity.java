/*
 * Shows a translation result whose source and target texts come from a TranslateShowBean passed in
 * the launching intent under "extra_name". The bean is read lazily through beanLazy, so the intent
 * is consulted once, at the first getShowBean call, and that value is reused afterwards. initViews
 * fills the two text views from the bean and gives four image views EditResultClickListener
 * instances that differ only by an index from 0 to 3. Every binding and view lookup is
 * null-checked, so a missing binding or view skips that step.
 */
package com.raltevo.simple.module;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.EditResultClickListener;
import com.raltevo.simple.InsetHeightListener;
import com.raltevo.simple.ItemBinding;
import com.raltevo.simple.bean.TranslateShowBean;

public final class EditResultActivity extends BaseActivity<ItemBinding> {
    public static final int INITIAL_FLAG = 0;

    /**
     * Kotlin's lazy runs ShowBeanLoader on the first getValue call and caches the result,
     * including a null one, so later reads never touch the intent again.
     */
    public final Lazy beanLazy = LazyKt.lazy(new ShowBeanLoader());

    public EditResultActivity() {
        super(R.layout.activity_edit_result);
    }

    // Reads the bean passed in the intent the first time it is needed.
    private final class ShowBeanLoader extends Lambda implements Function0 {
        ShowBeanLoader() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TranslateShowBean) getIntent().getParcelableExtra("extra_name");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        View view;
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null && (view = itemBinding.divider) != null) {
            // The inset listener is given the divider view itself plus the mode argument 1.
            ViewCompat.setOnApplyWindowInsetsListener(view, new InsetHeightListener(view,
                    1));
        }

        ItemBinding binding = this.binding;
        TextView textView = binding != null ? binding.tvFirst : null;
        if (textView != null) {
            // If the intent carried no bean, getShowBean returns null and the text is set to null.
            TranslateShowBean showBean = getShowBean();
            textView.setText(showBean != null ? showBean.getSource() : null);
        }

        ItemBinding binding2 = this.binding;
        TextView textView2 = binding2 != null ? binding2.tvSecond : null;
        if (textView2 != null) {
            TranslateShowBean showBean2 = getShowBean();
            textView2.setText(showBean2 != null ? showBean2.getTarget() : null);
        }

        ItemBinding binding3 = this.binding;
        if (binding3 != null) {
            ImageView imageView = binding3.ivFirst;
            if (imageView != null) {
                // The indices do not follow the view names: ivFirst gets 0, ivFourth 1, ivSecond 2
                // and ivThird 3, so changing an index changes which action that view triggers.
                imageView.setOnClickListener(new EditResultClickListener(this, 0));
            }
        }

        ItemBinding binding4 = this.binding;
        if (binding4 != null) {
            ImageView imageView2 = binding4.ivFourth;
            if (imageView2 != null) {
                imageView2.setOnClickListener(new EditResultClickListener(this, 1));
            }
        }

        ItemBinding binding5 = this.binding;
        if (binding5 != null) {
            ImageView imageView3 = binding5.ivSecond;
            if (imageView3 != null) {
                imageView3.setOnClickListener(new EditResultClickListener(this, 2));
            }
        }

        ItemBinding binding6 = this.binding;
        if (binding6 != null) {
            ImageView imageView4 = binding6.ivThird;
            if (imageView4 != null) {
                imageView4.setOnClickListener(new EditResultClickListener(this, 3));
            }
        }

    }

    /**
     * Returns the cached bean, or null when the extra was absent.
     */
    public final TranslateShowBean getShowBean() {
        return (TranslateShowBean) this.beanLazy.getValue();
    }
}
