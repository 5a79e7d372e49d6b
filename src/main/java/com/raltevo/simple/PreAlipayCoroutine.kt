/*
 * Places a unified order through the API on the IO dispatcher, pays with Alipay using the returned
 * order string, and reports the outcome through PayManager's callback. If the passed scope was
 * cancelled during the request, nothing is reported and PayManager is left untouched. Otherwise
 * pending state is cleared and isPaying is reset before any callback fires.
 */
package com.raltevo.simple

import androidx.appcompat.app.AppCompatActivity
import com.raltevo.simple.bean.TranslatorVipWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class PreAlipayCoroutine(
    private val payInfo: String,
    private val sign: String,
    private val intent: Int,
    private val activity: AppCompatActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) { getValue() }
        if (!scope.isActive) {
            return
        }
        // The pending state is cleared only after the cancellation check, so a cancelled caller
        // keeps it.
        PayManager.clearPending()
        when {
            // A failed request (getValue turns any exception into null) and an unsuccessful
            // response both report error code 5.
            response == null ->{
                PayManager.isPaying = false
                PayManager.callback.onError(5)
            }
            !response.isSuccessful -> {
                PayManager.isPaying = false
                PayManager.callback.onError(5)
            }
            else -> {
                val map = AlipayExecutor.pay(activity, response.result)
                PayManager.isPaying = false
                // Only resultStatus 9000 counts as success. 6001, 6002 and 4000 map to result
                // codes 0, 1 and 6, and any other value, including a missing key, maps to 4.
                when (map["resultStatus"]) {
                    "9000" -> {
                        val info = AnalyticsReporter.userSession

                        // The pay_success_a event is reported only when this check on the session
                        // token and user id passes; onSuccess fires either way.
                        if (DeviceUtils.isMainProcess(info.token, info.userId)) {
                            AnalyticsReporter.reportEvent("pay_success_a", null)
                        }
                        PayManager.callback.onSuccess()
                    }
                    "6001" -> {
                        PayManager.callback.onResult(0)
                    }
                    "6002" -> {
                        PayManager.callback.onResult(1)
                    }
                    "4000" -> {
                        PayManager.callback.onResult(6)
                    }
                    else -> {
                        PayManager.callback.onResult(4)
                    }
                }
            }
        }
    }

    private suspend fun getValue(): TranslatorVipWrapper<String>? {
        return try {
            ApiClient.getInstance().retrofit.create(TranslatorApi::class.java).unifiedOrder(payInfo, sign, intent)
        } catch (e: Exception) {
            null
        }
    }
}
