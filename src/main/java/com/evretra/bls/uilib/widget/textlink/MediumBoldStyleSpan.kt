/*
 * Text span that draws bold glyphs thickened by a stroke, applying identical paint changes for
 * both drawing and measuring so the measured width matches what is drawn.
 */
package com.evretra.bls.uilib.widget.textlink

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.StyleSpan
import com.evretra.bls.uilib.helper.FontTypefaceHelper
import com.evretra.bls.uilib.widget.GoogleTextView

/**
 * The NORMAL style given to StyleSpan has no effect, because both overrides replace the parent's
 * paint updates.
 */
class MediumBoldStyleSpan : StyleSpan(Typeface.NORMAL) {
    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        // The stroke width is derived from the paint's current text size, and FILL_AND_STROKE is
        // what lets that stroke thicken the glyphs.
        paint.strokeWidth = GoogleTextView.getStrokeWidth(paint.textSize)
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.typeface = FontTypefaceHelper.getTypeface(Typeface.BOLD)
    }
}
