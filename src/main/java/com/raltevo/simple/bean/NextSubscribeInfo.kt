package com.raltevo.simple.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//下一期(下一次)续订的费用
@Parcelize
data class NextSubscribeInfo(
    val body: String,
    val duration: Int,
    val durationUnit: String,
    val totalFee: Int
) : Parcelable
