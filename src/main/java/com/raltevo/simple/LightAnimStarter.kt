/*
 * Waits 800 ms, then starts the activity's lightAnimator if one is set.
 */
package com.raltevo.simple

import com.raltevo.simple.module.multiple.MultipleProductActivity
import kotlinx.coroutines.delay

internal suspend fun startLightAnim(activity: MultipleProductActivity) {
        delay(800)
        activity.lightAnimator?.start()
}
