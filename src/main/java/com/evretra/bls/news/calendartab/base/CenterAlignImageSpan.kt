package com.evretra.bls.news.calendartab.base

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.style.ImageSpan
import com.galvenia.common.utils.BLAndroidUtils

/**
 * Image span drawn at width x height and centred on the text line (country flag before a name).
 */
class CenterAlignImageSpan(bitmap: Bitmap, private val width: Int, private val height: Int) :
    ImageSpan(BitmapDrawable(BLAndroidUtils.app().resources, bitmap).apply { setBounds(0, 0, width, height) }) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            // An image taller than the text widens the line around the same centre.
            if (height > fontHeight) {
                val center = fontFm.ascent + fontHeight / 2
                fm.ascent = center - height / 2
                fm.top = fm.ascent
                fm.descent = fm.ascent + height
                fm.bottom = fm.descent
            } else {
                fm.ascent = fontFm.ascent
                fm.top = fontFm.top
                fm.descent = fontFm.descent
                fm.bottom = fontFm.bottom
            }
        }
        return width
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // The image's middle goes on the text's middle.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - height / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
