/*
 * Handles a click on the exit dialog's pay button. It reads the dialog's chosen pay type and
 * discounted price text and passes them, with a product id, to the dialog's listener.
 */
package com.raltevo.simple;

import android.view.View;

import com.raltevo.simple.bean.ProductItemBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The exit dialog's pay button: the chosen pay way, the product's id for Alipay or its WeChat id,
 * and the discounted price go to the dialog's listener.
 */
public final class DetainPayClickListener extends Lambda implements Function1 {
    public final VipExitDetainmentDialog dialog;
    public final ProductItemBean product;

    public DetainPayClickListener(VipExitDetainmentDialog dialog, ProductItemBean product) {
        super(1);
        this.dialog = dialog;
        this.product = product;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        String payType = dialog.selectedPayType;
        // Only the exact string "pay_type_wx" picks the WeChat item id; any other pay type, null
        // included, uses getId().
        int itemId = "pay_type_wx".equals(payType) ? product.getWechatItemId() : product.getId();
        // With no listener set, the click does nothing but still returns Unit.
        if (dialog.listener != null) {
            dialog.listener.onPaySelected(dialog, payType, String.valueOf(itemId), dialog.discountedPriceText);
        }
        return Unit.INSTANCE;
    }
}
