/*
 * Draws a filled rounded rectangle with text centred inside it. The width is measured once, at
 * construction, as the text width plus 5 dp of padding on each side, and is reported as the
 * intrinsic width; the height is the given value. Alpha and colour filter apply to both paints.
 */
package com.evretra.bls.chat.common.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 比赛状态标签：圆角色块上居中绘制状态文字。宽度随文字变化，高度固定为 [height]。
 *
 * @param text 状态文字
 * @param height 标签高度(px)
 * @param radius 圆角(px)
 * @param bgColor 背景色
 * @param textColor 文字颜色
 */
class CompetitionStatusDrawable(
    private val text: String,
    val height: Int,
    private val radius: Int,
    bgColor: Int,
    textColor: Int
) : Drawable() {

    private val paddingHorizontal = ScreenUtil.dp2px(5f)

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgColor
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        // The text size is 58% of the height, e.g. a height of 40 px gives 23.2 px.
        textSize = height * 0.58f
        textAlign = Paint.Align.CENTER
    }

    /**
     * Declared after textPaint so the measurement uses the final text size; moving it above would
     * measure with the default size.
     */
    val width: Int = textPaint.measureText(text).toInt() + paddingHorizontal * 2

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Draws into bounds rather than the intrinsic size, so callers must set bounds before
        // drawing.
        rect.set(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat())
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), bgPaint)
        val fm = textPaint.fontMetrics
        // Puts the middle of the glyph band on the rect centre, e.g. ascent -20 and descent 5 give
        // centreY + 7.5.
        val baseline = rect.centerY() - (fm.ascent + fm.descent) / 2
        canvas.drawText(text, rect.centerX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
