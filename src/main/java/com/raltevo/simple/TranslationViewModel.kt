/*
 * Holds the source and target languages as LiveData that start with no value; JvmField exposes
 * them to Java as plain fields.
 */
package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.simple.bean.Language

/**
 * The two languages of the simultaneous screen.
 */
class TranslationViewModel : ViewModel() {
    @JvmField val srcLang = MutableLiveData<Language>()
    @JvmField val targetLang = MutableLiveData<Language>()
}
