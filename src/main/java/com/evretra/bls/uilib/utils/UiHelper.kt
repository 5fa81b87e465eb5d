/*
 * Runs 400 ms property animations on a view: it slides up from below by its own measured height or
 * back down, or fades its alpha in or out. Each call builds and starts a new animator at once, and
 * nothing here tracks or cancels earlier ones.
 */
package com.evretra.bls.uilib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import kotlin.jvm.JvmStatic

object UiHelper {
    @JvmStatic
    fun showFromBottom(targetView: View) {
        // Starts one measured height below the rest position and ends at 0; an unmeasured view has
        // height 0 and does not move.
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "translationY", targetView.measuredHeight.toFloat(),0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        animator.start()
    }

    @JvmStatic
    fun showFromAlphaZero(targetView: View) {
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "alpha", 0f, 1f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        animator.start()
    }
    @JvmStatic
    fun hideFromTop(targetView: View,doOnEnd:()->Unit={}) {
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "translationY", 0f, targetView.measuredHeight.toFloat()
        )
        animator.duration = 400
        animator.interpolator = AccelerateInterpolator(1.3f)
        // Android calls onAnimationEnd after a cancel too, so doOnEnd also runs when the slide is
        // cancelled.
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                doOnEnd()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        animator.start()
    }


    fun hideFromAlphaZero(targetView: View) {
        val animator = ObjectAnimator.ofFloat(
            targetView,
            "alpha", 1f, 0f
        )
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator(1.3f)
        animator.start()
    }

}
