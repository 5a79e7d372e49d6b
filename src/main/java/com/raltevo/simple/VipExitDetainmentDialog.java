/*
 * Shows a full-screen, non-cancellable retention offer for a product passed in the fragment
 * arguments. onCreateDialog configures the window and reads the source tag and the
 * ProductItemBean. It fills button, price and unit texts from the product's RetainPopup, starts a
 * looping pulse on the buy button and a sliding light, and hands pay-way and close clicks to
 * listener objects. It then prepares the countdown and logs show events. onKey swallows every key,
 * so the dialog can be left only through its own views. onDestroy stops the animators and the
 * countdown, and bindCountdownDigits fills the four time fields while the dialog is showing.
 */
package com.raltevo.simple;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.phototranslate.photo.R;
import com.raltevo.simple.bean.ExtraConfig;
import com.raltevo.simple.bean.ProductItemBean;
import com.raltevo.simple.bean.RetainPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * VIP 退出挽留弹框
 */
public final class VipExitDetainmentDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Applied in onCreate together with the custom theme; setStyle has to run there, before the
     * dialog is built.
     */
    public static final int defaultStyle = STYLE_NORMAL;

    /**
     * Pulse on the buy button; it is created only when the product has a retain popup, so it may
     * stay null and every use is null-checked.
     */
    public AnimatorSet animatorSet;

    /**
     * Slides the bottom light image across the screen; like the pulse, it is set only when a popup
     * exists.
     */
    public ObjectAnimator translateAnimator;

    /**
     * Assigned in onCreateDialog and written by bindCountdownDigits, which maps list entries 0 to
     * 3 onto hour, minute, second and millisecond in that order.
     */
    public AppCompatTextView hourView; // 小时
    public AppCompatTextView minuteView; // 分钟
    public AppCompatTextView secondView; // 秒
    public AppCompatTextView millView; // 毫秒

    /**
     * Built in onCreateDialog with a CountdownTickListener bound to this dialog, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countdownTimer;
    /**
     * Holds the Alipay value before any pay-way icon is tapped.
     */
    public String selectedPayType = "pay_type_alipay";

    public String fromSource = "";// 记录来源
    /**
     * Formatted discounted price, stored in both countdown branches whenever a popup exists, even
     * when the price view itself is not filled.
     */
    public String discountedPriceText = "";

    public ExitDialogListener listener;  // 弹框的监听器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(defaultStyle, R.style.LoadingDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registering this dialog as key listener lets onKey consume every key, including Back;
        // with both cancel flags off, neither keys nor outside touches close the dialog.
        dialog.setOnKeyListener(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The content has to be set before the findViewById calls below, which search this layout.
        dialog.setContentView(R.layout.vip_exit_detainment_dialog_layout);
        // 参数赋值
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Dims the activity behind the dialog to 80 percent.
            dialogWindow.setDimAmount(0.8f);
        }
        dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }

        /*
         * 将对话框的大小设置为全屏
         */
        dialogWindow = dialog.getWindow();
        // Width and height of MATCH_PARENT make the window fill the screen; lp stays null only
        // when there is no window, and setAttributes is then skipped as well.
        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
        }
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        }
        dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setAttributes(lp);
        }
        dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // setStatusBarColor below only takes effect when the window draws the system bar
            // backgrounds, which this flag enables.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        }

        Bundle bundle = getArguments();
        // Without arguments this yields null, which the next line turns into an empty string so
        // that the event map below never holds a null source.
        fromSource = bundle != null ? bundle.getString("fromSource", "") : null;
        fromSource = fromSource == null ? "" : fromSource;
        ProductItemBean productItemBean = null; // 挽留商品
        bundle = getArguments();

        if (bundle != null) {
            // The product arrives as a Parcelable under this key; without it the whole content
            // setup is skipped and only the show events are logged.
            productItemBean = bundle.getParcelable("VipExitDetainmentParcelable"); // 将之前已经序列化的数据所引用的数据进行接收和解序；
        }
        if (productItemBean != null) { // 这里通过序列化、解序的方式实现跨组件的数据传递；
            // The popup supplies every text, price and unit shown; when it is null, only the
            // countdown views and the close button are wired.
            RetainPopup popup = productItemBean.getExtraConfig().getRetainPopup();
            if (popup != null) {
                View view = dialog.findViewById(R.id.exit_dialog_bt_sub);
                AppCompatTextView exitDialogBtSub = (AppCompatTextView) view;
                exitDialogBtSub.setText(popup.getButton());

                view = dialog.findViewById(R.id.exit_dialog_bt_sub_tv_right_hint);
                AppCompatTextView exitDialogBtSubTvRightHint = (AppCompatTextView) view;
                exitDialogBtSubTvRightHint.setText(popup.getButtonScript());

                // 因为涉及到放大缩小的动画，因此需要多个动画构造器实现；
                animatorSet = new AnimatorSet();
                // 这里是首先设置组合动画的各部分（X方向的缩放，Y方向的缩放）
                final ObjectAnimator animatorX = ObjectAnimator.ofFloat(exitDialogBtSub, "scaleX", 1f, 1.05f, 1f, 1.04f);
                // Each axis grows by 5 percent, returns to 1 and ends slightly enlarged (1.04 and
                // 1.03); the set's 1000 ms duration applies to both children.
                final ObjectAnimator animatorY = ObjectAnimator.ofFloat(exitDialogBtSub, "scaleY", 1f, 1.05f, 1f, 1.03f);

                if (animatorSet != null) {
                    animatorSet.setDuration(1000); // 动画的持续时间
                }

                // 这里设置循环以ReverseMode出现的动画
                animatorX.setRepeatCount(-1);
                // A repeat count of -1 is ValueAnimator.INFINITE, and REVERSE plays every other
                // pass backwards, so the pulse loops until onDestroy stops it.
                animatorY.setRepeatCount(-1);
                animatorX.setRepeatMode(ValueAnimator.REVERSE);
                animatorY.setRepeatMode(ValueAnimator.REVERSE);

                if (animatorSet != null) {
                    animatorSet.playTogether(animatorX, animatorY); // 实现部分组件动画的同时性
                }
                if (animatorSet != null) {
                    // Cancel and end run before start and leave the new set idle, so start begins
                    // from its first frame.
                    animatorSet.cancel();
                }
                if (animatorSet != null) {
                    animatorSet.end();
                }
                if (animatorSet != null) {
                    animatorSet.start();// 使用组合动画
                }
                // 亮灯动画
                view = dialog.findViewById(R.id.exit_dialog_iv_bottom_light);
                AppCompatImageView imageView = (AppCompatImageView) view;
                int screenWidth = ScreenUtils.getScreenWidth(imageView.getContext());
                // Moves from 0 to the screen width minus 26 dp; for example, a 1080 px screen with
                // dpToPx(26f) returning 78 ends the slide at 1002 px.
                translateAnimator = ObjectAnimator.ofFloat(imageView, "translationX", 0f, (float) screenWidth - ScreenUtils.dpToPx(26f));

                if (translateAnimator != null) {
                    // The end listener receives this dialog and is notified when each one-second
                    // slide finishes.
                    translateAnimator.addListener(new AnimatorEndListener(this));
                }

                if (translateAnimator != null) {
                    translateAnimator.setDuration(1_000); // 持续时间（指的是从当前位置向目标位置移动的时间）；
                }
                if (translateAnimator != null) {
                    translateAnimator.start(); // 开始执行相应的动画
                }

                // The buy button's listener is given both this dialog and the product.
                ViewExtKt.setClickListener(exitDialogBtSub, 0, new DetainPayClickListener(this, productItemBean), 1);

                view = dialog.findViewById(R.id.exit_dialog_pay_ways_area);
                ConstraintLayout constraintLayout = (ConstraintLayout) view;

                view = dialog.findViewById(R.id.vip_exit_dialog_iv_we_chat);
                AppCompatImageView viewIvWeChat = (AppCompatImageView) view;

                view = dialog.findViewById(R.id.vip_exit_dialog_iv_zhi_fu_bao);
                AppCompatImageView viewIvZhiFuBao = (AppCompatImageView) view;

                // Each pay-way listener receives this dialog together with the opposite icon.
                ViewExtKt.setClickListener(viewIvWeChat, 0, new WeChatPayClickListener(this, viewIvZhiFuBao), 1);

                ViewExtKt.setClickListener(viewIvZhiFuBao, 0, new AliPayClickListener(this, viewIvWeChat), 1);

                //set data
                ExtraConfig extraConfig = productItemBean.getExtraConfig();
                // Prices arrive as integer cents and are passed to AmountUtils.centsToAmount as
                // decimal text, so 1990 becomes "1990"; a null result or a missing popup falls
                // back to "0.0".
                view = dialog.findViewById(R.id.exit_dialog_left_original_price_value);
                AppCompatTextView exitDialogLeftOriginalPriceValue = (AppCompatTextView) view;
                RetainPopup retainPopup = extraConfig.getRetainPopup();
                String leftFormat = "0.0";
                if (retainPopup != null) {
                    Integer original = retainPopup.getOriginalPrise();
                    String leftOriginStr = original.toString();
                    leftFormat = AmountUtils.centsToAmount(leftOriginStr);
                }

                if (leftFormat == null) leftFormat = "0.0";

                exitDialogLeftOriginalPriceValue.setText(leftFormat);

                view = dialog.findViewById(R.id.exit_dialog_left_original_price_unit);
                AppCompatTextView exitDialogLeftOriginalPriceUnit = (AppCompatTextView) view;
                RetainPopup retainPopup2 = extraConfig.getRetainPopup();
                // Units go through getPriceUnitText, so an absent or unknown unit shows the
                // forever text.
                String leftUnit = retainPopup2 != null ? retainPopup2.getOriginalUnit() : null;
                if (leftUnit == null) leftUnit = "";
                leftUnit = getPriceUnitText(leftUnit);
                exitDialogLeftOriginalPriceUnit.setText(leftUnit);

                view = dialog.findViewById(R.id.exit_dialog_right_original_price_value);
                AppCompatTextView exitDialogRightOriginalPriceValue = (AppCompatTextView) view;
                RetainPopup retainPopup3 = extraConfig.getRetainPopup();
                String rightFormat = "0.0";
                if (retainPopup3 != null) {
                    Integer right = retainPopup3.getDiscountedPrise();
                    String rightStr = right.toString();
                    rightFormat = AmountUtils.centsToAmount(rightStr);
                }

                if (rightFormat == null) rightFormat = "0.0";

                exitDialogRightOriginalPriceValue.setText(rightFormat);

                view = dialog.findViewById(R.id.exit_dialog_right_original_price_unit);
                AppCompatTextView exitDialogRightOriginalPriceUnit = (AppCompatTextView) view;
                RetainPopup retainPopup4 = extraConfig.getRetainPopup();
                String rightUnit = retainPopup4 != null ? retainPopup4.getDiscountedUnit() : null;
                if (rightUnit == null) rightUnit = "";
                rightUnit = getPriceUnitText(rightUnit);
                exitDialogRightOriginalPriceUnit.setText(rightUnit);
                RetainPopup retainPopupCountdown = extraConfig.getRetainPopup();
                // An empty or missing countdown text selects the first branch, which shows a
                // formatted discounted tag and fills the discounted price view; otherwise the
                // description shows the countdown text and only the field is updated.
                if (TextUtils.isEmpty(
                        retainPopupCountdown != null ? retainPopupCountdown.getCountdownText() : null)) {
                    view = dialog.findViewById(R.id.exit_dialog_discounted_description);
                    AppCompatTextView exitDialogDiscountedDescription = (AppCompatTextView) view;

                    RetainPopup retainPopup5 = extraConfig.getRetainPopup();
                    String discountedUnit = retainPopup5 != null ? retainPopup5.getDiscountedUnit() : null;
                    if (discountedUnit == null) {
                        discountedUnit = "";
                    }
                    discountedUnit = getPriceUnitText(discountedUnit);
                    Object[] objArr = new Object[1];
                    objArr[0] = discountedUnit;
                    // The tag string is formatted with the localized unit text as its single
                    // argument.
                    String discounterTag =
                            AppContext.context.getResources().getString(R.string.ts_vip_exit_price_discounted_tag, objArr);
                    exitDialogDiscountedDescription.setText(discounterTag);

                    view = dialog.findViewById(R.id.exit_dialog_discounted_price_value);
                    AppCompatTextView exitDialogDiscountedPriceValue = (AppCompatTextView) view;
                    RetainPopup retainPopup6 = extraConfig.getRetainPopup();
                    String discounterFormat = null;
                    if (retainPopup6 != null) {
                        Integer discounted = retainPopup6.getDiscountedPrise();
                        String discountedStr = discounted.toString();
                        discounterFormat = AmountUtils.centsToAmount(discountedStr);
                    }

                    if (discounterFormat == null) discounterFormat = "0.0";

                    discountedPriceText = discounterFormat;
                    exitDialogDiscountedPriceValue.setText(discounterFormat);
                } else {
                    view = dialog.findViewById(R.id.exit_dialog_discounted_description);
                    AppCompatTextView exitDialogDiscountedDescription = (AppCompatTextView) view;
                    RetainPopup retainPopup5 = extraConfig.getRetainPopup();
                    String countdownText = retainPopup5 != null ? retainPopup5.getCountdownText() : null;
                    exitDialogDiscountedDescription.setText(countdownText);
                    RetainPopup retainPopup6 = extraConfig.getRetainPopup();
                    String discounterFormat = null;
                    if (retainPopup6 != null) {
                        Integer discounted = retainPopup6.getDiscountedPrise();
                        String discountedStr = discounted.toString();
                        discounterFormat = AmountUtils.centsToAmount(discountedStr);
                    }

                    if (discounterFormat == null) discounterFormat = "0.0";

                    discountedPriceText = discounterFormat;
                }
            }
            // 这里是进行倒计时格式化的关键步骤：首先界定出来我们的倒计时格式（小时、分钟、秒、毫秒）
            hourView = dialog.findViewById(R.id.exit_dialog_tv_hour);
            minuteView = dialog.findViewById(R.id.exit_dialog_tv_minute);
            secondView = dialog.findViewById(R.id.exit_dialog_tv_second);
            millView = dialog.findViewById(R.id.exit_dialog_tv_mill);

            // 这里是将我们实际的倒计时与文本进行绑定
            // bind time
            AppSettings2 instance = AppSettings2.instance;
            // The initial digits come from the same exitCountdownTarget value that is given to the
            // timer below; bindCountdownDigits writes them only while the dialog is showing and
            // the list has at least four entries.
            List<String> timeList = TimeFormatter.getCountDownTime(instance.exitCountdownTarget());
            bindCountdownDigits(timeList);

            // 初始化倒计时变量
            countdownTimer = new CountDownTimer(instance.exitCountdownTarget(), 10);
            countdownTimer.setListener(new CountdownTickListener(this));

            // exit_dialog_iv_close icon
            View view = dialog.findViewById(R.id.vipExitIvClose);
            AppCompatImageView exitDialogIvClose = (AppCompatImageView) view;
            ViewExtKt.setClickListener(exitDialogIvClose, 0, new CloseClickListener(this), 1);
        }

        // 弹框显示埋点
        HashMap<String, String> hashMap = new HashMap<>();
        // The show event is sent each time the dialog is built, with page and source keys.
        hashMap.put("page", "vip_exit_dialog");
        hashMap.put("source", fromSource);
        EventTracker.onEvent(AppContext.context, "pay_show_umeng", hashMap);

        ReportState reportState = ReportHelper.state;
        // The separate pay_show report is sent only when the helper's current and target states
        // match according to CheckUtils.isSame.
        if (CheckUtils.isSame(reportState.current, reportState.target)) {
            ReportHelper.report("pay_show", null);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both animators loop indefinitely, so they are stopped here; the null checks cover
        // dialogs built without a product or popup.
        if (translateAnimator != null) {
            translateAnimator.cancel();
        }
        if (translateAnimator != null) {
            translateAnimator.end();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (animatorSet != null) {
            animatorSet.end();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * Returning true marks the event as handled, so Back never reaches the dialog's default cancel
     * handling.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 拦截所有按键事件
        return true;
    }

    @NonNull
    public final String getPriceUnitText(@NonNull String unit) {
        String unitStr;
        int id;
        if (TextUtils.equals(unit.toLowerCase(Locale.ROOT), "year")) {
            id = R.string.ts_vip_exit_price_unit_year;
        } else if (TextUtils.equals(unit.toLowerCase(Locale.ROOT), "month")) {
            id = R.string.ts_vip_exit_price_unit_month;
        } else if (TextUtils.equals(unit.toLowerCase(Locale.ROOT), "week")) {
            id = R.string.ts_vip_exit_price_unit_week;
        } else {
            id = R.string.ts_vip_exit_price_unit_forever;
        }
        unitStr = AppContext.getString(id);

        return unitStr;
    }

    public final boolean isDialogShowing() {
        // False before the dialog is created, after it is destroyed, or while it is hidden.
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public interface ExitDialogListener {
        /**
         * Callback contract that carries the chosen pay type, the product id and the price as
         * text, alongside a separate dismiss notification.
         */
        void onPaySelected(@NonNull VipExitDetainmentDialog dialog, @NonNull String payType, @NonNull String productId, @NonNull String price);

        void onDismiss();
    }

    // 依次显示小时、分钟、秒、毫秒
    public final void bindCountdownDigits(List<String> digitsList) {
        // Returns without writing when the dialog is not showing or the list has fewer than four
        // entries; entries beyond the fourth are ignored.
        if (isDialogShowing()) {
            if (digitsList.size() < 4) {
                return;
            }
            if (hourView != null) {
                hourView.setText(digitsList.get(0));
            }
            if (minuteView != null) {
                minuteView.setText(digitsList.get(1));
            }
            if (secondView != null) {
                secondView.setText(digitsList.get(2));
            }
            if (millView != null) {
                millView.setText(digitsList.get(3));
            }
        }
    }

}
