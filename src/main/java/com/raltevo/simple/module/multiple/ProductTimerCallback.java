/*
 * Updates the countdown text of product rows from a CountDownTimer, using
 * owner.timerViewHolderMap, which maps each tracked view holder to its ProductItemBean. onStart
 * sets the AppSettings2 countdown-finished flag to false and onFinish sets it to true. onStart
 * writes the remaining time into every row, onTick only into rows on screen, and onFinish rebinds
 * each row with its stored bean.
 */
package com.raltevo.simple.module.multiple;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.raltevo.simple.AmountUtils;
import com.raltevo.simple.AppSettings2;
import com.raltevo.simple.CountDownTimer;
import com.raltevo.simple.TimeFormatter;
import com.raltevo.simple.bean.ProductItemBean;

import java.util.Set;

/**
 * 倒计时回调类
 */
public final class ProductTimerCallback extends CountDownTimer.CountDownListener {

    public final MultipleProductActivity.ProductAdapter owner;

    public ProductTimerCallback(MultipleProductActivity.ProductAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(final long remainingTime) {
        // 标记倒计时未结束，并刷新倒计时文本
        AppSettings2 appSettings = AppSettings2.INSTANCE;
        // The flag is cleared before any text changes, so readers of AppSettings2 see the
        // countdown as running from its first callback.
        appSettings.setCountDownFinished(false);
        Set<MultipleProductActivity.ProductViewHolder> set = owner.timerViewHolderMap.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "mTimerViewHolderMap.keys");
        for (MultipleProductActivity.ProductViewHolder viewHolder : set) {
            // Rows whose item or timer text is null are skipped; every other tracked row gets the
            // formatted time, whether shown or not.
            if (AmountUtils.isNotNull(viewHolder.item) && AmountUtils.isNotNull(viewHolder.item.timerText)) {
                viewHolder.item.timerText.setText(TimeFormatter.format(remainingTime));
            }
        }
    }

    @Override
    public void onTick(final long remainingTime) {

        // 只允许可见的去更新界面
        Set<MultipleProductActivity.ProductViewHolder> set = owner.timerViewHolderMap.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "mTimerViewHolderMap.keys");
        for (MultipleProductActivity.ProductViewHolder viewHolder : set) {
            if (AmountUtils.isNotNull(viewHolder.item) && AmountUtils.isNotNull(viewHolder.item.timerText)) {
                TextView timerText = viewHolder.item.timerText;
                // isShown is true only when the view and all its ancestors are visible and
                // attached, so hidden or detached rows keep their last text on each tick.
                if (timerText.isShown()) {
                    timerText.setText(TimeFormatter.format(remainingTime));
                }
            }
        }
    }

    @Override
    public void onFinish() {
        // 倒计时结束后，重新绑定数据
        AppSettings2 appSettings = AppSettings2.INSTANCE;
        appSettings.setCountDownFinished(true);
        Set<MultipleProductActivity.ProductViewHolder> set = owner.timerViewHolderMap.keySet();
        Intrinsics.checkNotNullExpressionValue(set, "mTimerViewHolderMap.keys");
        for (MultipleProductActivity.ProductViewHolder viewHolder : set) {
            if (AmountUtils.isNotNull(viewHolder.item)) {
                // 取出原本的bean
                ProductItemBean bean = owner.timerViewHolderMap.get(viewHolder);
                // A holder mapped to a null bean is left as it is rather than rebound.
                if (bean != null) {
                    viewHolder.bind(viewHolder.item, bean);
                }
            }
        }
    }
}
