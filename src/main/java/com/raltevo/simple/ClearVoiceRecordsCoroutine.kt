/*
 * Deletes all voice translation records on the IO dispatcher, then on the caller's context empties
 * the fragment's TTS list and calls showContainer.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearAllRecord(fragment: VoiceTranslationFragment) {
    withContext(Dispatchers.IO) {
        AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().delete()
    }
    // The list is cleared only after the delete returns. If the delete throws, the list and
    // container are left as they were.
    val ttsAdapter = fragment.ttsAdapter
    if (ttsAdapter != null) {
        ttsAdapter.items.clear()
        ttsAdapter.notifyDataSetChanged()
    }
    VoiceTranslationFragment.showContainer(fragment)
}
