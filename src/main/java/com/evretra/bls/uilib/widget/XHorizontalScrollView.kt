/*
 * Makes a horizontal scroller cooperate with an enclosing SwipeBackLayout. On every touch it
 * dispatches, it first finds that layout by walking up its parents, then turns the layout's
 * swipe-back gesture on or off. While the content sits at its start edge (left in LTR, right in
 * RTL), swipe-back stays on. Otherwise a down press turns it off, and a move turns it back on only
 * if the finger has travelled further vertically than horizontally. Scroll changes go to an
 * optional listener instead of the superclass.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import com.evretra.bls.uilib.widget.swipeback.SwipeBackLayout
import com.evretra.commonlib.utils.ScreenUtil
import kotlin.math.abs

class XHorizontalScrollView : HorizontalScrollView{

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    private var listener: XOnScrollChangeListener? = null

    private var initialX = 0F
    private var initialY = 0F

    /**
     * Climbs the ancestors until it meets a SwipeBackLayout or a parent that is not a View, such
     * as the view root; in the second case it returns null.
     */
    private fun getSwipeBackLayout(): SwipeBackLayout? {
        var view: View? = parent as? View
        while (view !is SwipeBackLayout && view != null) {
            if ((view.parent is View).not()){
                view = null;
                continue;
            }
            view = view.parent as View
        }
        return view as? SwipeBackLayout
    }

    /**
     * True when the content is away from its start edge. For example, in LTR with scrollX 120 this
     * returns true, so swipe-back is suppressed.
     */
    private fun canChildScroll(): Boolean {
        return if (ScreenUtil.isRtl()) {
            !isScrollToRight()
        } else {
            !isScrollToLeft()
        }
    }

    private fun isScrollToRight(): Boolean {
        // For example, if the last child's right is 1080, the width is 360 and scrollX is 720,
        // then 720 + 360 = 1080 and this returns true.
        return getChildAt(childCount - 1).right == scrollX + width
    }

    private fun isScrollToLeft(): Boolean {
        return scrollX == 0
    }




    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Runs before super so that the gesture flag is set before the layout and the children
        // handle this event.
        handleTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun handleTouchEvent(e: MotionEvent) {
        if (getSwipeBackLayout() == null) return

        // Still records the down point here, so that if scrolling becomes possible mid-gesture,
        // later moves measure from a real start.
        if (!canChildScroll()) {
            if (e.action == MotionEvent.ACTION_DOWN) {
                initialX = e.x
                initialY = e.y
            }
            getSwipeBackLayout()?.setEnableGesture(true)
            return
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                getSwipeBackLayout()?.setEnableGesture(false)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = e.x - initialX
                val deltaY = e.y - initialY
                val xAbs = abs(deltaX)
                val yAbs = abs(deltaY)

                // For example, deltas of x 30 and y 10 keep swipe-back off, while x 5 and y 20
                // turn it on.
                getSwipeBackLayout()?.setEnableGesture(yAbs > xAbs)
            }
            else -> {
                // Up, cancel and any other action give swipe-back back to the layout.
                getSwipeBackLayout()?.setEnableGesture(true)
            }
        }
    }


    /**
     * When a listener is set, the superclass onScrollChanged is skipped entirely.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        listener?.let {
            it.onScrollChange(this, l, t, oldl, oldt)
        } ?: kotlin.run {
            super.onScrollChanged(l, t, oldl, oldt)

        }
    }

    fun setXOnScrollChangeListener(l: XOnScrollChangeListener) {
        listener = l
    }

    interface XOnScrollChangeListener {

        /**
         * Called when the scroll position of a view changes.
         *
         * @param v          The view whose scroll position has changed.
         * @param scrollX    Current horizontal scroll origin.
         * @param scrollY    Current vertical scroll origin.
         * @param oldScrollX Previous horizontal scroll origin.
         * @param oldScrollY Previous vertical scroll origin.
         */
        fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }
}
