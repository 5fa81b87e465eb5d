/*
 * Renders the spanned text as a rounded tag. tagPaint copies the line's paint with the tag text
 * size, so getSize and draw measure with the same metrics without changing the shared paint.
 * getSize leaves fm untouched, so the tag does not change the line height.
 */
package com.evretra.bls.uilib.widget.textlink

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景标签: 这段文字用 textSize/textColor 画在 bgColor 的圆角矩形里,
 * 矩形高 height, 左右各留 padding, 圆角 radius, 与所在行垂直居中; 标签后留 padding 的间隔.
 */
class RoundBackgroundColorSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val textSize: Int,
    private val radius: Int,
    private val padding: Int,
    private val height: Int
) : ReplacementSpan() {

    private fun tagPaint(paint: Paint): Paint = Paint(paint).also {
        it.textSize = textSize.toFloat()
        it.isAntiAlias = true
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = if (text == null) 0f else tagPaint(paint).measureText(text, start, end)
        // Three paddings: one on each side inside the rectangle and one gap after it; e.g. text
        // width 50 and padding 8 give 74, a 66-wide rectangle and then 8 empty.
        return (textWidth + padding * 3).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = tagPaint(paint)
        val textWidth = if (text == null) 0f else p.measureText(text, start, end)
        val fm = paint.fontMetrics
        val centerY = y + (fm.ascent + fm.descent) / 2
        val rect = RectF(x, centerY - height / 2f, x + textWidth + padding * 2, centerY + height / 2f)
        p.color = bgColor
        p.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), p)
        if (text != null) {
            p.color = textColor
            val tfm = p.fontMetrics
            // Centres the tag font's glyph box on centerY, which is the middle of the surrounding
            // text.
            val baseline = centerY - (tfm.ascent + tfm.descent) / 2
            canvas.drawText(text, start, end, x + padding, baseline, p)
        }
    }
}
