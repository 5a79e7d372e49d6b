/*
 * Applies window insets to the settings screen. It makes the status bar's height the top margin of
 * the given layout and gives the same height to the speed seek bar. It returns the insets
 * unchanged so other views still receive them.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.raltevo.simple.module.setting.SettingActivity

class ConstraintLayoutInsetsHandler constructor(private val constraintLayout: ConstraintLayout, private val settingActivity: SettingActivity) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Reassigning layoutParams, rather than only editing them, makes the view lay out again
        // with the new margin.
        constraintLayout.layoutParams =
            (constraintLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Example: with a 24 px status bar, the layout starts 24 px below the top of the
                // window.
                topMargin = insets.systemWindowInsetTop
                // The seek bar is also given the status bar height.
                settingActivity.binding?.speedSeekBar?.setStatueHeight(insets.systemWindowInsetTop)
            }
        // The insets are not consumed, so child views and later listeners see the same values.
        return insets
    }
}
