/*
 * Holds the pre-pay order fields and copies each one, unchanged and possibly null, into a WeChat
 * SDK PayReq.
 */
package com.raltevo.simple.login.bean

import com.tencent.mm.opensdk.modelpay.PayReq

/**
 * The server's WeChat pre-pay order, turned into the request the WeChat SDK sends.
 */
data class WxPayResult(
    val appId: String?,
    val partnerId: String?,
    val prepayId: String?,
    val packageValue: String?,
    val nonceStr: String?,
    val timeStamp: String?,
    val sign: String?
) {
    /**
     * Builds a fresh PayReq on every call.
     */
    fun toPayReq(): PayReq {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        return req
    }
}
