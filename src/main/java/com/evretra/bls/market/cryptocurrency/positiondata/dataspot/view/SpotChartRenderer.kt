/*
 * Adds a filled dot at each highlighted point of a line chart. drawHighlighted stores the
 * highlights, and drawCircles, which runs later in the same draw pass, paints a dot for each one
 * and then clears them. As a result, dots show only in frames that drew a highlight.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 自定义折线图渲染
 */
class SpotChartRenderer(
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {
    private var indices: Array<Highlight>? = null

    override fun drawCircles(c: Canvas?) {
        super.drawCircles(c)
        indices?.let {
            val dataSetsSize = mChart.lineData.dataSets.size

            for (highlight in it) {
                for (dataSetIndex in 0 until dataSetsSize) {
                    val dataSet = mChart.lineData.getDataSetByIndex(dataSetIndex) ?: continue

                    if (!dataSet.isHighlightEnabled)
                        continue

                    // Takes the entry nearest the highlight's x, using its y to choose between
                    // close candidates.
                    val e = dataSet.getEntryForXValue(highlight.x, highlight.y)

                    if (!isInBoundsX(e, dataSet))
                        continue

                    // Scaling y by phaseY keeps the dot on the line while the chart animates.
                    val pix = mChart.getTransformer(dataSet.axisDependency)
                        .getPixelForValues(e.x, e.y * mAnimator.phaseY)
                    val mPathBuffer = Paint()
                    mPathBuffer.isAntiAlias = true
                    mPathBuffer.style = Paint.Style.FILL
                    mPathBuffer.color = dataSet.getCircleColor(0)
                    // The dot has a radius of 8 pixels and is filled with the data set's first
                    // circle color.
                    c?.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 8f, mPathBuffer)
                    mPathBuffer.color = dataSet.highLightColor
                }
            }
        }
        indices = null
    }

    override fun drawHighlighted(c: Canvas?, indices: Array<Highlight>?) {
        super.drawHighlighted(c, indices)
        this.indices = indices
    }
}
