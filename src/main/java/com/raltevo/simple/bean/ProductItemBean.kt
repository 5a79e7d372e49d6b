package com.raltevo.simple.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A VIP product as the server lists it; fees are in cents. itemType "subscribe" is paid with
 * Alipay under id, other items with WeChat under wechatItemId.
 */
@Parcelize
data class ProductItemBean(
    val id: Int,
    val wechatItemId: Int,
    val totalFee: Int,
    val nextFee: Int,
    val itemType: String?,
    val extraConfig: ExtraConfig?,
    val nextSubscribeInfo: NextSubscribeInfo?
) : Parcelable
