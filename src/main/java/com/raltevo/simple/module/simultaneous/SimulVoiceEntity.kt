/*
 * Pairs a source text with its translated text and a mutable selection flag that starts false.
 */
package com.raltevo.simple.module.simultaneous

import androidx.annotation.Keep

@Keep
data class SimulVoiceEntity(var srcContent: String?,
                            var dstContent: String?,
                            var isSelect: Boolean = false) {

}
