/*
 * Decides once per gesture whether ancestors may take over the touch stream. On down it blocks
 * interception. On the first move whose horizontal and vertical distances differ, it keeps the
 * block only if this list can still scroll along the dominant axis in the finger's direction.
 * Lifting the finger lifts the block. The touch flag limits the decision to one move per gesture.
 */
package com.evretra.bls.uilib.widget.listdataview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * 某个控件相互嵌套 竖向和横向以处在最上层的view为准
 */
class PrioritySlidingRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var initialX = 0F
    private var initialY = 0F
    /**
     * Set on down and cleared once the first move has made its decision.
     */
    private var touch = false

    //当前view外所有view都不允许拦截touch事件 (requestDisallowInterceptTouchEvent true)
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without an adapter or layout manager, the parent's interception state is left untouched.
        if (adapter == null || layoutManager == null) return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y

                // 当RecyclerView接收到ACTION_DOWN事件时，请求父视图不要拦截触摸事件 防止父view在该事件中某里面的子view拦截 RecyclerView手势滑动动效
                parent.requestDisallowInterceptTouchEvent(true)
                touch = true
            }

            MotionEvent.ACTION_MOVE -> {
                val xDiff = e.x - initialX
                val yDiff = e.y - initialY
                // Equal magnitudes, including no movement at all, skip the decision without
                // clearing touch, so a later move with a clear axis still decides.
                if (xDiff.absoluteValue == yDiff.absoluteValue) {
                    return
                }
                //不处理重复滑动
                if (!touch) {
                    return
                }
                touch = false
                // For example, down at (100,100) and move to (130,110) gives xDiff 30 against
                // yDiff 10, so canScroll(0, 30) checks canScrollHorizontally(-1); at the start of
                // the list this is false and the parent may intercept.
                val disallowIntercept = if (xDiff.absoluteValue > yDiff.absoluteValue) {
                    canScroll(0, xDiff)
                } else {
                    canScroll(1, yDiff)
                }
                parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            }

            MotionEvent.ACTION_UP -> {
                // 当手指抬起时，请求父视图不要拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    /**
     * @param orientation
     * 0 horizontal（水平）
     * 1 vertical（垂直）
     * @param delta 手指移动距离，大于0时检查能否向上/左滚动
     * @return 该方向上是否还能滚动
     */
    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // Negating the sign turns a positive delta into -1 and a negative one into 1; the dominant
        // delta is never zero here, because the magnitudes differ.
        val direction = -delta.sign.toInt()
        // Only 0 and 1 are passed by handleInterceptTouchEvent; any other value throws.
        return when (orientation) {
            0 -> canScrollHorizontally(direction)
            1 -> canScrollVertically(direction) // 垂直方向
            else -> throw IllegalArgumentException()
        }
    }
}
