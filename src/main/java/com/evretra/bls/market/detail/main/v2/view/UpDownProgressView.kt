/*
 * Draws a horizontal range bar: a faint track for the whole low-to-high span, a segment from open
 * to current coloured by direction, and a triangle under the current price. setData stores the
 * prices and invalidates, and onDraw maps each price to an x position through xOf.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.uilib.helper.UpDownColorHelper
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * 区间条：整条为最低到最高，开盘到现价一段按涨跌着色，现价处画一个三角标记
 */
class UpDownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barHeight = ScreenUtil.dp2px(4f).toFloat()
    private val markSize = ScreenUtil.dp2px(5f).toFloat()

    /**
     * All zero until setData runs; with high equal to low, every price maps to the middle.
     */
    private var open = 0.0
    private var high = 0.0
    private var low = 0.0
    private var cur = 0.0

    fun setData(open: Double, high: Double, low: Double, cur: Double) {
        this.open = open
        this.high = high
        this.low = low
        this.cur = cur
        invalidate()
    }

    private fun xOf(value: Double): Float {
        val range = high - low
        // With low 10 and high 20, a price of 15 gives 0.5 and a price of 25 is clamped to 1.0; a
        // range of zero or less falls back to 0.5, which avoids dividing by zero.
        val ratio = if (range <= 0) 0.5 else ((value - low) / range).coerceIn(0.0, 1.0)
        return (paddingLeft + (width - paddingLeft - paddingRight) * ratio).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        paint.style = Paint.Style.FILL
        // Masking the alpha byte with 0x33 keeps the colour but makes the track mostly
        // transparent; an opaque colour ends at alpha 0x33.
        paint.color = BLResUtils.getColor(R.color.main_c1) and 0x33FFFFFF
        canvas.drawRect(paddingLeft.toFloat(), centerY - barHeight / 2, (width - paddingRight).toFloat(), centerY + barHeight / 2, paint)

        val up = cur >= open
        paint.color = if (up) UpDownColorHelper.getInstance().getUpColor() else UpDownColorHelper.getInstance().getDownColor()
        // min and max keep start left of end whichever way the price moved, and a current price
        // equal to open counts as up.
        val start = xOf(minOf(open, cur))
        val end = xOf(maxOf(open, cur))
        canvas.drawRect(start, centerY - barHeight / 2, end, centerY + barHeight / 2, paint)

        val x = xOf(cur)
        // The triangle's tip sits 2dp below the bar, with its base markSize*1.5 lower and
        // 2*markSize wide, so it points up at the current price.
        val top = centerY + barHeight / 2 + ScreenUtil.dp2px(2f)
        val path = android.graphics.Path()
        path.moveTo(x, top)
        path.lineTo(x - markSize, top + markSize * 1.5f)
        path.lineTo(x + markSize, top + markSize * 1.5f)
        path.close()
        canvas.drawPath(path, paint)
    }
}
