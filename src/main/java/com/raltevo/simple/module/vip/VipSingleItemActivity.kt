/*
 * Builds the single-product purchase page in onInit. It reads the fromSource extra, creates the
 * VipSingleViewModel and launches AddFlowObserveCoroutine in lifecycleScope. It then registers the
 * back callback and the insets listener and wires four click listeners. It turns the
 * privacy-policy phrase inside the article text into a tappable span, creates a close timer of
 * 3000 ms that ticks every 10 ms, and sends EmptyAction to the view model only after all of that
 * is in place. onDestroy stops both timers, and showCountDown writes the offer timer text from
 * four time parts.
 */
package com.raltevo.simple.module.vip

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.phototranslate.photo.R
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.CountDownTimer
import com.raltevo.simple.LoadingDialogFragment
import com.raltevo.simple.PrivacyPolicyClickListener
import com.raltevo.simple.ViewExtKt
import com.raltevo.simple.VipSingleInsetsHandler
import com.raltevo.simple.VipCountdownCallback
import com.raltevo.simple.VipExitDetainmentDialog
import com.raltevo.simple.VipSingleItemBinding
import kotlinx.coroutines.launch

/**
 * Single-product purchase page, opened with the extra "fromSource" naming where the user came from.
 * The close button shows after a 3 s countdown; until then back does nothing.
 */
class VipSingleItemActivity : BaseActivity<VipSingleItemBinding>(R.layout.activity_vip_single_item) {
    /**
     * Set in onInit and null before it, so every use goes through ?.
     */
    @JvmField
    var viewModel: VipSingleViewModel? = null

    /** The offer countdown. */
    @JvmField
    var countdownTimer: CountDownTimer? = null

    /** Counts down to the close button. */
    private var closeTimer: CountDownTimer? = null

    @JvmField
    var exitDialog: VipExitDetainmentDialog? = null

    @JvmField
    var loadingDialog: LoadingDialogFragment? = null

    /**
     * Empty when the fromSource extra is absent, never null.
     */
    @JvmField
    var source = ""

    @JvmField
    var productId = ""

    @JvmField
    var price = ""

    @JvmField
    var pageType = ""

    @JvmField
    var backConfirmEnabled = false

    /** Set once the status-bar padding is applied (VipSingleInsetsHandler). */
    @JvmField
    var insetsApplied = false

    override fun onInit(savedInstanceState: Bundle?) {
        // A missing extra becomes "", so later code can compare source without a null check.
        source = intent.getStringExtra("fromSource") ?: ""
        viewModel = ViewModelProvider(this)[VipSingleViewModel::class.java]
        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { AddFlowObserveCoroutine(this@VipSingleItemActivity).run() }
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.vipSingleRoot, VipSingleInsetsHandler(this, binding.vipSingleRoot))
        ViewExtKt.setClickListener(binding.closeIcon, 0, CloseClickListener(this), 1)
        ViewExtKt.setClickListener(binding.cardVipBtSubscribe, 0, PayClickListener(this), 1)
        ViewExtKt.setClickListener(binding.payWayZeroIcon, 0, SelectPayWayZeroListener(this), 1)
        ViewExtKt.setClickListener(binding.payWayOneIcon, 0, SelectPayWayOneListener(this), 1)

        val article = getString(R.string.account_vip_article)
        val privacy = getString(R.string.ts_privacy_policy)
        // indexOf gives -1 when the article lacks the phrase, and then no span is set. Example:
        // article "Read our Privacy Policy" with privacy "Privacy Policy" gives start 9, and the
        // span covers 9 to 23.
        val start = article.indexOf(privacy)
        if (start >= 0) {
            val text = SpannableString(article)
            text.setSpan(PrivacyPolicyClickListener(this), start, start + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.vipSingleBottomTvArticle.text = text
            // LinkMovementMethod passes taps in the text on to clickable spans; without it the
            // span would not react to touches.
            binding.vipSingleBottomTvArticle.movementMethod = LinkMovementMethod.getInstance()
        }

        // A 3000 ms run with a 10 ms tick, about 300 ticks, each reported to VipCountdownCallback.
        closeTimer = CountDownTimer(3000L, 10L).also { it.setListener(VipCountdownCallback(this)) }
        viewModel?.handleIntent(VipAction.EmptyAction.INSTANCE)
    }

    override fun onDestroy() {
        // countdownTimer is not set in onInit, so ?. skips it if nothing else created it; both
        // timers stop before the activity is torn down.
        countdownTimer?.cancel()
        closeTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        /** Shows the offer countdown: hours, minutes, seconds and hundredths. */
        @JvmStatic
        fun showCountDown(activity: VipSingleItemActivity, times: List<String>) {
            // With fewer than four parts the old text stays, and parts after the fourth are
            // ignored. Example: ["01","05","30","42"] fills the four placeholders in that order; a
            // null binding skips the write.
            if (times.size >= 4) {
                activity.binding?.offerTimerText?.text =
                    activity.getString(R.string.account_vip_offer_timer, times[0], times[1], times[2], times[3])
            }
        }
    }
}
