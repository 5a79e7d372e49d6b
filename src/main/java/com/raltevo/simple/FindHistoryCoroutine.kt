/*
 * Loads the voice translation records returned by voiceTransDao().getAll() on the IO dispatcher
 * and stores them in historyLiveData. FindHistoryCoroutine only wraps that call as a suspend
 * lambda taking a CoroutineScope.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** findHistory as the coroutine body the voice screen launches. */
class FindHistoryCoroutine(private val viewModel: VoiceTranslationVM, unused: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.findHistory()
}

suspend fun VoiceTranslationVM.findHistory() {
    // withContext hands the query result back to the calling context before the value is assigned.
    historyLiveData.value = withContext(Dispatchers.IO) {
        AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().getAll()
    }
}
