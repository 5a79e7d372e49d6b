/*
 * Failure callback for a translation that shows the translation-failed toast string when invoked.
 */
package com.raltevo.simple

import com.phototranslate.photo.R

internal class TranslateFailureCallback(
    private val viewModel: VoiceTranslationVM
):(() -> Unit){
    override fun invoke() {
        GsonToastUtils.showToastRes(R.string.ts_trans_fail_str)
    }

}
