/*
 * Caches a token value with its creation time, expiring after nine minutes.
 */
package com.raltevo.simple.bean

data class OcrTokenCacheData(val createTime: Long, val value: String) {


    private val cacheDuration = 9 * 60 * 1000 // 9分钟，单位为毫秒

    fun isExpired(): Boolean {
        // A createTime of zero or below never counts as expired.
        return createTime > 0L && System.currentTimeMillis() - createTime > cacheDuration
    }
}
