/*
 * A horizontal bottom bar with alarm, expert and mock-trading buttons. Alarm and mock-trading taps
 * go to an optional Callback, while the expert button opens its page directly. initView rescales
 * the bar and its children from a density factor once the view has layout params. The p2v methods
 * swap the alarm icon between its empty and selected images.
 */
package com.evretra.bls.market.detail.chart_h5

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.updatePaddingRelative

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketBottomMenuBinding
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.PageJumpUtil

class MarketBottomMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * When null, alarm and mock-trading taps do nothing.
     */
    var onClickCallback: Callback? = null

    interface Callback {
        fun clickAlarm()
        fun mockTrade()
    }

    /**
     * Init blocks and property initializers run in declaration order, so gravity and orientation
     * are set before the children are inflated below.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    /**
     * Passing this as parent attaches the inflated children directly into the bar.
     */
    private val binding = MarketBottomMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.ivAlarm.singleOnClick {
            onClickCallback?.clickAlarm()
        }
        binding.ivExpert.singleOnClick {
            PageJumpUtil.startAskTheExpertActivity()
        }
        binding.ivMockTrading.singleOnClick {
            onClickCallback?.mockTrade()
        }
    }

    /**
     * Multiplies fixed base sizes by density to get pixels. For density 2 the bar is 88 px tall
     * with 40 px side padding, the mock button is 68 px tall with 30 px text and 16 px corners,
     * and the icons are 48 px. A density of 0 keeps the layout's own sizes.
     */
    fun initView(density: Float) {
        // density 为 0 时不调整尺寸
        if (density == 0f) {
            return
        }

        // The view must already have layout params, from its parent or XML, before this is called.
        layoutParams = layoutParams.apply {
            height = (44 * density).toInt()
        }
        updatePaddingRelative(
            (20 * density).toInt(),
            0,
            (20 * density).toInt(),
            0
        )

        binding.ivMockTrading.layoutParams = binding.ivMockTrading.layoutParams.apply {
            height = (34 * density).toInt()
        }
        // Pixel units keep the value from being scaled a second time by the system density.
        binding.ivMockTrading.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15 * density)
        val roundRectShape =
            RoundRectShape(floatArrayOf(8 * density, 8 * density, 8 * density, 8 * density, 8 * density, 8 * density, 8 * density, 8 * density), null, null)
        val drawableShapeDrawable = ShapeDrawable(roundRectShape)
        drawableShapeDrawable.paint.setStyle(Paint.Style.FILL)
        drawableShapeDrawable.paint.setColor(getColor(R.color.theme_c0))
        binding.ivMockTrading.updatePaddingRelative(
            (19 * density).toInt(),
            0,
            (19 * density).toInt(),
            0
        )
        binding.ivMockTrading.background = drawableShapeDrawable

        // The cast holds because children of this LinearLayout get MarginLayoutParams; the end
        // margin spaces the expert icon from the alarm icon.
        binding.ivExpert.layoutParams = (binding.ivExpert.layoutParams as MarginLayoutParams).apply {
            val temSize = (24 * density).toInt()
            width = temSize
            height = temSize
            marginEnd = (32 * density).toInt()
        }

        binding.ivAlarm.layoutParams = binding.ivAlarm.layoutParams.apply {
            val temSize = (24 * density).toInt()
            width = temSize
            height = temSize
        }
    }

    fun p2vShowEmptyAlarm() {
        binding.ivAlarm.setImageResource(R.drawable.market_ic_remind)
    }

    /**
     * Switches to the selected reminder icon.
     */
    fun p2vShowAlarmNum(size: Int) {
        binding.ivAlarm.setImageResource(R.drawable.market_ic_remind_sel)
    }
}
