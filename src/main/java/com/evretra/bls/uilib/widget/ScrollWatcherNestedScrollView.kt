/*
 * Reports when the vertical scroll offset crosses a pixel threshold. onScrollChanged compares
 * scrollY with thresholdPx, and hasPassed makes sure each crossing notifies only once. The
 * threshold defaults to 0 until setThresholdPx is called.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * 监听滚动距离的 NestedScrollView
 */
class ScrollWatcherNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnThresholdListener {
        fun onThresholdPassed()
        fun onThresholdReset()
    }

    private var thresholdPx = 0
    private var hasPassed = false
    private var listener: OnThresholdListener? = null

    fun setThresholdPx(value: Int) {
        thresholdPx = value
    }

    fun setOnThresholdListener(l: OnThresholdListener) {
        this.listener = l
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
        // Example with a threshold of 200: scrolling from 150 to 250 fires onThresholdPassed once,
        // and going on to 300 fires nothing. Coming back to exactly 200 fires onThresholdReset,
        // because the comparison treats an equal offset as not passed.
        if (!hasPassed && scrollY > thresholdPx) {
            hasPassed = true
            listener?.onThresholdPassed()
        } else if (hasPassed && scrollY <= thresholdPx) {
            hasPassed = false
            listener?.onThresholdReset()
        }
    }
}
