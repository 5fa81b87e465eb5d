/*
 * Stops enclosing ViewPager2 pagers from taking over gestures that start on this tab indicator. On
 * ACTION_DOWN it turns off user input on each swipeable ancestor pager, and on ACTION_UP or
 * ACTION_CANCEL it turns input back on, then passes the event to MagicIndicator.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class HotMagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MagicIndicator(context, attrs) {

    /**
     * Built once, on the first touch, so a pager whose input is already off at that moment is left
     * out for good.
     */
    private val parentViewPagers: List<ViewPager2> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<ViewPager2>().apply {
            var p = parent
            while (p is View) {
                if (p is ViewPager2 && p.isUserInputEnabled) {
                    add(p)
                }
                p = p.parent
            }
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            parentViewPagers.forEach { it.isUserInputEnabled = false }
        } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
            parentViewPagers.forEach { it.isUserInputEnabled = true }
        }
        return super.dispatchTouchEvent(e)
    }
}
