/*
 * Replaces the line chart's usual circle drawing with a ring marker at each highlighted point.
 * drawHighlighted runs the base highlight drawing and stores the highlights. drawCircles then
 * draws, for every stored highlight and every highlight-enabled data set, a circle in the set's
 * first circle color with a white centre, and clears the store. Markers therefore appear only when
 * drawHighlighted runs before drawCircles in the same frame.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class ContractBasisLineChartRenderer(
        chart: LineDataProvider?,
        animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?) : LineChartRenderer(chart, animator, viewPortHandler) {
    /**
     * Highlights saved by drawHighlighted for the current frame, cleared once drawCircles has run. While null, drawCircles draws nothing.
     */
    private var indices: Array<out Highlight>? = null

    override fun drawCircles(c: Canvas?) {
        indices?.apply {
            // this.indices is the array's index range, not the field, so i walks from 0 up to the
            // highlight count.
            for (i in this.indices) {
                val set = mChart.lineData.dataSets.size
                for (index in 0 until set) {
                    val dataSet = mChart.lineData.getDataSetByIndex(index)
                    if (dataSet != null && dataSet.isHighlightEnabled) {
                        // Finds the entry closest to the highlight's x in this set, using y to
                        // choose among entries with equal x.
                        val e = dataSet.getEntryForXValue(this[i].x, this[i].y)
                        // Skips entries that fall outside the visible x range.
                        if (isInBoundsX(e, dataSet)) {
                            val pix = mChart.getTransformer(dataSet.axisDependency)
                                    .getPixelForValues(e.x, e.y * mAnimator.phaseY)
                            val paint = Paint()
                            paint.isAntiAlias = true
                            paint.style = Paint.Style.FILL
                            paint.color = dataSet.getCircleColor(0)
                            // A filled circle of radius 8 under a white one of radius 6 leaves a
                            // 2-pixel ring in the set's color.
                            c?.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 8f, paint)
                            paint.color = Color.WHITE
                            c?.drawCircle(pix.x.toFloat(), pix.y.toFloat(), 6f, paint)
                        }
                    }
                }
            }
        }
        // Clearing here means a frame without highlights draws no circles.
        indices = null
    }

    override fun drawHighlighted(c: Canvas?, indices: Array<out Highlight>?) {
        super.drawHighlighted(c, indices)
        this.indices = indices
    }
}
