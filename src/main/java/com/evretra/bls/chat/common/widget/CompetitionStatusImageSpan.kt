/*
 * Span that centres its drawable on the text line, taking the height from the drawable's bounds
 * and adding a 4 dp gap after it. getSize grows the line metrics only when the drawable is taller
 * than the font. Bounds must be set on the drawable before use, because both getSize and draw read
 * them.
 */
package com.evretra.bls.chat.common.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 标题前的比赛状态标签 span：标签与文字垂直居中，右侧留出间距
 */
class CompetitionStatusImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    private val marginEnd = ScreenUtil.dp2px(4f)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val drawableHeight = bounds.height()
            if (drawableHeight > fontHeight) {
                val center = fontFm.ascent + fontHeight / 2
                fm.ascent = center - drawableHeight / 2
                fm.top = fm.ascent
                fm.descent = fm.ascent + drawableHeight
                fm.bottom = fm.descent
            } else {
                fm.ascent = fontFm.ascent
                fm.top = fontFm.top
                fm.descent = fontFm.descent
                fm.bottom = fontFm.bottom
            }
        }
        // The width is bounds.right plus the margin, so bounds starting at x 0 give the drawable
        // width plus the gap, e.g. 80 px plus 12 px gives 92.
        return bounds.right + marginEnd
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // Midpoint of (y + ascent, y + descent) minus half the drawable height, so the drawable's
        // centre sits on the text's centre.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
