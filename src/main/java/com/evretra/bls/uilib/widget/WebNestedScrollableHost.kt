/*
 * Wraps a scrollable view inside a ViewPager2 and decides, while intercepting touches, whether the
 * pager may take over a drag. On ACTION_DOWN it records the touch point. On each ACTION_MOVE past
 * the touch slop, it asks its parents to stop or resume intercepting, depending on whether the
 * drag runs across or along the pager's orientation.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

/**
 *
 * Description:web中viewPager2嵌套滑动处理
 */
class WebNestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Walks up the parent chain on each access to find the nearest ViewPager2. When there is none
     * the result is null, and touches are left alone.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // The handler only changes how the parents intercept; this view's own result still comes
        // from FrameLayout.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager: ViewPager2? = parentViewPager
        if (parentViewPager == null) return
        val orientation = parentViewPager.orientation

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx: Float = e.x - initialX
            val dy: Float = e.y - initialY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val scaledDx: Float = dx.absoluteValue * if (isHorizontal) .5f else 1f
            val scaledDy: Float = dy.absoluteValue * if (isHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Take a horizontal pager with touchSlop 8. A drag of dx 20, dy 4 scales to 10 and
                // 4: it runs along the pager, so the parents may intercept. A drag of dx 4, dy 30
                // scales to 2 and 30: the parents are told not to intercept, and the child keeps
                // the vertical scroll.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }
}
