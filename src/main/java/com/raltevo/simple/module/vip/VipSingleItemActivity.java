package com.raltevo.simple.module.vip;

import android.os.Bundle;

import com.phototranslate.photo.R;
import com.raltevo.simple.BaseActivity;
import com.raltevo.simple.CountDownTimer;
import com.raltevo.simple.VipSingleItemBinding;

import java.util.List;

/**
 * Single-product purchase page, opened with the extra "fromSource" naming where the user came from.
 */
public final class VipSingleItemActivity extends BaseActivity<VipSingleItemBinding> {
    public CountDownTimer countdownTimer;
    public String source = "";
    public String productId = "";
    public String price = "";
    public String pageType = "";
    /** Back is taken only once the close button shows. */
    public boolean backConfirmEnabled;

    public VipSingleItemActivity() {
        super(R.layout.activity_vip_single_item);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        String from = getIntent().getStringExtra("fromSource");
        source = from == null ? "" : from;
    }

    /**
     * Shows the offer countdown: hours, minutes, seconds and hundredths.
     */
    public static void showCountDown(VipSingleItemActivity activity, List<String> times) {
    }
}
