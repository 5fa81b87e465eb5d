/*
 * Emoji span whose drawable is fixed at size x size px. getSize enlarges the line metrics only
 * when the image is taller than the font, growing the line evenly around the text's centre. draw
 * places the image so its centre meets the centre of the font's ascent-to-descent band. A null
 * bitmap becomes a transparent ColorDrawable with the same bounds, so the space is still reserved.
 */
package com.evretra.bls.chat.common.expression

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import com.galvenia.common.utils.BLAndroidUtils

/**
 * 表情图片 span：图片缩放为 size x size，并与文字垂直居中对齐。bitmap 为空时占位但不绘制。
 */
class CenterAlignImageSpan(bitmap: Bitmap?, private val size: Int) : ImageSpan(createDrawable(bitmap, size)) {

    companion object {
        private fun createDrawable(bitmap: Bitmap?, size: Int): Drawable {
            val drawable: Drawable = if (bitmap != null) {
                BitmapDrawable(BLAndroidUtils.app().resources, bitmap)
            } else {
                ColorDrawable(0)
            }
            // The bounds are set once here; draw and getSize both rely on the size x size box at
            // the origin.
            drawable.setBounds(0, 0, size, size)
            return drawable
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            // 图片比文字高时，按图片高度扩展行高，保持居中
            if (size > fontHeight) {
                // E.g. ascent -30 and descent 10 give fontHeight 40 and center -10; with size 60,
                // ascent becomes -40 and descent 20.
                val center = fontFm.ascent + fontHeight / 2
                fm.ascent = center - size / 2
                fm.top = fm.ascent
                fm.descent = fm.ascent + size
                fm.bottom = fm.descent
            } else {
                fm.ascent = fontFm.ascent
                fm.top = fontFm.top
                fm.descent = fontFm.descent
                fm.bottom = fontFm.bottom
            }
        }
        // The span's width is always size, whatever the text.
        return size
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fm = paint.fontMetricsInt
        // 文字中线与图片中线对齐
        val transY = (y + fm.descent + y + fm.ascent) / 2 - size / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
