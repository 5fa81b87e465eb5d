/*
 * Stands in for a ViewPager2's original LinearLayoutManager, using the same orientation. It
 * forwards accessibility actions, accessibility node info and child-rectangle requests to the
 * original, and replaces only smooth scrolling. smoothScrollToPosition builds a
 * LinearSmoothScroller whose speed is set so that one page length takes pagerScrollDuration
 * milliseconds.
 */
package com.evretra.bls.uilib.widget.banner2

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 代替 ViewPager2 内部 LayoutManager 的代理: 方向与原 LayoutManager 相同, 无障碍与子 View 定位交给原 LayoutManager,
 * 平滑翻页时每页用 [setPagerScrollDuration] 设置的时长.
 */
class ProxyLayoutManger(context: Context, private val linearLayoutManager: LinearLayoutManager) :
    LinearLayoutManager(context, linearLayoutManager.orientation, false) {

    /** 翻一页的时长, 毫秒 */
    private var pagerScrollDuration = 500L

    fun setPagerScrollDuration(duration: Long) {
        pagerScrollDuration = duration
    }

    override fun performAccessibilityAction(recycler: RecyclerView.Recycler, state: RecyclerView.State,
                                            action: Int, args: Bundle?): Boolean =
        linearLayoutManager.performAccessibilityAction(recycler, state, action, args)

    override fun onInitializeAccessibilityNodeInfo(recycler: RecyclerView.Recycler, state: RecyclerView.State,
                                                   info: AccessibilityNodeInfoCompat) {
        linearLayoutManager.onInitializeAccessibilityNodeInfo(recycler, state, info)
    }

    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: android.graphics.Rect,
                                               immediate: Boolean, focusedChildVisible: Boolean): Boolean =
        linearLayoutManager.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Derived from the page duration by a fixed factor; 500 ms gives 332 ms.
            override fun calculateTimeForDeceleration(dx: Int): Int = (pagerScrollDuration * (1 - .3356)).toInt()

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Speed is milliseconds per pixel, so dividing the duration by the page size in
                // the scroll direction makes one page take that duration. 500 ms over 1000 px
                // gives 0.5 ms per pixel.
                val size = if (orientation == HORIZONTAL) width else height
                // Before the first layout the size is 0, so the default speed is used.
                return if (size > 0) pagerScrollDuration.toFloat() / size else super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        scroller.targetPosition = position
        // Each call builds a new scroller, and both overrides read pagerScrollDuration when the
        // scroller asks, so a changed duration applies to the next scroll.
        startSmoothScroll(scroller)
    }
}
