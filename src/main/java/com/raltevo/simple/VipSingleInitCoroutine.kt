/*
 * Sets the exit-dialog limit from the service's reply, or a fixed fallback, then requests product
 * info either way.
 */
package com.raltevo.simple

import com.raltevo.simple.module.vip.VipSingleViewModel

class VipSingleInitCoroutine(private val vipVM: VipSingleViewModel) {
    suspend fun init() {
        // The value is multiplied by 3,600,000, so 72 gives 259200000 ms, equal to the fallback.
        vipVM.service.request(success = { limitSeconds: Int ->
            ExitDialogState.setDialogLimitMillis(limitSeconds * 1000L * 60L * 60L)
            vipVM.requestProductInfo()
        }, failure = {
            // Falls back to 72 hours.
            ExitDialogState.setDialogLimitMillis(
                259200000L
            )
            vipVM.requestProductInfo()
        })
    }
}
