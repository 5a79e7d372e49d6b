/*
 * Moves a ConstraintLayout below the status bar each time window insets are dispatched, and
 * returns the insets unconsumed. Kind 1 adds top padding equal to the status-bar inset and leaves
 * the layout's position unchanged. Every other kind, including unknown values, sets the top margin
 * to the system window top inset instead.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * 顶部约束回调
 * */
class TopInsetListener(
    val target: ConstraintLayout,
    val kind: Int
) : OnApplyWindowInsetsListener {


    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat =
        when (kind) {
            // 微信登录
            0 -> {
                (target.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = insets.systemWindowInsetTop
                    // Assigning the params back applies the new margin; the cast requires a parent
                    // that uses margin layout params.
                    target.layoutParams = this
                }
                insets
            }
            // 横屏展示
            1 -> {
                // This call overwrites all four padding sides, so any earlier left, right or
                // bottom padding becomes 0, and it counts only the status bars, unlike the margin
                // branches.
                target.setPadding(
                    0,
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0
                );
                insets
            }
            // 关于我们
            2 -> {
                (target.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = insets.systemWindowInsetTop
                    target.layoutParams = this
                }
                insets
            }
            // 体验计划
            3 -> {
                (target.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = insets.systemWindowInsetTop
                    target.layoutParams = this
                }
                insets
            }
            else ->{
                (target.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = insets.systemWindowInsetTop
                    target.layoutParams = this
                }
                insets
            }
        }
}
