/*
 * Keeps horizontal drags inside this edit field so an enclosing scrolling parent does not take
 * them. It also turns a newline committed by the soft keyboard into an Enter key event. Touch
 * coordinates from ACTION_DOWN are stored and compared on each ACTION_MOVE. The input connection
 * is wrapped so every text commit passes through a newline check first.
 */
package com.evretra.bls.market.filter.selectindicators.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import androidx.appcompat.widget.AppCompatEditText

import kotlin.math.abs

/**
 * 自定义编辑控件 处理与ScrollView 滑动冲突
 */
class HorizontalScrollEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Position of the last ACTION_DOWN in view coordinates; each ACTION_MOVE measures its offset
     * from here.
     */
    private var startX = 0f
    private var startY: Float = 0f

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val xMove = event.x - startX
                val yMove = event.y - startY

                // A move wider than it is tall, e.g. dx 30 and dy 10, asks the parent to stop
                // intercepting for the rest of the gesture. A tie or a mostly vertical move leaves
                // the parent free to scroll.
                if (abs(xMove) > abs(yMove)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Every event still reaches the normal EditText handling, so cursor placement and
        // selection keep working.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val ic = super.onCreateInputConnection(outAttrs)
        return object : InputConnectionWrapper(ic, true) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                // A newline becomes an Enter key event instead, so key listeners see Enter and no
                // line break enters the text.
                if (text == "\n") { // 检测到回车键
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) // 模拟发送回车键
                    return false // 不提交文本
                }
                return super.commitText(text, newCursorPosition)
            }
        }
    }
}
