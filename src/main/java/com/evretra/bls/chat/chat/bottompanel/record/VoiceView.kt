/*
 * Draws two mirrored rows of ten rounded bars on either side of a central gap, lighting bars from
 * the centre outward in proportion to a 0..1 level. setVoicePercent stores a level and redraws.
 * setMidSpace changes the gap and requests layout, so onLayout recomputes where each row starts
 * before the next draw.
 */
package com.evretra.bls.chat.chat.bottompanel.record

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evretra.bls.chat.R
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLAndroidUtils

class VoiceView : View {
    private val context: Context?
    var paint = Paint().apply {
        isAntiAlias = true
    }
    val count = 10
    val defaultColor = Color.parseColor("#d8d8d8")
    val volumeColor = BLAndroidUtils.app().resources.getColor(R.color.main_c1)
    val itemWidth = ScreenUtil.dp2px(3f)
    val itemHeight = ScreenUtil.dp2px(14f).toFloat()
    val radius = ScreenUtil.dp2px(1.5f).toFloat()
    var midSpaceWith = ScreenUtil.dp2px(52f)
    /**
     * Width of one row: nine 6 dp steps plus one 3 dp bar = 57 dp, so the left row ends exactly at
     * the gap.
     */
    val voiceWidth = ScreenUtil.dp2px(57f)
    var volumeLeftX: Int = 0
    var volumeRightX: Int = 0
    var percent = 0.0

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    fun setVoicePercent(percent: Double) {
        this.percent = percent
        invalidate()
    }

    fun setMidSpace(width: Int) {
        if (midSpaceWith != width) {
            midSpaceWith = width
            requestLayout()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The left row ends where the gap starts, and the right row starts where it ends. Example:
        // with width 300, gap 52 and row 57, the left row starts at 150 - 26 - 57 = 67 and the
        // right row at 176.
        volumeLeftX = measuredWidth / 2 - midSpaceWith / 2 - voiceWidth
        volumeRightX = measuredWidth / 2 + midSpaceWith / 2
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The bar pitch is twice the bar width, so each space between bars equals one bar's width.
        val itemSpace = itemWidth * 2f

        // Lit bars per row, truncated: a level of 0.64 lights 6 bars on each side.
        val litBars = (count * percent).toInt()

        for (i in 0 until count) {
            // The right row lights from its inner, left end outward.
            if (i >= litBars) {
                paint.color = defaultColor
            } else {
                paint.color = volumeColor
            }
            val left = volumeRightX + (itemSpace * i)
            canvas?.drawRoundRect(left, 0f, left + itemWidth, itemHeight, radius, radius, paint)
        }

        for (i in 0 until count) {
            // The left row lights from its inner, right end: with 6 lit, indices 4..9 get
            // volumeColor because 10 - 1 - 6 = 3.
            if (i > count - 1 - litBars) {
                paint.color = volumeColor
            } else {
                paint.color = defaultColor
            }
            val left = volumeLeftX + (itemSpace * i)
            canvas?.drawRoundRect(left, 0f, left + itemWidth, itemHeight, radius, radius, paint)
        }
    }
}
