/*
 * A FrameLayout placed inside a ViewPager2 page that stops the pager from taking gestures its
 * first child can still scroll, using the orientation of the nearest ancestor ViewPager2.
 * dispatchTouchEvent records the movement since down. onInterceptTouchEvent decides, on down and
 * after touch slop, whether ancestors may intercept. The requestDisallowInterceptTouchEvent
 * override filters release requests from descendants, so they can't hand the gesture back while
 * this host holds it and the child can still scroll. curDisallowIntercept and the dx/dy fields
 * carry state between these three paths.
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
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    private var isNeedAdapter = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Walks up the parent chain on every read. It is null when no ancestor is a ViewPager2, and
     * the intercept logic then does nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * The finger delta is negated, so a positive drag asks whether the child can scroll toward the
     * start. Values other than the two ViewPager2 orientation constants throw.
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    //返回true 后 itemView 子孩子就会处理事件
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (!isNeedAdapter) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept)
            return
        }
        // Disallow requests always pass up. A release passes up unchanged unless this host holds
        // the gesture; if it does, the release is decided again from the child's scrollability
        // along the pager axis, using dx/dy from dispatchTouchEvent. Example: horizontal pager, dx
        // -50, child able to scroll toward the end, so the release is turned into a disallow.
        if (disallowIntercept) {
            super.requestDisallowInterceptTouchEvent(true)
        } else {
            if (curDisallowIntercept.not()) {
                super.requestDisallowInterceptTouchEvent(false)
            } else {
                val orientation = parentViewPager?.orientation
                if (orientation == null) {
                    super.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (canChildScroll(orientation, if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) dx else dy)) {
                        super.requestDisallowInterceptTouchEvent(true)
                    } else {
                        super.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }


    }

    /**
     * Set true on down and on parallel moves the child can scroll, and false otherwise. It is not
     * reset when a gesture ends or on early returns, so it keeps its last value until set again.
     */
    private var curDisallowIntercept = false

    //前后差值 判断手势方向
    private var dx = 0f
    private var dy = 0f
    /**
     * hx and vy hold the down position, and the dx and dy fields hold the latest move's offset
     * from it.
     */
    private var hx = 0f
    private var vy = 0f

    /**
     * Records the offset before intercepting or dispatching to children, so dx/dy are current when
     * a child sends a release request during this same event.
     */
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (isNeedAdapter) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    dx = 0f
                    dy = 0f
                    hx = e.x
                    vy = e.y
                }
                MotionEvent.ACTION_MOVE -> {
                    dx = e.x - hx
                    dy = e.y - vy
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (isNeedAdapter) {
            handleInterceptTouchEvent(e)
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Marks the gesture as held, which makes the override above filter later release
            // requests.
            curDisallowIntercept = true

            // Disallow parents to intercept touch events
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // These locals shadow the dx/dy fields and are measured from the down seen here.
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // The pager's own axis is halved, so a parallel move must travel twice the slop before
            // it counts. Example: horizontal pager, slop 24, dx 40, dy 10 gives scaledDx 20 and
            // scaledDy 10; neither passes, so nothing changes.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the larger scaled movement runs across the pager axis.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    curDisallowIntercept = false
                    parent.requestDisallowInterceptTouchEvent(false)

                } else {
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        curDisallowIntercept = true
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        curDisallowIntercept = false
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * Passing false makes dispatch, intercept and disallow requests behave as in a plain
     * FrameLayout.
     */
    fun needAdapter(adapter: Boolean) {
        isNeedAdapter = adapter
    }
}
