/*
 * Combines a title, formatted high and low prices and an inner range bar into one
 * ConstraintLayout, forwarding the four prices to that bar.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.databinding.MarketViewUpDownDirectionBinding
import com.evretra.bls.market.utils.parseMarketDouble

/**
 * 涨跌区间：标题，最低价、最高价，以及开盘到现价的区间条
 */
class UpDownDirectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent adds the layout's views directly into this view during
     * construction, so they exist before any setter runs.
     */
    private val binding = MarketViewUpDownDirectionBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setData(open: Double, high: Double, low: Double, cur: Double) {
        // Only high and low are shown as text; open and cur reach the bar alone.
        binding.tvHigh.text = parseMarketDouble(high)
        binding.tvLow.text = parseMarketDouble(low)
        binding.upDownProgress.setData(open, high, low, cur)
    }
}
