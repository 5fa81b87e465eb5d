/*
 * A FrameLayout that, while deciding whether to intercept touches, keeps its parent out of
 * vertical drags and lets it take horizontal ones. On ACTION_DOWN it records the start point and
 * blocks parent interception, and each later ACTION_MOVE re-decides this by comparing distances on
 * both axes.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 纵向滑动时禁止父容器拦截事件的容器
 */
class NestedScrollableKeenHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            //滑动时，判断左右滑动->left\right,上下滑动->top\bottom
            val dx = e.x - initialX
            val dy = e.y - initialY

            // Disallow parent to intercept touch event if vertical scroll

            val pv = parent
            if (pv!=null){
                // Only a strictly larger vertical distance keeps the parent blocked: dx=30, dy=10
                // lets it intercept again, while dx=5, dy=20 does not.
                pv.requestDisallowInterceptTouchEvent(Math.abs(dy) > Math.abs(dx))
            }
        }
    }
}
