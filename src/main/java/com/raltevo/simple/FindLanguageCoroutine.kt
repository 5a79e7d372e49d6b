package com.raltevo.simple

import com.phototranslate.photo.R
import com.raltevo.simple.bean.Language

suspend fun VoiceTranslationVM.findLanguage(text: String) {
    languageAdapter.request(text, object : LanguageNetAdapter.LanguageCallback {
        override fun onSuccess(languages: MutableList<Language>) {
            this@findLanguage.setLanguages(languages)
        }

        override fun onFailure() {
            GsonToastUtils.showLongToastRes(R.string.ts_main_net_error)
        }

        // A missing response is ignored; only onFailure shows the network-error toast.
        override fun onNoResponse() {
        }
    })
}
