/*
 * Turns touches into link clicks. Only the first span from ClickableLinkMovementMethod.findLinks
 * counts: DOWN on it records the span and the time and selects its range, MOVE off it cancels, and
 * UP on the same span clicks only if it was held for less than the long-press timeout. Other
 * events fall through to false, so the TextView handles them. getInstance hands out one shared
 * object, so every widget that uses it shares the pressed span and down time.
 */
package com.evretra.bls.uilib.widget.textlink

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * 链接点击: 按下与抬起在同一个 ClickableSpan 上才算点击 (中途移开或长按后不触发);
 * 不在链接上的触摸不消费, 长按等仍由 TextView / 父布局处理.
 */
class XLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val links = ClickableLinkMovementMethod.findLinks(widget, buffer, event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (links.isNotEmpty()) {
                    pressed = links[0]
                    downTime = event.eventTime
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                    return true
                }
                pressed = null
            }
            MotionEvent.ACTION_UP -> {
                val span = pressed
                pressed = null
                Selection.removeSelection(buffer)
                if (span != null && links.isNotEmpty() && links[0] == span) {
                    if (event.eventTime - downTime < android.view.ViewConfiguration.getLongPressTimeout()) {
                        span.onClick(widget)
                    }
                    // An UP on the pressed span is consumed even when it was held too long to
                    // click.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (pressed != null && (links.isEmpty() || links[0] != pressed)) {
                    pressed = null
                    Selection.removeSelection(buffer)
                }
                // MOVE is consumed only while the press is still on its link.
                return pressed != null
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed = null
                Selection.removeSelection(buffer)
            }
        }
        return false
    }

    private var pressed: android.text.style.ClickableSpan? = null
    private var downTime = 0L

    companion object {
        private var instance: XLinkMovementMethod? = null

        @JvmStatic
        fun getInstance(): XLinkMovementMethod =
            instance ?: XLinkMovementMethod().also { instance = it }
    }
}
