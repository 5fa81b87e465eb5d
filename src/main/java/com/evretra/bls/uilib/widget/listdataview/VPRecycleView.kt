/*
 * Lets a list inside ViewPager2 pages keep vertical drags: on touch-down it turns off input on the
 * enclosing pagers, then gives horizontal drags back to them. The choice is made once per gesture,
 * and input is restored on up or cancel.
 */
package com.evretra.bls.uilib.widget.listdataview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.LazyThreadSafetyMode
import kotlin.math.abs

class VPRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var initX = 0f
    private var initY = 0f

    /** 是否滑动 RecyclerView  */
    private var flag = 0

    /**
     * Built once, on the first touch, by walking up the View parents; a pager whose input is off
     * at that moment is never included, even if enabled later.
     */
    private val parentViewPagers: List<ViewPager2> by lazy(LazyThreadSafetyMode.NONE) {
        val list = mutableListOf<ViewPager2>()
        var parentView = parent as? View
        while (parentView != null){
            if(parentView is ViewPager2 && parentView.isUserInputEnabled){
                list.add(parentView)
            }
            parentView = parentView.parent as? View
        }
        list
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                parentViewPagers.forEach { it.isUserInputEnabled = false }
                initX = e.x
                initY = e.y
                flag = 0
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parentViewPagers.forEach { it.isUserInputEnabled = true }
            MotionEvent.ACTION_MOVE -> {
                if (flag == 0) {
                    val deltaX = (e.x - initX)
                    val deltaY = (e.y - initY)
                    // Equal deltas, such as a move of 0 by 0, leave flag at 0 so the next move
                    // decides again; a move of 12 by 5 sets flag and re-enables the pagers.
                    if (abs(deltaX) != abs(deltaY)) {
                        flag = 1
                    }
                    val isTrue = abs(deltaY) < abs(deltaX)
                    if (isTrue) {
                        parentViewPagers.forEach { it.isUserInputEnabled = true }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }

}
