/*
 * Turns the microphone and storage permission answer into action for either
 * SimultaneousTranslationFragment or VoiceTranslationFragment. Each public constructor fixes the
 * type tag that tells the two apart. When everything is granted, the fragment's speech starter
 * runs with its activity. When something is refused, the fragment is asked to show a dialog naming
 * one missing permission.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * The voice and simultaneous screens' answer to their microphone and storage request: speech
 * starts when both are granted, otherwise a dialog says which one is missing.
 */
class PermissionResultCallback private constructor(val type: Int, val target: Any) : PermissionCallback {

    /**
     * Tag 12 pairs with the simultaneous screen; the private constructor keeps each tag matched to
     * its target's type.
     */
    constructor(fragment: SimultaneousTranslationFragment) : this(12, fragment)

    /**
     * Tag 17 pairs with the voice screen.
     */
    constructor(fragment: VoiceTranslationFragment) : this(17, fragment)

    override fun onPermissionsResult(
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Type 12 starts speech. Every other tag is treated as VoiceTranslationFragment (type 17).
        when(type) {
            12 -> {
                val fragment = target as SimultaneousTranslationFragment
                if (granted) {
                    (fragment.activity as FragmentActivity?)?.let {
                        fragment.speechController.start(it)
                    }
                } else {
                    // RECORD_AUDIO is checked first, so if both permissions are denied only its
                    // dialog shows. If neither is in deniedList, no dialog shows.
                    if (deniedList.contains("android.permission.RECORD_AUDIO")) {
                        fragment.showPermissionDialog("RECORD_AUDIO")
                    } else if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        fragment.showPermissionDialog("WRITE_EXTERNAL_STORAGE")
                    } else {
                        return
                    }
                }
            }
            else -> {
                val fragment = target as VoiceTranslationFragment
                if (granted) {
                    (fragment.activity as FragmentActivity?)?.let {
                        // The same guard applies here: ttsHelper starts only while the fragment
                        // has an activity.
                        fragment.ttsHelper.start(it)
                    }
                } else {
                    // Mirrors the simultaneous branch, with the same preference order and the same
                    // silent return.
                    if (deniedList.contains("android.permission.RECORD_AUDIO")) {
                        fragment.showPermissionDialog("RECORD_AUDIO")
                    } else if (deniedList.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        fragment.showPermissionDialog("WRITE_EXTERNAL_STORAGE")
                    } else {
                        return
                    }
                }
            }
        }
    }
}
