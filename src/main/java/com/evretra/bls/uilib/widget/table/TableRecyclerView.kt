/*
 * A RecyclerView that, during a gesture, compares horizontal and vertical travel between
 * successive move events and tells its TableLayoutManager which axis to scroll. It turns input on
 * for the nearest enclosing ViewPager2 when the step is horizontal and off when it is vertical. A
 * down event records the start point, finds that pager and calls onTouchDown, and any other action
 * calls onTouchUp and re-enables the pager. Every event still goes on to super.
 */
package com.evretra.bls.uilib.widget.table

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class TableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    // 记录最初的触摸位置
    private var startX = 0f
    private var startY = 0f

    /**
     * Set on each down to the nearest ViewPager2 ancestor and left as it was if none is found.
     */
    private var viewPager: ViewPager2 ?= null

    interface OnTouchListener {
        fun onTouchDown()
        fun onTouchUp()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 记录初始触摸点的位置
            startX = ev.x
            startY = ev.y
            mOnTouchListener?.onTouchDown()

            var parent: ViewParent? = this.parent
            while (parent != null) {
                if (parent is ViewPager2) {
                    viewPager = parent
                    break
                }
                parent = parent.parent
            }

        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // 计算滑动的水平和垂直距离
            val dx = ev.x - startX
            val dy = ev.y - startY

            // 保持处理水平和垂直滚动的逻辑
            if (layoutManager != null && layoutManager is TableLayoutManager) {
                // Example: dx = 12, dy = -5 gives 12 > 5, so the step is horizontal. A tie goes to
                // vertical and disables the pager.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 水平滚动
                    (layoutManager as TableLayoutManager).updateScrollOrientation(true, false)
                    viewPager?.isUserInputEnabled = true
                } else {
                    // 垂直滚动
                    (layoutManager as TableLayoutManager).updateScrollOrientation(false, true)
                    viewPager?.isUserInputEnabled = false
                }
            }

            // 更新当前触摸位置
            startX = ev.x
            startY = ev.y
        } else {
            // 处理触摸事件结束
            mOnTouchListener?.onTouchUp()
            // Reached for every action other than down and move, such as up, cancel or an extra
            // pointer going down, so onTouchUp can also fire in the middle of a gesture.
            viewPager?.isUserInputEnabled = true
        }

        return super.dispatchTouchEvent(ev)
    }

    private var mOnTouchListener: OnTouchListener ?= null
    /**
     * Overloads View.setOnTouchListener with a different parameter type, so the View touch
     * listener is left untouched.
     */
    fun setOnTouchListener(onTouchListener: OnTouchListener){
        mOnTouchListener = onTouchListener
    }
}
