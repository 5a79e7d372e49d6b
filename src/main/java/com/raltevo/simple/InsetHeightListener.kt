/*
 * Resizes a view to the height of the top system window inset each time insets are dispatched, and
 * returns the insets unconsumed. It also takes rich content that the keyboard commits, such as
 * images, and hands it to the view's receive-content pipeline.
 */
package com.raltevo.simple

import android.content.ClipData
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/**
 * 顶部约束回调
 * */
class InsetHeightListener(
    val view: View,
    val kind: Int
) : InputConnectionCompat.OnCommitContentListener,
    OnApplyWindowInsetsListener {

    /**
     * Every branch, including else, does the same thing, so kind has no effect on the result; for
     * example, a 72 px top inset gives a 72 px tall view for any kind.
     */
    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat)
            : WindowInsetsCompat =
        when (kind) {
            // 语音
            0 -> {
                // The cast throws ClassCastException unless the parent gives the view margin
                // layout params, although only height is changed.
                val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.height = insets.systemWindowInsetTop
                // Assigning the params back is what triggers a new layout; changing the object
                // alone would not resize the view.
                view.layoutParams = layoutParams
                insets
            }
            // 编辑
            1 -> {
                val layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.height = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
                insets
            }
            // 多功能产品
            2 -> {
                val layoutParams =
                    (view.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.height = insets.systemWindowInsetTop
                view.layoutParams = layoutParams
                insets
            }
            else ->{
                val layoutParams =
                    (view.layoutParams as ViewGroup.MarginLayoutParams)
                layoutParams.height =
                    insets.systemWindowInsetTop
                view.layoutParams = layoutParams
                insets
            }
        }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // The content URI and its description are wrapped in a one-item clip tagged as coming from
        // the input method, with the link URI and the keyboard's extras attached.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        // performReceiveContent returns whatever no receiver handled, so null means everything was
        // consumed and true tells the keyboard the commit succeeded.
        return ViewCompat.performReceiveContent(view, payload) == null
    }


}
