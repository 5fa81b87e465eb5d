/*
 * Reports a tap at its own pixel coordinates: ACTION_DOWN records the start point, and ACTION_UP
 * calls onClickAt only when the finger ends within the touch slop of it.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * 仅检测“未拖动”的单击，并回调坐标（px）。
 * 透明、不可聚焦，放在需要覆盖的区域最上层。
 */
class ClickDetectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    // 单击回调：x,y 为像素坐标（相对本View）
    var onClickAt: ((Float, Float) -> Unit)? = null

    /**
     * Device-scaled slop in px; a distance equal to or above it counts as a drag.
     */
    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f

    init {
        val vc = ViewConfiguration.get(context)
        touchSlop = vc.scaledTouchSlop
        isClickable = true
        isFocusable = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // For example, dx 3 and dy 4 give 5, which fires only if touchSlop exceeds 5.
                if (Math.hypot(dx.toDouble(), dy.toDouble()) < touchSlop) {
                    onClickAt?.invoke(event.x, event.y)
                }
            }
        }
        // Returning true for DOWN keeps the gesture's later events, including UP, coming here.
        return true // 消费事件
    }
}
