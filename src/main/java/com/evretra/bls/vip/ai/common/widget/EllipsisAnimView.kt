/*
 * Text view that animates a trailing ellipsis on the main thread: after start() a runnable reposts
 * itself every 500 ms, cycling the text through zero, one, two and three dots, until cancel() or
 * detaching from the window removes it.
 */
package com.evretra.bls.vip.ai.common.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * @desc:  省略号动画
 */
class EllipsisAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private var tipTimerCount = 0 // 计时器计数器

    init {
        setText("...")
    }


    private val run: Runnable = object : Runnable {
        override fun run() {
            //...动画效果
            if (tipTimerCount > 3) {
                tipTimerCount = 0
            }
            val stringBuilder = StringBuilder()
            for (i in 0 until tipTimerCount) {
                stringBuilder.append(".")
            }
            setText(stringBuilder.toString())
            tipTimerCount++
            handler.postDelayed(this, 500)
        }
    }


    fun start() {
        handler.removeCallbacks(run)
        handler.postDelayed(run, 500)
    }

    fun cancel() {
        handler.removeCallbacks(run)
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }
}
