/*
 * Generic response envelope with a result, a ret status and serverTime; isSuccessful is true only
 * when ret equals 200.
 */
package com.raltevo.simple.bean

data class TranslatorVipWrapper<T>(
    val result: T,
    val ret: Int, // 200，成功
    val serverTime: Long
) {
    companion object {
        const val SUCCESS_CODE = 200
    }

    val isSuccessful
        get() = ret == SUCCESS_CODE
}
