/*
 * Waits one second in the calling coroutine, then starts the owner's translate animator if it is
 * set.
 */
package com.raltevo.simple

import kotlinx.coroutines.delay

// 延迟一秒后启动灯光动画
class LightAnimStartCoroutine(private val owner: VipExitDetainmentDialog) {
    suspend fun startLightAnim() {
        delay(1000)
        owner.translateAnimator?.start()
    }
}
