/*
 * A horizontally scrolling container that inflates the chart top menu layout into itself and makes
 * the binding public, so callers work with its views directly.
 */
package com.evretra.bls.market.detail.main.v2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView

import com.evretra.bls.market.databinding.MarketChartTopMenuBinding

class ChartTopMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    val binding = MarketChartTopMenuBinding.inflate(LayoutInflater.from(context), this)


}
