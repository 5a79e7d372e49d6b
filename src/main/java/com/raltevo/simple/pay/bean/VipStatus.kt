package com.raltevo.simple.pay.bean

/**
 * The server's answer to the VIP check; vipFinishAt is -1 for a lifetime VIP.
 */
data class VipStatus(
    val isVip: Boolean,
    val vipFinishAt: Long?
)
