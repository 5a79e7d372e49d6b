/*
 * Wires window insets, the close, login and agreement taps in initView, then runs the Alipay
 * sign-in from startLogin inside the activity's lifecycle scope. A shared loginInProgress flag on
 * AliLoginManager turns away a second start. The listener placed on AliLoginManager reports
 * failure with a toast and success by finishing the page.
 */
package com.raltevo.simple.login

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.phototranslate.photo.R
import com.raltevo.simple.AliLoginCoroutine
import com.raltevo.simple.AliLoginManager
import com.raltevo.simple.BaseActivity
import com.raltevo.simple.ClickListener
import com.raltevo.simple.GsonToastUtils
import com.raltevo.simple.LoginCallback
import com.raltevo.simple.TopInsetListener
import com.raltevo.simple.ViewExtKt
import com.raltevo.simple.WxLoginBinding
import com.raltevo.simple.WxLoginClickHandler
import com.raltevo.simple.WxLoginCloseClick
import kotlinx.coroutines.launch

/**
 * Login page: the login button signs in with Alipay once the agreement is ticked; a signed-in user
 * is stored and the page closes.
 */
class WxLoginActivity : BaseActivity<WxLoginBinding>(R.layout.activity_wx_login) {

    override fun initView(savedInstanceState: Bundle?) {
        // binding may be null, so each view is wired only when it exists.
        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, TopInsetListener(it, 0)) }
        binding?.closeButton?.let { ViewExtKt.setClickListener(it, 0L, WxLoginCloseClick(this), 1) }
        binding?.loginButton?.let { ViewExtKt.setClickListener(it, 0L, WxLoginClickHandler(this), 1) }
        binding?.agreementText?.setOnClickListener(ClickListener(this))
    }

    /** A link in text, drawn without underline. */
    abstract class LinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super first applies the theme's link style; clearing the underline afterwards keeps
            // the link colour but drops the line.
            ds.isUnderlineText = false
        }
    }

    companion object {
        /** Starts the Alipay sign-in unless one is running; success closes the page. */
        @JvmStatic
        fun startLogin(activity: WxLoginActivity) {
            // Returns before touching the listener, so a sign-in that is already running keeps its
            // callbacks.
            if (AliLoginManager.loginInProgress) {
                return
            }
            AliLoginManager.loginInProgress = true
            // The anonymous listener captures activity so that onSuccess can close it; onResult
            // shows the same failure toast whatever code it gets.
            AliLoginManager.loginListener = object : LoginCallback {
                override fun onStart() {}

                override fun onResult(code: Int) {
                    GsonToastUtils.showToastRes(R.string.ts_login_failed)
                }

                override fun onSuccess() {
                    activity.finish()
                }

                override fun onFinish() {}
            }
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            activity.lifecycleScope.launch { AliLoginCoroutine(null, activity)() }
        }
    }
}
