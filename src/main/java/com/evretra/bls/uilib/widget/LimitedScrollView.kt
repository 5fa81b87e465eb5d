/*
 * Caps how far a NestedScrollView can scroll vertically and reports each time the scroll crosses
 * that cap.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import kotlin.ranges.coerceAtMost

class LimitedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    private var maxScrollY = 0
    private var isOverMaxScroll = false
    private var onScrollLimitChanged: ((Boolean) -> Unit)? = null

    fun setMaxScroll(dp: Int) {
        // The value is stored unchanged and compared directly with the pixel offset t, so the
        // default 0 keeps the view pinned at the top.
        maxScrollY = dp
    }


    fun setOnScrollLimitListener(listener: ((Boolean) -> Unit)?) {
        onScrollLimitChanged = listener
    }

    private var suppressNextCallback = false // 防止抖动时多次触发

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        val clampedY = t.coerceAtMost(maxScrollY)
        val over = t > maxScrollY

        // With a cap of 300, t=350 reports true and snaps back to 300. The callback that the snap
        // triggers at 300 is suppressed, so the state stays true until a later scroll below 300
        // reports false.
        if (over != isOverMaxScroll && !suppressNextCallback) {
            isOverMaxScroll = over
            onScrollLimitChanged?.invoke(over)
        }

        if (t != clampedY) {
            suppressNextCallback = true
            scrollTo(0, clampedY) // 锁定滚动
        } else {
            suppressNextCallback = false
            super.onScrollChanged(l, t, oldl, oldt)
        }
    }

}
