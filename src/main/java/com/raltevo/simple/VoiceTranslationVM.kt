package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.simple.bean.Language
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.VoiceTransData
import kotlinx.coroutines.flow.Flow

/**
 * State of the voice screen: its two languages, the stored history and the translations on their
 * way to the screen.
 */
class VoiceTranslationVM : ViewModel() {
    @JvmField val tag = "VoiceTranslationVM"
    @JvmField val sourceLanguage = MutableLiveData<Language>()
    @JvmField val targetLanguage = MutableLiveData<Language>()
    @JvmField val historyLiveData = MutableLiveData<List<VoiceTransBean>>()
    @JvmField val languageAdapter = LanguageNetAdapter()
    @JvmField val translatorAdapter = TranslatorNetAdapter()
    /** Each translation done; TranslationCollector stores and shows it. */
    @JvmField val transDataRepository = Repository<VoiceTransData>()
    /** Messages for the user; ErrorCollector shows them. */
    @JvmField val errorRepository = Repository<Int>()

    /** The languages the voice screen can listen to. */
    @JvmField val voiceLanguages = mutableListOf<Language>()

    /** Keeps the languages the recogniser knows; a chosen language found there takes its name. */
    fun loadVoiceLanguages(languages: List<Language>) {
        voiceLanguages.clear()
        voiceLanguages.addAll(languages.filter { VoiceLanguageTable.voiceLanguages.containsKey(it.language) })
        for (live in listOf(sourceLanguage, targetLanguage)) {
            val index = voiceLanguages.indexOf(live.value ?: continue)
            if (index != -1) {
                live.value = voiceLanguages[index]
            }
        }
    }

    /** The languages loaded from the server. */
    fun setLanguages(languages: List<Language>) {
        loadVoiceLanguages(languages)
    }

    /** Events for the screen, kept until collected. */
    class Repository<T> {
        private val events = EventChannel<T>()
        val flow: Flow<T> = events

        fun post(value: T) {
            events.send(value)
        }
    }
}
