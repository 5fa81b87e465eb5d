/*
 * Keeps vertical drags inside this list when it sits within a horizontally paging ViewPager2.
 * Every touch goes through dispatchTouchEvent, which first runs handleInterceptTouchEvent and then
 * normal dispatch. The handler records the down point and decides once per gesture, from the first
 * uneven move, whether the pager may intercept. It releases the block on up or cancel if the list
 * is idle. initialX, initialY and flag carry this per-gesture state between events.
 */
package com.evretra.bls.news.newsmain.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NewsRecycleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    /**
     * 0 until the current gesture's direction has been decided, 1 afterwards; reset on each
     * ACTION_DOWN.
     */
    private var flag = 0
    private fun getParentViewPager(): ViewPager2? {
        var parent = parent as? View

        // 遍历父View，直到找到ViewPager2
        while (parent != null) {
            if (parent is ViewPager2) return parent
            parent = parent.parent as? View
        }
        return null // 未找到ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(e);
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val viewPager = getParentViewPager()
        adapter ?: return
        viewPager ?: return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                flag = 0
                // 先禁止ViewPager2拦截，保障RecyclerView自身接收事件
                (viewPager.getChildAt(0) as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (flag == 0) {
                    val dx: Float = e.x - initialX
                    val dy: Float = e.y - initialY
                    // A move with equal displacement on both axes, such as no movement at all,
                    // leaves the decision to a later move.
                    if (dx == dy) return
                    // Example: dx=10 and dy=7 give 11.2 > 10, so the pager stays blocked; dx=20
                    // and dy=10 give 16 < 20, so the pager may take the swipe.
                    flag = 1
                    // 纵向位移明显大于横向位移时，禁止ViewPager2拦截
                    (viewPager.getChildAt(0) as? ViewGroup)?.requestDisallowInterceptTouchEvent(abs(dy * 1.6f) > abs(dx))
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // 列表停止滚动后，交还ViewPager2拦截事件的权利
                if (scrollState == 0) {
                    (viewPager.getChildAt(0) as? ViewGroup)?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        return super.dispatchTouchEvent(e)
    }
}
