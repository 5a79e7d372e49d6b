package com.raltevo.simple

import android.app.Activity
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands an Alipay order to the Alipay SDK.
 */
object AlipayExecutor {

    /**
     * Pays the order off the main thread, as the SDK asks, and returns its answer ("resultStatus",
     * "result", "memo").
     */
    suspend fun pay(activity: Activity, orderInfo: String): Map<String, String> =
        withContext(Dispatchers.IO) { PayTask(activity).payV2(orderInfo, true) }
}
