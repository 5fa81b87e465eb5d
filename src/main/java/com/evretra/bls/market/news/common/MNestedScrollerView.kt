/*
 * Vertical scroll container that claims each touch gesture from its parents when the finger goes
 * down. It hands the gesture back once the finger has moved more sideways than up or down, so an
 * enclosing horizontal pager can take over. It also hands it back when the touch ends. Every event
 * still goes on to NestedScrollView's own handling.
 */
package com.evretra.bls.market.news.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 详情页（左右翻页的 ViewPager2 里）的纵向滚动容器：手指按下时不让父布局拦截，
 * 纵向滑动交给自己，横向滑动仍由翻页处理。
 */
class MNestedScrollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Both distances are measured from the down point, not from the previous move; for
                // example, 30px right and 10px down gives the gesture back.
                val dx = Math.abs(ev.x - downX)
                val dy = Math.abs(ev.y - downY)
                // 横向为主时交还给父布局翻页
                if (dx > dy) {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
