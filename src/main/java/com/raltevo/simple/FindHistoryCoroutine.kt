package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VoiceTranslationVM.findHistory() {
    // Query runs on IO; the value is assigned after returning to the caller's context.
    historyLiveData.value = withContext(Dispatchers.IO) {
        AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().getAll()
    }
}
