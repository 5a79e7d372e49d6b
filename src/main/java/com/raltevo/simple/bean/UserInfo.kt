package com.raltevo.simple.bean

/**
 * The signed-in user as the server returns it; vipFinishAt is -1 for a lifetime VIP.
 */
data class UserInfo(
    var openId: String?,
    var nickname: String?,
    var headimgUrl: String?,
    var isVip: Boolean,
    var vipFinishAt: Long?
)
