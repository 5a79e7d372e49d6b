/*
 * Sets each animation frame's value, which must be a Float, as both the horizontal and the
 * vertical scale of the crown icon, so it scales evenly; nothing changes while the binding is
 * null.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import com.raltevo.simple.module.text.HomeTextTranslationFragment

internal class HomeFragmentScaleListener(private val fragment: HomeTextTranslationFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        fragment.binding?.crownIcon?.scaleX = value
        fragment.binding?.crownIcon?.scaleY = value
    }
}
