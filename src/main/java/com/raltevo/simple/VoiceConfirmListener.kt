/*
 * Runs clearAllRecord in the fragment's lifecycleScope, so the clear is cancelled if the fragment
 * is destroyed before it finishes.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

/**
 * Clearing confirmed: every record goes.
 */
class VoiceConfirmListener(private val fragment: VoiceTranslationFragment) : ConfirmDialog.Listener {
    override fun onConfirm() {
        fragment.lifecycleScope.launch { clearAllRecord(fragment) }
    }
}
