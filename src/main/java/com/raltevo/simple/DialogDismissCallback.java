/*
 * Lets the single-product page answer the exit dialog. A pay choice is written onto the activity,
 * started through PayManager and logged as a pay_click_umeng event; closing the dialog finishes
 * the activity.
 */
package com.raltevo.simple;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.raltevo.simple.module.vip.VipSingleItemActivity;

import java.util.HashMap;

/**
 * The single-product page's answer to the exit dialog: paying there pays like the page's own button,
 * closing it leaves the page.
 */
public final class DialogDismissCallback implements VipExitDetainmentDialog.ExitDialogListener {
    public final VipSingleItemActivity activity;

    public DialogDismissCallback(VipSingleItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySelected(@NonNull VipExitDetainmentDialog dialog, @NonNull String payType, @NonNull String productId, @NonNull String price) {
        // The page's product, price and pageType are replaced by the dialog's values before pay
        // starts.
        activity.productId = productId;
        activity.price = price;
        activity.pageType = "vip_exit_dialog";
        PayManager.startPay(activity, payType, productId);
        Bundle bundle = new Bundle();
        bundle.putString("page", "vip_exit_dialog");
        bundle.putString("source", activity.source);
        bundle.putString("product_id", productId);
        HashMap<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            // Every bundle value becomes a string through String.valueOf, so a null source is sent
            // as "null".
            params.put(key, String.valueOf(bundle.get(key)));
        }
        EventTracker.onEvent(AppContext.context, "pay_click_umeng", params);
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }
}
