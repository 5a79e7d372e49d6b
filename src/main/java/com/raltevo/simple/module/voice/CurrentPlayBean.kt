/*
 * Pairs an Int position, defaulting to -1, with an optional VoiceTransBean record.
 */
package com.raltevo.simple.module.voice

import androidx.annotation.Keep
import com.raltevo.simple.database.bean.VoiceTransBean

@Keep
data class CurrentPlayBean(
    var pos: Int = -1,
    val data: VoiceTransBean? = null
)
