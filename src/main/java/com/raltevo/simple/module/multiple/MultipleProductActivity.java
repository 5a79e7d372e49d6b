package com.raltevo.simple.module.multiple;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.ItemPayWayBinding;
import com.raltevo.simple.MultipleProductBinding;
import com.raltevo.simple.bean.ProductItemBean;

/**
 * Multi-product purchase page, opened with the extra "fromSource" naming where the user came from.
 */
public final class MultipleProductActivity extends BaseActivity<MultipleProductBinding> {
    public ProductItemBean productItem;
    public ItemPayWayBinding paymentTypeView;
    public String priceText = "";
    public String productId = "";
    public String pageType = "";
    public String source = "";

    public MultipleProductActivity() {
        super(R.layout.activity_multiple_product);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        String from = getIntent().getStringExtra("fromSource");
        source = from == null ? "" : from;
        paymentTypeView = binding.paymentTypeView;
    }
}
