/*
 * An ImageSpan that centers its drawable on the middle of the text's ascent-to-descent box, both
 * in the line metrics and when drawing.
 */
package com.evretra.bls.uilib.widget.textlink

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 图片与所在行的文字垂直居中对齐的 ImageSpan
 */
class CenteredImageSpan(drawable: Drawable, verticalAlignment: Int) : ImageSpan(drawable, verticalAlignment) {

    /**
     * Widens the metrics to fit the image around the text center. The width is the drawable's
     * right bound, so bounds must be set first. With ascent -30, descent 10 and a 60 px image, the
     * center is -10, ascent becomes -40 and descent becomes 20.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val pfm = paint.fontMetricsInt
            val fontHeight = pfm.descent - pfm.ascent
            val drHeight = rect.bottom - rect.top
            val center = pfm.ascent + fontHeight / 2
            fm.ascent = minOf(pfm.ascent, center - drHeight / 2)
            fm.top = minOf(pfm.top, fm.ascent)
            fm.descent = maxOf(pfm.descent, center + drHeight / 2)
            fm.bottom = maxOf(pfm.bottom, fm.descent)
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = drawable
        val fm = paint.fontMetricsInt
        // 文字中线 (基线 y 加上 ascent/descent 的中点) 对齐图片中线
        val transY = y + (fm.descent + fm.ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
