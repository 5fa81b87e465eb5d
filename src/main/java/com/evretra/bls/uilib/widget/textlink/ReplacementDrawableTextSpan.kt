/*
 * Draws an icon followed by the spanned text: getSize reserves the drawable's bounds width plus
 * the text width measured with the line's paint, and draw places the icon centred on the text's
 * middle, then the text just after it in textColor.
 */
package com.evretra.bls.uilib.widget.textlink

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * 图标 + 文字: 先画垂直居中的 drawable (用它的 bounds), 紧接着用 textColor 画这段文字
 */
class ReplacementDrawableTextSpan(private val textColor: Int, private val drawable: Drawable) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textWidth = if (text == null) 0f else paint.measureText(text, start, end)
        return (drawable.bounds.width() + textWidth).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        val drawableHeight = drawable.bounds.height()
        // The text's middle is y plus half of ascent+descent; e.g. y 40, ascent -30 and descent 8
        // give 29, so a 20px-high drawable starts at 19.
        val transY = y + (fm.descent + fm.ascent) / 2 - drawableHeight / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
        if (text != null) {
            // The paint is the line's own, so its colour is put back after drawing.
            val oldColor = paint.color
            paint.color = textColor
            canvas.drawText(text, start, end, x + drawable.bounds.width(), y.toFloat(), paint)
            paint.color = oldColor
        }
    }
}
