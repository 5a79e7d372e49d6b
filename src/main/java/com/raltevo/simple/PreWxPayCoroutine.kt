/*
 * Creates a wx pay order for the product on the IO dispatcher, then returns to the caller's
 * context. There it clears PayManager's loading state and either sends the order to the wx API or
 * reports an error code through PayManager.callback.
 */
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
        val response = withContext(Dispatchers.IO) {
            // Any exception from the request becomes a null response, so a failed request takes
            // the onError(5) branch below.
            return@withContext try {
                ApiClient.getInstance().retrofit.create(TranslatorApi::class.java).createWxPayOrder(productId, PayManager.openId())
            } catch (e: Exception) {
                null
            }
        }
        // If the scope was cancelled during the request, nothing below runs: loading is not
        // cleared and no callback fires.
        if (scope.isActive) {
            PayManager.loading = false
            PayManager.onLoaded()
            if (response != null && response.isSuccessful) {
                val result = response.result
                // The listener is set before the install check, so the onError(7) below reaches
                // PayManager.callback through it.
                WxPayHelper.payListener = PayManager.callback
                if (!WxPayHelper.instance.api.isWXAppInstalled) {
                    GsonToastUtils.showLongToastRes(R.string.ts_no_install_wx)
                    WxPayHelper.payListener?.onError(7)
                } else {
                    WxPayHelper.instance.api.sendReq(result.toPayReq())
                }
            } else {
                PayManager.callback.onError(5)
            }
        }
    }

}
