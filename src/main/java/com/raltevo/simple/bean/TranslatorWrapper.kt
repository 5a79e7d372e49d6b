/*
 * Generic response envelope pairing a result with a nullable Message; isSuccessful is false for a
 * null message and otherwise true only when its code equals 200.
 */
package com.raltevo.simple.bean

data class TranslatorWrapper<T>(
    val result: T,
    val message: Message?
) {
    companion object {
        const val SUCCESS_CODE = 200
    }

    val isSuccessful
        get() = message != null && message?.code == SUCCESS_CODE
}
