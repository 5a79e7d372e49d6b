/*
 * Wraps the activity's countdown service request as a suspend function: it returns the value the
 * first callback reports, 72 from the second callback, or 0 if neither runs.
 */
package com.raltevo.simple

import com.raltevo.simple.module.multiple.MultipleProductActivity

class InitCountDownTimeCoroutine(private val activity: MultipleProductActivity) : suspend () -> Int {
    override suspend fun invoke(): Int {
        var countDownTime = 0
        activity.countDownService.request({
            countDownTime=it
        }) {
            countDownTime = 72
        }
        return countDownTime
    }
}
