/*
 * Fetches the token's VIP status on the IO dispatcher and saves it to the user store when the
 * response is successful. It then notifies the pay callback and refresher, even when the request
 * failed.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.TranslatorVipWrapper
import com.raltevo.simple.pay.bean.VipStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class RealCheckVipCoroutine(val force: Boolean, val token: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var wrapper: TranslatorVipWrapper<VipStatus>? = withContext(Dispatchers.IO) {
            if (force) {
                // With force set, the request waits two seconds before it is sent.
                delay(2000)
            }
            try {
                ApiClient.getInstance().retrofit.create(TranslatorApi::class.java).checkVipStatus(token)
            } catch (e: Exception) {
                null
            }
        }
        // A cancelled scope returns here, so nothing is stored or notified.
        if (!scope.isActive) {
            return
        }
        if (wrapper != null && wrapper.isSuccessful) {
            UserInfoStore.getInstance().putBoolean("key_vip_state", wrapper.result.isVip)
            val status: VipStatus = wrapper.result
            val vipFinishAt = status.vipFinishAt
            // A missing finish time is stored as 0.
            UserInfoStore.getInstance().putLong("key_vip_finish_at", if (vipFinishAt != null) vipFinishAt.toLong() else 0L)
        }
        PayManager.resultCallback.onVipChanged()
        PayManager.refresher.refresh()
    }

}
