/*
 * Coordinates purchases from one object. startPay records the paying activity weakly, sets a busy
 * flag and launches the pre-pay coroutine for the chosen method. The pending flag marks a payment
 * that should be checked later: handleResume clears it and starts a VIP check through Refresher.
 * The result callbacks turn outcomes into toasts and, for a VIP, a move to the bind screen.
 */
package com.raltevo.simple

import androidx.appcompat.app.AppCompatActivity
import com.phototranslate.photo.R
import com.raltevo.simple.module.bind.BindAccountActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Runs a purchase: the pre-pay order and the Alipay or WeChat payment, then the server's VIP check,
 * and tells the paying page how it ended.
 */
object PayManager {
    /** Minutes an Alipay order stays open. */
    private const val ORDER_MINUTES = 30

    private val scope = MainScope()
    /**
     * Held weakly so that a closed purchase page can still be collected while a payment is
     * outstanding.
     */
    private var page: WeakReference<AppCompatActivity>? = null
    private var pending = false

    /** A WeChat order is being fetched. */
    @JvmField
    var loading = false

    /** An Alipay payment is running. */
    @JvmField
    var isPaying = false

    @JvmField
    val refresher = Refresher()

    /** How a payment ended; the codes are those the pre-pay coroutines give. */
    interface PayResultCallback {
        fun onSuccess()
        fun onResult(code: Int)
        fun onError(code: Int)
    }

    interface VipResultCallback {
        fun onVipChanged()
    }

    @JvmField
    val callback: PayResultCallback = object : PayResultCallback {
        override fun onSuccess() {
            // A successful payment goes straight to a forced VIP check instead of waiting for the
            // page's resume.
            refresher.update(true)
        }

        // 0 cancelled, 1 network error, others failed.
        override fun onResult(code: Int) {
            // For example, code 1 shows the network-error toast, and a code such as 3 falls
            // through to the generic failure message.
            GsonToastUtils.showLongToastRes(
                when (code) {
                    0 -> R.string.account_pay_cancelled
                    1 -> R.string.account_pay_net_error
                    else -> R.string.account_pay_failed
                }
            )
        }

        // 5 the order failed; 7 WeChat is missing, which was already told.
        override fun onError(code: Int) {
            if (code != 7) {
                GsonToastUtils.showLongToastRes(if (code == 5) R.string.account_pay_order_failed else R.string.account_pay_failed)
            }
        }
    }

    /**
     * After a VIP check, while a purchase page is open: a VIP leaves it, a visitor first getting the
     * bind prompt with the page's source. With no page open it does nothing.
     */
    @JvmField
    val resultCallback: VipResultCallback = object : VipResultCallback {
        override fun onVipChanged() {
            // The page must exist and be neither finishing nor destroyed; otherwise the check's
            // result is dropped without a message.
            val open = page?.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
            if (UserInfoStore.getInstance().isVip()) {
                GsonToastUtils.showLongToastRes(R.string.ts_already_vip)
                // Passes on the fromSource extra the purchase page was started with, which is null
                // if the page had none.
                BindAccountActivity.start(open, open.intent.getStringExtra("fromSource"))
                open.finish()
            } else {
                GsonToastUtils.showLongToastRes(R.string.account_pay_not_vip)
            }
        }
    }

    /** The open id orders and VIP checks are made for: the signed-in user's, else the device's. */
    @JvmStatic
    fun openId(): String {
        val store = UserInfoStore.getInstance()
        return store.getUserInfo()?.openId ?: store.getDeviceOpenId()
    }

    /**
     * Pays the product: payType "pay_type_wx" with WeChat, anything else with Alipay. Ignored while
     * another payment runs.
     */
    @JvmStatic
    fun startPay(activity: AppCompatActivity, payType: String, productId: String) {
        // The two flags together block a second payment of either kind while one is starting.
        if (isPaying || loading) {
            return
        }
        page = WeakReference(activity)
        if (payType == "pay_type_wx") {
            loading = true
            scope.launch { PreWxPayCoroutine(productId, payType).run(this) }
        } else {
            isPaying = true
            // Only this path sets pending at once; the pay_type_wx path sets it later through
            // onLoaded.
            setPending(true)
            scope.launch { PreAlipayCoroutine(productId, openId(), ORDER_MINUTES, activity).invoke(this) }
        }
    }

    /** A WeChat order is in: coming back to the page means asking the server about VIP. */
    @JvmStatic
    fun onLoaded() {
        setPending(true)
    }

    @JvmStatic
    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    @JvmStatic
    fun clearPending() {
        setPending(false)
    }

    /** On the purchase page's resume: checks VIP if a payment left the app. */
    @JvmStatic
    fun handleResume(force: Boolean) {
        // Reading and clearing pending together means the check runs once per payment, even if the
        // page resumes again.
        if (pending) {
            clearPending()
            refresher.update(force)
        }
    }

    /** Keeps the stored VIP state in step with the server. */
    class Refresher {
        /** Asks the server; force waits for a fresh order to land first. */
        fun update(force: Boolean) {
            scope.launch { RealCheckVipCoroutine(force, openId()).invoke(this) }
        }

        /** Copies the stored VIP state into the stored user. */
        fun refresh() {
            val store = UserInfoStore.getInstance()
            val info = store.getUserInfo() ?: return
            // Missing keys default to not VIP and a finish time of 0.
            info.isVip = store.getPreferences().getBoolean("key_vip_state", false)
            info.vipFinishAt = store.getPreferences().getLong("key_vip_finish_at", 0L)
            store.setUserInfo(info)
        }
    }
}
