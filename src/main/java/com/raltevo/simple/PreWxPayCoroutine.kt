package com.raltevo.simple

import com.phototranslate.photo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 预支付wx的协程
 */
class PreWxPayCoroutine(private val productId: String, private val payType: String) {
    suspend fun run(scope: CoroutineScope) {
        // Any exception becomes null, so a network error takes the same failure path as an
        // unsuccessful response.
        val response = withContext(Dispatchers.IO) {
            return@withContext try {
                TranslationApi.instance.createPrepay(productId, payType)
            } catch (e: Exception) {
                null
            }
        }
        // If the scope was cancelled during the request, the loading flag and callbacks are left
        // untouched.
        if (scope.isActive) {
            PayManager.loading = false
            PayManager.instance.onLoaded()
            if (response != null && response.isSuccessful) {
                val result = response.result
                // The listener is set before sending, so the payment result reaches PayManager's
                // callback.
                WxPayHelper.payListener = PayManager.payCallback
                if (!WxPayHelper.instance.api.isWXAppInstalled) {
                    GsonToastUtils.showLongToastRes(R.string.ts_no_install_wx)
                    WxPayHelper.payListener?.onError(7)
                } else {
                    WxPayHelper.instance.api.sendReq(result.toPayReq())
                }
            } else {
                (PayManager.payCallback as PayManager.PayResultCallback).onFailed(5)
            }
        }
    }

}
