/*
 * Two window-insets listeners size or pad views from the top inset and return the insets
 * unchanged. ViewInsetsHandler sets a safe-area view's height to the top system window inset and
 * pads the fragment's content container. VipSingleInsetsHandler pads the VIP layout once with the
 * status bar height, guarded by a flag on the activity.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.module.vip.VipSingleItemActivity

class ViewInsetsHandler(private val viewSafeArea: View, private val fragmentSimultaneousTranslation: SimultaneousTranslationFragment) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {

        val statusBarHight = insets.systemWindowInsetTop

        // TODO 避免重建而重复填充
        val params = viewSafeArea.layoutParams as ViewGroup.MarginLayoutParams
        params.height = statusBarHight
        fragmentSimultaneousTranslation.apply {
            // The padding is skipped while the fragment has no context, but the safe-area height
            // is still applied.
            context?.run {
                // The bottom padding reserves 56% of the screen height plus 28 dp; the top padding
                // is the inset plus 44 dp.
                val height = ScreenUtils.getScreenHeight(this) * 0.56F + ScreenUtils.dpToPx(28F)

                binding?.contentContainer?.setPadding(0, params.height + ScreenUtils.dpToPx(44F), 0, height.toInt())
            }
        }
        // Reassigning layoutParams requests a layout, so the new height takes effect.
        viewSafeArea.layoutParams = params

        return insets
    }
}

class VipSingleInsetsHandler constructor(private val vipSingleItemActivity: VipSingleItemActivity, private val layoutVipSingle: ConstraintLayout) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The flag stops later inset dispatches from padding the layout again.
        if (!vipSingleItemActivity.insetsApplied) {

            layoutVipSingle.apply {
                setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
            }
            vipSingleItemActivity.insetsApplied = true
        }
        return insets
    }
}
