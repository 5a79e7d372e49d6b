/*
 * Holds source and target codes with their texts, mutable isPlaying and isLeft flags, and a Long
 * date.
 */
package com.raltevo.simple.module.voice

import androidx.annotation.Keep

@Keep
data class VoiceTransData(
    val srcCode: String,
    val dstCode: String,
    val srcContent: String,
    val dstContent: String,
    var isPlaying: Boolean = false,
    var isLeft: Boolean = true,
    val date: Long = 0L
)
