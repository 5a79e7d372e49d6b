/*
 * Handles a tap on the pay button of MultipleProductActivity. It stops with a toast when the
 * network is down, then chooses a product id and pay type from the activity's product item and the
 * WeChat radio button. It also writes the display price back to the activity. When a product id
 * was found, it records the page and product on the activity, logs a tracking event and starts
 * payment through PayManager. It always returns Unit, as a Kotlin click lambda must.
 */
package com.raltevo.simple;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.raltevo.simple.bean.ExtraConfig;
import com.raltevo.simple.bean.ProductItemBean;
import com.raltevo.simple.module.multiple.MultipleProductActivity;

import java.util.HashMap;

public final class PayButtonClickHandler extends Lambda implements Function1 {
    public final MultipleProductActivity activity;

    public PayButtonClickHandler(MultipleProductActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object view) {
        // Fails fast with Kotlin's null-parameter exception if the clicked view is null; the view
        // is not used otherwise.
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Without a network connection nothing else runs, so no report, price update or payment
        // happens.
        if (!NetworkUtils.isNetworkAvailable(AppContext.context)) {
            GsonToastUtils.showLongToastRes(com.phototranslate.photo.R.string.ts_net_error);
            return Unit.INSTANCE;
        }
        boolean wechatSelected = true;
        ReportSettings reportSettings = ReportHelper.settings;
        // The pay_click report is sent only when the configured option is among the allowed
        // options.
        if (CollectionUtils.contains(reportSettings.options, reportSettings.option)) {
            ReportHelper.report("pay_click", null);
        }
        String productId = null;
        String payType = "pay_type_alipay";
        // Subscription items always use the plain item id with the Alipay pay type, whatever the
        // radio buttons show.
        if (Intrinsics.areEqual(activity.productItem != null ? activity.productItem.getItemType() : null, "subscribe")) {
            ProductItemBean item = activity.productItem;
            if (item != null) {
                productId = Integer.valueOf(item.getId()).toString();
            }
        } else {
            // A missing payment view or radio button counts as WeChat not selected, which falls
            // back to Alipay.
            if (activity.paymentTypeView == null || activity.paymentTypeView.wechatRadioButton == null
                    || !activity.paymentTypeView.wechatRadioButton.isChecked()) {
                wechatSelected = false;
            }
            if (wechatSelected) {
                ProductItemBean item = activity.productItem;
                if (item != null) {
                    productId = Integer.valueOf(item.getWechatItemId()).toString();
                }
                payType = "pay_type_wx";
            } else {
                ProductItemBean item = activity.productItem;
                if (item != null) {
                    productId = Integer.valueOf(item.getId()).toString();
                }
            }
        }
        MultipleProductActivity multipleProductActivity = activity;
        ProductItemBean currentItem = multipleProductActivity.productItem;
        ExtraConfig extraConfig;
        String price = "";
        // The next fee is used only when the item has a countdown config and the new-price setting
        // is on; every other case uses the total fee.
        if (currentItem != null && (extraConfig = currentItem.getExtraConfig()) != null && extraConfig.getCountdown()) {
            if (AppSettings2.INSTANCE.isNewPriceEnabled()) {
                ProductItemBean item = multipleProductActivity.productItem;
                if (item != null) {
                    String fee = Integer.valueOf(item.getNextFee()).toString();
                    if (fee != null) {
                        price = AmountUtils.centsToAmount(fee);
                        Intrinsics.checkNotNullExpressionValue(price, "changeF2Y(it)");
                    }
                }
            } else {
                ProductItemBean item = multipleProductActivity.productItem;
                if (item != null) {
                    String fee = Integer.valueOf(item.getTotalFee()).toString();
                    if (fee != null) {
                        price = AmountUtils.centsToAmount(fee);
                        Intrinsics.checkNotNullExpressionValue(price, "changeF2Y(it)");
                    }
                }
            }
        } else {
            ProductItemBean item = multipleProductActivity.productItem;
            if (item != null) {
                String fee = Integer.valueOf(item.getTotalFee()).toString();
                if (fee != null) {
                    price = AmountUtils.centsToAmount(fee);
                    Intrinsics.checkNotNullExpressionValue(price, "changeF2Y(it)");
                }
            }
        }
        // Stays an empty string when there is no product item, and is written to the activity even
        // in that case.
        multipleProductActivity.priceText = price;
        // A null id means there was no product item, so tracking and payment are skipped and only
        // the price is updated.
        if (productId != null) {
            MultipleProductActivity payActivity = activity;
            payActivity.pageType = "multiple_product_page";
            payActivity.productId = productId;
            String source = payActivity.source;
            Bundle bundle = new Bundle();
            bundle.putString("page", "multiple_product_page");
            bundle.putString("source", source);
            bundle.putString("product_id", productId);
            Context context = AppContext.context;
            HashMap<String, String> params = new HashMap<>();
            // Bundle values are copied into a String map; String.valueOf turns a null source into
            // the text "null".
            for (String key : bundle.keySet()) {
                params.put(key, String.valueOf(bundle.get(key)));
            }
            EventTracker.onEvent(context, "pay_click_umeng", params);
            PayManager.INSTANCE.startPay(payActivity, payType, productId);
        }
        return Unit.INSTANCE;
    }
}
