/*
 * Draws an expression inline in text as a square image of bitmapSize. A grey placeholder drawable
 * is drawn until the loader callback stores the bitmap. After that, the bitmap is drawn in its
 * place. The image is centred on the midpoint of the font's ascent and descent. If that would push
 * it past the line box, it is centred in the line instead.
 */
package com.evretra.bls.chat.common.expression

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.text.style.ImageSpan

import com.evretra.bls.chat.R
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.galvenia.common.utils.BLAndroidUtils

class ExpressionItemImageSpan(item: ExpressionItem, val bitmapSize: Int) : ImageSpan(ColorDrawable(BLAndroidUtils.app().resources.getColor(R.color.grey_1))) {
    private lateinit var dscRect: RectF
    private lateinit var srcRect: Rect
    private var emojiBitmap: Bitmap? = null

    init {
        drawable.setBounds(0, 0, bitmapSize, bitmapSize)
        ExpressionManager.loadWithUrl(item, bitmapSize, bitmapSize) {
            emojiBitmap = it
        }
        srcRect = Rect(0, 0, bitmapSize, bitmapSize)
        dscRect = RectF(0f, 0f, bitmapSize.toFloat(), bitmapSize.toFloat())
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        val fm: Paint.FontMetricsInt = paint.getFontMetricsInt()
        val lineHeight = bottom - top
        val transY = (((y + fm.descent + y + fm.ascent) / 2
                - (drawable.bounds.bottom + drawable.bounds.top) / 2))
        val transYTop = transY - top
        val layoutTop: Int
        // Example: with lineHeight 40 and bitmapSize 20, a transYTop of 8 gives 36 < 40, so the
        // text-centred top is kept. A transYTop of 12 gives 44, so the top becomes top + (40 - 20)
        // / 2 = top + 10.
        if (2 * transYTop + bitmapSize < lineHeight) {
            layoutTop = transY
        } else {
            layoutTop = (lineHeight - bitmapSize) / 2 + top
        }
        canvas.save()
        canvas.translate(x, layoutTop.toFloat())
        emojiBitmap?.let {
            canvas.drawBitmap(it, srcRect, srcRect, paint)
        } ?: drawable.draw(canvas)
        canvas.restore()
    }


}
