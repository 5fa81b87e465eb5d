/*
 * Stand-in for TagTextView (com.view.text, not served by any registry): only the members this app calls,
 * written from the callers.
 * addTag puts a text tag (a rounded pill) into a TextView's text at the configured position, tappable
 * when an action is given; addImageTag puts an image there. The tag is one placeholder character
 * drawn by a span, so it wraps and scrolls with the text.
 */
package com.view.text

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import com.view.text.config.TagConfig
import com.view.text.config.Type

private const val PLACEHOLDER = "\uFFFC"

fun TextView.addTag(config: TagConfig, onClick: (() -> Unit)? = null): TextView {
    val builder = SpannableStringBuilder(text ?: "")
    val position = config.position.coerceIn(0, builder.length)
    builder.insert(position, PLACEHOLDER)
    builder.setSpan(TagSpan(config), position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (onClick != null) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
            }
        }, position, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
    text = builder
    return this
}

fun TextView.addImageTag(block: TagConfig.() -> Unit): TextView {
    return addTag(TagConfig(Type.IMAGE).apply(block))
}

/** Draws one tag in place of its placeholder character. */
private class TagSpan(private val config: TagConfig) : ReplacementSpan() {
    private val tagPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private fun textPaint(paint: Paint): Paint {
        tagPaint.set(paint)
        if (config.textSize > 0f) {
            tagPaint.textSize = config.textSize
        }
        return tagPaint
    }

    private fun imageSize(paint: Paint): Pair<Int, Int> {
        val drawable = config.imageDrawable ?: return 0 to 0
        val lineHeight = (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent).coerceAtLeast(1)
        var w = drawable.intrinsicWidth
        var h = drawable.intrinsicHeight
        if (w <= 0 || h <= 0) {
            w = lineHeight
            h = lineHeight
        }
        if (h > lineHeight) {
            w = w * lineHeight / h
            h = lineHeight
        }
        return w to h
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.top = metrics.top
            fm.bottom = metrics.bottom
        }
        val content = if (config.type == Type.IMAGE) {
            imageSize(paint).first
        } else {
            textPaint(paint).measureText(config.text ?: "").toInt()
        }
        return config.marginLeft + config.padding * 2 + content
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        val left = x + config.marginLeft
        if (config.type == Type.IMAGE) {
            val drawable = config.imageDrawable ?: return
            val (w, h) = imageSize(paint)
            val metrics = paint.fontMetricsInt
            val centerY = y + (metrics.ascent + metrics.descent) / 2f - config.marginBottom
            val imageTop = (centerY - h / 2f).toInt()
            drawable.setBounds((left + config.padding).toInt(), imageTop, (left + config.padding).toInt() + w, imageTop + h)
            drawable.draw(canvas)
            return
        }
        val label = config.text ?: ""
        val p = textPaint(paint)
        val metrics = p.fontMetrics
        val baseline = y.toFloat() - config.marginBottom
        rect.set(left, baseline + metrics.ascent - config.padding, left + config.padding * 2 + p.measureText(label),
            baseline + metrics.descent + config.padding)
        p.color = config.backgroundColor
        p.style = Paint.Style.FILL
        canvas.drawRoundRect(rect, rect.height() / 2f, rect.height() / 2f, p)
        p.color = config.textColor
        canvas.drawText(label, left + config.padding, baseline, p)
    }
}
