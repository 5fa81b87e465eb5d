/*
 * Margin layout params for HeatmapItemView children that also read an integer layout_model from
 * XML, defaulting to 0, which HeatmapItemView treats as its text-fitting mode.
 */
package com.evretra.bls.market.stocksector.heatmap.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.evretra.bls.market.R

internal class HeatmapItemLayoutParams(c: Context, attrs: AttributeSet?) :
    ViewGroup.MarginLayoutParams(c, attrs) {
    val layoutModel: Int

    init {
        val array = c.obtainStyledAttributes(attrs, R.styleable.HeatmapItemLayout_Layout)
        layoutModel = array.getInt(R.styleable.HeatmapItemLayout_Layout_layout_model, 0)
        array.recycle()
    }
}
