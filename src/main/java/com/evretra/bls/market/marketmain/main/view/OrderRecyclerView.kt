/*
 * Keeps vertical drags inside this list from becoming page swipes of the ViewPager2s around it. On
 * each touch down it collects every ViewPager2 ancestor together with its current input setting
 * and disables them. During the gesture it turns them back on only while the movement is mostly
 * horizontal. After the gesture it posts a delayed runnable that writes the saved settings back
 * and empties the list.
 */
package com.evretra.bls.market.marketmain.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OrderRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var dx: Float = 0f
    private var dy: Float = 0f

    private val viewPagers = ArrayList<ViewPager2Info>()

    private val runnable = Runnable {
        viewPagers.forEach {
            it.viewPager2.isUserInputEnabled = it.isUserInputEnabled
        }
        viewPagers.clear()
    }

    class ViewPager2Info(val viewPager2: ViewPager2, val isUserInputEnabled: Boolean)

    // Parent ViewPager2s may only swipe on mostly horizontal moves; their own state is restored shortly after the gesture ends
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        /**
         * Every event cancels a pending restore, so a restore posted at the end of a gesture is
         * dropped if a new event arrives within 200ms.
         */
        removeCallbacks(runnable)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            dx = ev.x
            dy = ev.y
            // Running the restore now returns pagers from the previous gesture to their saved
            // state before that state is recorded again. Without this step, the disabled state
            // could be saved as the original.
            runnable.run()
            findViewPager2()
            if (viewPagers.isNotEmpty()) {
                viewPagers.map {
                    it.viewPager2.isUserInputEnabled = false
                }
            }
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // Deltas are measured per event, because the stored position is updated below. A step
            // of dx=10, dy=4 enables the pagers, dx=3, dy=8 disables them, and equal sizes count
            // as horizontal.
            val dx = ev.x - this.dx
            val dy = ev.y - this.dy
            if (viewPagers.isNotEmpty()) {
                viewPagers.map {
                    it.viewPager2.isUserInputEnabled = abs(dy) <= abs(dx)
                }
            }
            this.dx = ev.x
            this.dy = ev.y
        } else {
            val dx = ev.x - this.dx
            val dy = ev.y - this.dy
            if (viewPagers.isNotEmpty()) {
                viewPagers.map {
                    it.viewPager2.isUserInputEnabled = abs(dy) <= abs(dx)
                }
                postDelayed(runnable, 200)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun findViewPager2() {
        viewPagers.clear()
        var p: ViewParent? = parent
        // The walk stops at the first parent that is not a ViewGroup, and it collects every
        // ViewPager2 found on the way up.
        while (p != null && p is ViewGroup) {
            if (p is ViewPager2) {
                viewPagers.add(ViewPager2Info(p, p.isUserInputEnabled))
            }
            p = p.parent
        }
    }

}
