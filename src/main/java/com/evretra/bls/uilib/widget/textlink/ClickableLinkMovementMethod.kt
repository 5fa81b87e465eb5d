/*
 * A LinkMovementMethod that acts only when a touch lands on a ClickableSpan. On down it selects
 * the span's text, on up it calls onClick, and both return true. Other downs and ups clear the
 * selection. Those, and every other action, return false, so the TextView and its parents handle
 * them.
 */
package com.evretra.bls.uilib.widget.textlink

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 只处理点在 ClickableSpan 上的触摸; 点在别处不消费, 事件交回 TextView / 父布局 (如列表项点击).
 */
class ClickableLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            val links = findLinks(widget, buffer, event)
            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // When spans overlap at the touch point, only the first one is used.
                    links[0].onClick(widget)
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]))
                }
                return true
            }
            Selection.removeSelection(buffer)
        }
        return false
    }

    companion object {
        /**
         * A shared instance, created on the first getInstance call.
         */
        private var instance: ClickableLinkMovementMethod? = null

        @JvmStatic
        fun getInstance(): ClickableLinkMovementMethod =
            instance ?: ClickableLinkMovementMethod().also { instance = it }

        /**
         * 触摸点所在的 ClickableSpan (只算在文字范围内的点)
         */
        internal fun findLinks(widget: TextView, buffer: Spannable, event: MotionEvent): Array<ClickableSpan> {
            val layout = widget.layout ?: return emptyArray()
            // Removes padding and adds scroll to turn view coordinates into layout coordinates.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val line = layout.getLineForVertical(y)
            // A touch beyond either end of its line finds nothing, instead of being snapped to the
            // nearest character.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return emptyArray()
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // The empty range returns every span covering the offset, including ones that start or
            // end there.
            return buffer.getSpans(off, off, ClickableSpan::class.java)
        }
    }
}
