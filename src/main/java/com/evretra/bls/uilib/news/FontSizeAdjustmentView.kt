/*
 * A slider with six discrete steps: a line with tick marks and a round thumb. Internally curLevel
 * runs from 0 to 5, while callers use 1 to 6. setFontSizeLevel subtracts one, and the listener
 * receives curLevel + 1. onDraw computes avg, the tick spacing, and onTouchEvent reuses it to map
 * a touch x to a step. Before the first draw avg is 1, so touches then map poorly.
 */
package com.evretra.bls.uilib.news

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IntRange

import com.evretra.bls.uilib.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class FontSizeAdjustmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Number of steps. There are level - 1 gaps between them.
     */
    private val level = 6

    private val radius = ScreenUtil.dp2px(10F).toFloat()

    private val innerRadius = radius / 2

    /**
     * Tick height is two thirds of the thumb radius.
     */
    private val vHeight = radius * 1f / 3 * 2

    private var changeListener: ((l: Int) -> Unit)? = null

    /**
     * Zero-based step index, 0 to level - 1.
     */
    private var curLevel = 1
    private var avg = 1F

    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = ScreenUtil.dp2px(1F).toFloat()
        color = BLResUtils.getColor(R.color.color_c2c5cc)
    }

    private val circlePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        color = BLResUtils.getColor(R.color.color_01E0AF)
    }

    override fun onDraw(canvas: Canvas) {
        val w = width * 1F
        canvas.translate(0F, height * 1f / 2)
        canvas.drawLine(radius, 0F, width - radius, 0F, linePaint)

        // For example, width 320 and radius 30 give avg = (320 - 60) / 5 = 52.
        avg = (w - radius * 2f) * 1F / (level - 1)
        for (i in 0 until level - 1) {
            canvas.drawLine(radius + i * avg, -vHeight / 2, radius + i * avg, vHeight / 2, linePaint)
        }
        // The last tick is drawn on its own, pulled in by half the stroke width so it sits fully
        // inside the line end.
        canvas.drawLine(width - radius - linePaint.strokeWidth /2, -vHeight / 2, width - radius - linePaint.strokeWidth /2, vHeight / 2, linePaint)

        //draw point
        circlePaint.color = BLResUtils.getColor(R.color.color_01E0AF)
        canvas.drawCircle(radius + avg * curLevel, 0F, radius, circlePaint)
        circlePaint.color = BLResUtils.getColor(R.color.white)
        canvas.drawCircle(radius + avg * curLevel, 0F, innerRadius, circlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With radius 30 and avg 52, x = 140 gives (110 / 52) rounded = 2, clamped to
                // 0..5, and the listener then gets 3.
                val tar = min(max(((x - radius) / avg).roundToInt(), 0), level - 1)
                if (tar != curLevel) {
                    curLevel = tar
                    invalidate()
                    changeListener?.invoke(curLevel + 1)
                }
            }
        }
        // Returning true claims the gesture so ACTION_MOVE events keep arriving.
        return true
    }

    fun setFontSizeLevel(@IntRange(from = 1, to = 6) level: Int) {
        // For example, 2 becomes index 1 and 9 clamps to 5; no listener call is made here.
        curLevel = min(max(level - 1, 0), this.level - 1)
        invalidate()
    }

    fun setOnFontSizeChangeListener(listener: (l: Int) -> Unit) {
        changeListener = listener
    }
}
