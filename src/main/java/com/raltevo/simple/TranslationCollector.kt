/*
 * Collects each voice translation from the view model's event flow and builds a bean from it. The
 * bean is inserted on the IO dispatcher to get its row id, then appended to the fragment's
 * adapter; the container is hidden and the list scrolls to the new item. With auto-play on, the
 * item listener's onItemLongClick plays the new bubble.
 */
package com.raltevo.simple

import com.raltevo.simple.database.AppDatabase
import com.raltevo.simple.database.bean.VoiceTransBean
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores each translation of the voice screen, adds its bubble (left when spoken on the source
 * side) and plays it when auto-play is on.
 */
class TranslationCollector(
    private val fragment: VoiceTranslationFragment,
    unused: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.transDataRepository.flow.collect { data ->
            val bean = VoiceTransBean(data.srcCode, data.dstCode, data.srcContent, data.dstContent, data.isLeft, data.date)
            // The bean reaches the list only after the database write returns, so every shown item
            // already carries its row id.
            bean.id = withContext(Dispatchers.IO) {
                AppDatabase.getDatabase(AppContext.getContext()).voiceTransDao().insert(bean)
            }
            // Without an adapter the row stays stored; return@collect skips only this item, and
            // collecting goes on.
            val adapter = fragment.ttsAdapter ?: return@collect
            adapter.items.add(bean)
            val position = adapter.items.size - 1
            adapter.notifyItemInserted(position)
            fragment.hideContainer()
            // A null binding or list only skips the scroll.
            fragment.binding?.historyList?.scrollToPosition(position)
            if (fragment.autoPlay) {
                adapter.itemListener?.onItemLongClick(position, bean)
            }
        }
    }
}
