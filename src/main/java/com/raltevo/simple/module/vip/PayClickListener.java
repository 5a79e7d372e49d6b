/*
 * Pay-button click handler: records a pay_click analytics event when reporting is enabled for the
 * configured switch and channel, then sends a pay-click action to the view model.
 */
package com.raltevo.simple.module.vip;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.raltevo.simple.DeviceUtils;
import kotlin.jvm.functions.Function1;
import com.raltevo.simple.ReportConfig;
import com.raltevo.simple.ReportHelper;
import kotlin.Unit;

public final class PayClickListener extends Lambda implements Function1 {
    public final VipSingleItemActivity activity;

    public PayClickListener(
            VipSingleItemActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        ReportConfig config = ReportHelper.config;
        // Reporting is gated by the config, but the action below is sent either way.
        if (DeviceUtils.isReportEnabled(config.reportSwitch, config.reportChannel)) {
            ReportHelper.report("pay_click", null);
        }
        VipSingleViewModel vm =  activity.viewModel;
        // If the view model is null, the click is only reported.
        if (vm!=null){
            vm.handleIntent(new VipAction.PayClickAction());
        }
        return Unit.INSTANCE;
    }
}
