/*
 * Turns each VIP UI event from the activity's view model into changes on VipSingleItemActivity.
 * run collects the view model's uiState while the activity lifecycle allows it, and passes every
 * distinct event to UiStateCollector, which branches on the event type. The collector keeps no
 * state of its own. It writes the countdown timer, exit dialog, loading dialog and pay fields onto
 * the activity, and it reads the view model's selected product. The timer made on a success event
 * is the one stopped when the exit dialog opens.
 */
package com.raltevo.simple.module.vip

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings2
import com.raltevo.simple.CountDownTimer
import com.raltevo.simple.DialogDismissCallback
import com.raltevo.simple.EventTracker
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.PayManager
import com.raltevo.simple.VipCountDownListener
import com.raltevo.simple.VipExitDetainmentDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

// 流的观察
internal class AddFlowObserveCoroutine(private val activity: VipSingleItemActivity) {
    suspend fun run() {
        // repeatOnLifecycle restarts collection each time the lifecycle reaches CREATED and
        // cancels it below that state, while flowWithLifecycle further pauses it below STARTED,
        // its default. If viewModel or uiState is null, nothing is collected.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.viewModel?.uiState?.flowWithLifecycle(activity.lifecycle)?.distinctUntilChanged()?.collect(
                UiStateCollector(activity)
            )
        }
    }

    class UiStateCollector(private val activity: VipSingleItemActivity) : FlowCollector<VipEvent> {
        override suspend fun emit(value: VipEvent) {
            when (value) {
                is VipEvent.ShowToastEvent -> {
                    GsonToastUtils.showLongToast(value.msg)
                }

                is VipEvent.OnRequestItemSuccessEvent -> {
                    // Each success event replaces the activity's timer with a new one built from
                    // the configured exit countdown target and a step of 10.
                    activity.countdownTimer = CountDownTimer(
                        AppSettings2.instance.exitCountdownTarget(),
                        10L
                    )
                    activity.countdownTimer?.setListener(VipCountDownListener(activity))
                    activity.binding?.titleView?.text = value.title
                    activity.binding?.contentView?.text = value.content
                    activity.binding?.buttonView?.text = value.buttonText
                    // The hint view is shown only when the hint is non-empty; an empty hint leaves
                    // its visibility untouched, so this branch never hides it.
                    if (!TextUtils.isEmpty(value.buttonRightHint)) {
                        activity.binding?.buttonRightHintView?.visibility = View.VISIBLE
                        activity.binding?.buttonRightHintView?.text = value.buttonRightHint
                    }
                    // 支付方式
                    activity.binding?.payWaysLayout?.isVisible = value.isShowPayWays
                    // The selection resets to the first pay way on every success event, whatever
                    // was picked before.
                    activity.binding?.payWayZeroIcon?.isSelected = true
                    activity.binding?.payWayOneIcon?.isSelected = false
                }

                is VipEvent.DismissEvent -> {
                    activity.finish()
                }

                is VipEvent.ShowExitDialogEvent -> {
                    // 弹出挽留弹窗
                    val currentSourceValue = activity.source
                    // A new dialog is built only when none is showing, so a second exit event
                    // while one is open does nothing.
                    if (activity.exitDialog?.dialog?.isShowing != true) {
                        activity.exitDialog = VipExitDetainmentDialog().apply {
                            arguments = Bundle().apply {
                                putParcelable(
                                    "VipExitDetainmentParcelable",
                                    this@UiStateCollector.activity.viewModel?.selectedProduct,
                                )
                                putString(
                                    "fromSource",
                                    currentSourceValue
                                )
                            }
                        }
                        activity.countdownTimer?.cancel()
                        activity.exitDialog?.let {
                            val manager = activity.supportFragmentManager
                            val callback = DialogDismissCallback(activity)
                            // Showing a DialogFragment after the activity's state is saved would
                            // throw, so the show is skipped then, and the dismiss callback is
                            // attached only to a dialog that was actually shown.
                            if (!manager.isStateSaved && !it.isDialogShowing) {
                                it.show(manager, "VipExitDetainmentDialog")
                                it.listener = callback
                            }
                        }
                    }
                }

                is VipEvent.DoPayEvent -> {
                    activity.productId = value.itemId
                    activity.price = value.price
                    activity.pageType = "single_product_page"
                    PayManager.startPay(activity, value.payWay, value.itemId)
                    // 打点上报
                    val bundle = Bundle().apply {
                        putString("page", "single_product_page")
                        putString("source", activity.source)
                        putString("product_id", activity.productId)
                    }
                    // Bundle values are copied into a string map for the tracker; a null value
                    // becomes the text null through Any?.toString() instead of being dropped.
                    val params = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        params[key] = bundle.get(key).toString()
                    }
                    EventTracker.onEvent(AppContext.context, "pay_click_umeng", params)
                }

                is VipEvent.ShowLoading -> {
                    if (value.isShow) {
                        // The loading dialog is created once and then reused, with isDismissed
                        // cleared before every show.
                        if (activity.loadingDialog == null) {
                            activity.loadingDialog = LoadingDialogFragment().apply {
                                arguments = Bundle().apply {
                                    putBoolean("isCancelable", true)
                                }
                            }
                        }
                        activity.loadingDialog?.let {
                            it.isDismissed = false
                            it.show(activity.supportFragmentManager, "Loading")
                        }
                    } else {
                        // Nothing happens if no loading dialog was ever created.
                        activity.loadingDialog?.dismiss()
                    }
                }
            }
        }
    }
}
