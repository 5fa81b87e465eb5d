/*
 * Popup animator that grows the target from scale 0 to 1 while fading it in, around a pivot taken
 * from the popupAnimation corner, and shrinks and fades it out the same way on dismiss.
 * initAnimator sets the starting state. Pivots are set inside post, because the measured size
 * needed for the right and bottom corners is known only after layout.
 */
package com.evretra.bls.uilib.widget

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 弹窗从一个角展开的动画: 以 popupAnimation 指定的角为中心, 由 0 缩放到原大小并淡入; 关闭时反向.
 */
class CustomScrollScaleAnimator(target: View, animationDuration: Int, popupAnimation: PopupAnimation) :
    PopupAnimator(target, animationDuration, popupAnimation) {

    /**
     * Shared by initAnimator and animateDismiss, so the view closes down to the same zero size it
     * opened from.
     */
    private val startScale = 0f

    override fun initAnimator() {
        targetView.alpha = 0f
        targetView.scaleX = startScale
        targetView.scaleY = startScale
        // measuredWidth and measuredHeight are 0 before the first layout, so the pivot is computed
        // after queued layout work has run; animateShow sets it again before starting.
        targetView.post { applyPivot() }
    }

    private fun applyPivot() {
        val w = targetView.measuredWidth.toFloat()
        val h = targetView.measuredHeight.toFloat()
        // Example: for a 200x100 view, ScrollAlphaFromRightTop gives pivot (200, 0). Any animation
        // type other than the four corners scales around the centre, (100, 50).
        when (popupAnimation) {
            PopupAnimation.ScrollAlphaFromLeftTop -> { targetView.pivotX = 0f; targetView.pivotY = 0f }
            PopupAnimation.ScrollAlphaFromRightTop -> { targetView.pivotX = w; targetView.pivotY = 0f }
            PopupAnimation.ScrollAlphaFromLeftBottom -> { targetView.pivotX = 0f; targetView.pivotY = h }
            PopupAnimation.ScrollAlphaFromRightBottom -> { targetView.pivotX = w; targetView.pivotY = h }
            else -> { targetView.pivotX = w / 2; targetView.pivotY = h / 2 }
        }
    }

    override fun animateShow() {
        // Posted so that the pivot and the animation start from a measured view.
        targetView.post {
            applyPivot()
            targetView.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(animationDuration.toLong())
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    /**
     * No pivot is set here; the one set on show stays, so the view shrinks back toward the same
     * corner.
     */
    override fun animateDismiss() {
        targetView.animate().alpha(0f).scaleX(startScale).scaleY(startScale)
            .setDuration(animationDuration.toLong())
            .setInterpolator(DecelerateInterpolator())
            .start()
    }
}
