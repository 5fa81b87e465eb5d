/*
 * Stops every enclosing ViewPager2 from swiping while a touch here moves more vertically than
 * horizontally. dispatchTouchEvent runs before children see the event. DOWN records the start
 * point and turns user input off on the cached pagers. Each MOVE turns it on or off by comparing
 * axis distances, and any other action turns it back on.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * 纵向滑动时禁止父ViewPager2滑动的容器
 */

class NestedViewPagerKeenHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    // 起始点的x坐标
    private var dx = 0f
    // 起始点的y坐标
    private var dy = 0f
    // 当前View所有可滑动的父ViewPager2
    private val parentViewPagers: List<ViewPager2> by lazy(LazyThreadSafetyMode.NONE) {
        // Walks up the ancestors once, on the first touch, and keeps only pagers whose user input
        // is on at that moment; the list is never rebuilt.
        val pagers = ArrayList<ViewPager2>()
        var v: View? = parent as? View
        while (v != null) {
            if (v is ViewPager2) {
                if (v.isUserInputEnabled) {
                    pagers.add(v)
                }
            }
            v = v.parent as? View
        }
        return@lazy pagers
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) {
            dx = ev.x
            dy = ev.y
            // 遍历所有父View，设置父View不拦截touch事件
            parentViewPagers.forEach {
                it.isUserInputEnabled = false
            }
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // 取ev滑动xy方向绝对值，
            val touchSlopX = Math.abs(ev.x - dx)
            val touchSlopY = Math.abs(ev.y - dy)
            // 设置当前View属于横向滑动还是纵向滑动，如果是横向滑动由父View的Touch事件处理
            val isHorizontal = touchSlopY <= touchSlopX
            // 根据滑动方向设置父ViewPager2是否可滑动
            parentViewPagers.forEach {
                // Ties count as horizontal: a move of 10 px on both axes lets the pagers swipe.
                it.isUserInputEnabled = isHorizontal
            }
        } else {
            // 恢复所有父ViewPager2的滑动
            parentViewPagers.forEach {
                // Reached for UP, CANCEL and any action other than DOWN or MOVE, such as a second
                // pointer going down.
                it.isUserInputEnabled = true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
