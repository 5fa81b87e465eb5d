/*
 * Draws the bar highlight as one band spanning both bars of a group, from 0 up to maxValue.
 * drawHighlighted records which data set was hit before the base class calls prepareBarHighlight.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer

class SpotBarChartRenderer(
    private val chart: BarChart,
    private val markView: SpotCountMarketView
) : BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {
    var maxValue = 0f   //最大值
    /**
     * Holds the last highlighted dataSetIndex: 0 means the buy bar, any other value the sell bar.
     */
    private var highlightIndex = 0

    //高亮区域覆盖整组的两根柱子，高度从0到最大值
    override fun prepareBarHighlight(
        x: Float,
        y1: Float,
        y2: Float,
        barWidthHalf: Float,
        trans: Transformer
    ) {
        // A half width of 0.1 + 0.1 + 0.05 = 0.25 gives a band 0.5 wide. With bars grouped from i,
        // the buy bar centres at i+0.375 and is shifted right by 0.125, and the sell bar centres
        // at i+0.625 and is shifted left, so both centre the band at i+0.5.
        if (highlightIndex == 0) {
            super.prepareBarHighlight(
                x + barWidthHalf + 0.05f / 2,
                this.maxValue,
                0f,
                barWidthHalf * 2 + 0.05f,
                trans
            )
        } else {
            super.prepareBarHighlight(
                x - barWidthHalf - 0.05f / 2,
                this.maxValue,
                0f,
                barWidthHalf * 2 + 0.05f,
                trans
            )

        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {

        val xSize = indices.size
        for (i in 0 until xSize) {
            highlightIndex = indices[i].dataSetIndex//点击的下标
        }
        super.drawHighlighted(c, indices)

    }

}
