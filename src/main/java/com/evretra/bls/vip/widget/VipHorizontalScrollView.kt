package com.evretra.bls.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A HorizontalScrollView that reports its horizontal offset on every scroll, so two tables can
 * keep their columns in line.
 */
class VipHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    interface OnScrollCallback {
        fun onHorScroll(l: Int)
    }

    private var onScrollCallback: OnScrollCallback? = null

    fun setOnScrollCallback(callback: OnScrollCallback?) {
        onScrollCallback = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollCallback?.onHorScroll(l)
    }
}
