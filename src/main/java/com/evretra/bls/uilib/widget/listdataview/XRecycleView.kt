/*
 * Settles drags between this list and the nearest ancestor ViewPager2 while conflict handling is
 * on, which is the default. Each down blocks the pager from intercepting. The first move whose x
 * and y offsets differ keeps the block only if the vertical offset is larger. Up or cancel lifts
 * the block. The pager is looked up again on every event, and nothing happens without a pager or
 * an adapter. cancelAdapterConflicts turns handling off.
 */
package com.evretra.bls.uilib.widget.listdataview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

open class XRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * 0 until the first deciding move of a gesture, 1 after it; reset on each down.
     */
    private var slide = 0
    private var initialX = 0F
    private var initialY = 0F
    private var adapterConflicts: Boolean = true

    // 找到父ViewPager2,以便调用requestDisallowInterceptTouchEvent进行冲突滑动
    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View
        // Stops at the first ViewPager2, or returns null once a parent is not a View.
        while (view != null && view !is ViewPager2) {
            view = view.parent as? View
        }
        return view as? ViewPager2
    }

    fun adapterConflicts(bool: Boolean) {
        adapterConflicts = bool;
    }

    fun isAdapterConflicts() = adapterConflicts

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = getParentViewPager()
        if (parentViewPager == null||adapter==null) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                slide = 0
                // 当RecyclerView接收到ACTION_DOWN事件时，请求父视图不要拦截触摸事件
                parentViewPager?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (slide == 0) {
                    val xDiff = e.x - initialX
                    val yDiff = e.y - initialY
                    // Compares signed offsets, not magnitudes, so only identical values such as no
                    // movement defer; a move of (5,-5) already decides.
                    if (xDiff == yDiff) {
                        return
                    }
                    slide = 1
                    // 竖向滑动为主时不让父ViewPager2拦截
                    parentViewPager?.requestDisallowInterceptTouchEvent(yDiff.absoluteValue > xDiff.absoluteValue)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                parentViewPager?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    //启用冲突处理时，按首次滑动方向决定父ViewPager2是否可以拦截touch事件
    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (adapterConflicts) {
            handleInterceptTouchEvent(e)
        }
        return super.dispatchTouchEvent(e)
    }

    //回归所有V的默认拦截事件，让RecyclerView可以处理触摸事件
    fun cancelAdapterConflicts() {
        adapterConflicts = false
        // Releases the block on the direct parent, which is the pager only when the pager is that
        // parent.
        this.parent.requestDisallowInterceptTouchEvent(false)
    }
}
