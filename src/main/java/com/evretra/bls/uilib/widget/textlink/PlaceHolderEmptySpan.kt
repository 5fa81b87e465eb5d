/*
 * Hides its characters: getSize reports zero width without touching the font metrics and draw
 * paints nothing, so the text stays in the buffer but never shows.
 */
package com.evretra.bls.uilib.widget.textlink

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 占位字符: 不占宽度, 什么都不画
 */
class PlaceHolderEmptySpan : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = 0

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
    }
}
