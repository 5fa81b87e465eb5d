/*
 * A text view whose font comes from FontTypefaceHelper by weight, set from the font_weight or
 * bold_type attributes or later through setBold. Bold is drawn by stroking the glyphs with a width
 * picked from the text size. The public setTypeface does nothing, so setCustomTypeface is the only
 * path that changes the font. onDraw reapplies the stroke on each frame and, while direction is
 * still first-strong, switches it to the locale direction. The view can also resize its compound
 * drawables and colour its text by the sign of a number, using MarketUiHelper's up and down
 * colours.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.helper.FontTypefaceHelper
import com.evretra.bls.uilib.utils.market.MarketUiHelper

import org.xutils.common.util.DensityUtil

open class GoogleTextView : AppCompatTextView {
    /**
     * -1 means no weight was chosen. Only the value Typeface.BOLD turns on stroke bolding in
     * onDraw.
     */
    private var fontWeight = -1
    protected var autoTextDirection = true
    /**
     * The paint's stroke width before any bold stroke is applied, restored when leaving bold.
     */
    private var oldStrokeWidth = 1f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(attrs, R.styleable.GoogleTextView).apply {
            fontWeight = getInteger(R.styleable.GoogleTextView_font_weight, -1)
            val boldType = getInt(R.styleable.GoogleTextView_bold_type, -1)
            autoTextDirection =
                getBoolean(R.styleable.GoogleTextView_autoTextDirection, true)
            getDimension(R.styleable.GoogleTextView_drawableSize, 0f).also {
                if (it > 0) {
                    setDrawableSize(it, it)
                }
            }
            recycle()

            // bold_type 0 only means bold when font_weight was absent, so an explicit font_weight
            // always wins.
            if (boldType == 0 && fontWeight == -1) {
                fontWeight = Typeface.BOLD
            }
        }
        // With no weight the default typeface is kept and no helper font is loaded.
        if (fontWeight != -1)
            setCustomTypeface(fontWeight, typeface?.style)
        // Read before the first onDraw, so this is the unstroked width. setCustomTypeface above
        // doesn't alter it, because weight equals fontWeight at that point.
        oldStrokeWidth = paint.strokeWidth
    }

    /**
     * Stores the weight without loading a typeface. A BOLD weight still makes onDraw stroke the
     * glyphs.
     */
    constructor(context: Context, weight: Int) : this(context) {
        fontWeight = weight
    }

    /**
     * Typefaces passed in by callers are dropped, so fonts change only through setCustomTypeface.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        if (isInEditMode) {
            return
        }
    }

    private fun setCustomTypeface(weight: Int, style: Int?) {
        if (isInEditMode) {
            return
        }
        // Leaving BOLD puts back the saved stroke width, because otherwise the width set by onDraw
        // would keep thickening the glyphs. The paint style stays FILL_AND_STROKE.
        if (fontWeight == Typeface.BOLD && weight != Typeface.BOLD) {
            setPaintStrokeWidth(oldStrokeWidth)
        }
        fontWeight = weight
        // style is the current typeface's style, null when none is set. In that case the
        // one-argument overload is used.
        if (style != null) {
            super.setTypeface(
                FontTypefaceHelper.getTypeface(fontWeight),
                style
            )
        } else {
            super.setTypeface(FontTypefaceHelper.getTypeface(fontWeight))
        }
    }

    fun setTextResColor(id: Int) {
        this.setTextColor(ContextCompat.getColor(this.context, id))
    }


    /**
     * The stroke width is recomputed on every draw, so a text size change takes effect on the next
     * frame.
     */
    override fun onDraw(canvas: Canvas?) {
        //粗体时用描边加粗
        ifNeedWithMedium()
        // Runs only while the direction is FIRST_STRONG, so an explicitly set direction is kept.
        // Once set to LOCALE the check fails, so in effect this runs once.
        if (autoTextDirection && textDirection == TEXT_DIRECTION_FIRST_STRONG) {
            autoSetTextDirection()
        }
        super.onDraw(canvas)
    }

    private fun ifNeedWithMedium() {
        if (fontWeight == Typeface.BOLD) {
            //按字号选择描边宽度
            setPaintStrokeWidth(getStrokeWidth())
        }
    }

    /**
     * FILL_AND_STROKE with a positive width is what makes the glyphs look heavier.
     */
    private fun setPaintStrokeWidth(width: Float) {
        this.paint.strokeWidth = width
        this.paint.style = Paint.Style.FILL_AND_STROKE
    }

    private fun getStrokeWidth(): Float = getStrokeWidth(textSize)

    companion object {
        /** The stroke width for a text size in px, as used for bold text (also by spans). */
        @JvmStatic
        fun getStrokeWidth(textSize: Float): Float {
        // The text size is converted from px to dp and bucketed in 5 dp steps: below 20 gives 1.0,
        // below 25 gives 1.3, and so on up to below 45 giving 2.3, while 45 dp or more keeps 2.5.
        // For example, 48 px at density 3 is 16 dp, which gives 1.0.
        var strokeWidth = 2.5f
        val px2dp = DensityUtil.px2dip(textSize)
        if (px2dp < 20) {
            strokeWidth = 1.0f
        } else if (px2dp < 25) {
            strokeWidth = 1.3f
        } else if (px2dp < 30) {
            strokeWidth = 1.5f
        } else if (px2dp < 35) {
            strokeWidth = 1.8f
        } else if (px2dp < 40) {
            strokeWidth = 2.1f
        } else if (px2dp < 45) {
            strokeWidth = 2.3f
        }
        return strokeWidth
        }
    }

    /**
     * 按语言区域设置文本方向
     */
    open fun autoSetTextDirection() {
        textDirection = TEXT_DIRECTION_LOCALE
    }

    /**
     * Each non-null drawable gets bounds from 0,0 of w by h px, and null slots stay null. The
     * drawables are set again because the Relative setter uses the bounds already on each
     * drawable.
     */
    fun setDrawableSize(w: Float, h: Float) {
        val compoundDrawables = this.compoundDrawablesRelative
        for (item in compoundDrawables) {
            if (item != null) {
                item.setBounds(0, 0, w.toInt(), h.toInt())
            }
        }
        this.setCompoundDrawablesRelative(
            compoundDrawables[0], compoundDrawables[1],
            compoundDrawables[2], compoundDrawables[3]
        )
    }

    /** Property forms of setBold for callers that assign bold / isBold. */
    var bold: Boolean
        /**
         * Reads true only when the weight is exactly BOLD. Both properties route to setBold, and
         * the JvmName annotations keep their accessors from clashing with setBold(Boolean) on the
         * JVM.
         */
        @JvmName("boldValue") get() = fontWeight == Typeface.BOLD
        @JvmName("setBoldValue") set(value) = setBold(value)

    var isBold: Boolean
        @JvmName("isBoldValue") get() = bold
        @JvmName("setIsBoldValue") set(value) = setBold(value)

    /**
     * false always goes to NORMAL, replacing whatever weight was set, while the current typeface
     * style is passed along unchanged.
     */
    fun setBold(bold: Boolean) {
        if (bold) {
            setCustomTypeface(Typeface.BOLD, typeface?.style)
        } else {
            setCustomTypeface(Typeface.NORMAL, typeface?.style)
        }
    }

    /**
     * Zero, like null, leaves the current colour as it is.
     */
    fun withUpDownColor(number: Number?) {
        if (number == null) return
        if (number.toDouble() > 0) {
            setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (number.toDouble() < 0) {
            setTextColor(MarketUiHelper.getInstance().downColor)
        }
    }

    /**
     * Null and zero both fall back to defColor, so the colour is always set.
     */
    fun withUpDownColor(number: Number?, defColor: Int) {
        if (null == number) {
            setTextColor(defColor)
            return
        }
        if (number.toDouble() > 0) {
            setTextColor(MarketUiHelper.getInstance().upColor)
        } else if (number.toDouble() < 0) {
            setTextColor(MarketUiHelper.getInstance().downColor)
        } else {
            setTextColor(defColor)
        }
    }
}
