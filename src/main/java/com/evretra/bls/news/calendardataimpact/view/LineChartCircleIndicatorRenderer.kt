/*
 * Extends the MPAndroidChart line renderer so that, after the normal highlight lines, each
 * highlight gets a round marker on every data set that has an entry for it. The marker is a white
 * filled disc of radius 10 px, overdrawn by a ring in the data set's own line color and width. Its
 * position goes through the same transformer and animation phase as the line, so it stays on the
 * curve while the chart animates vertically.
 */
package com.evretra.bls.news.calendardataimpact.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class LineChartCircleIndicatorRenderer(
    chart: LineDataProvider, animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) :
    LineChartRenderer(chart, animator, viewPortHandler) {
    private val mHighlightIndicatorPaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>?) {
        // Calling super first keeps the default highlight lines underneath the marker.
        super.drawHighlighted(canvas, indices)
        drawHighlightIndicator(canvas, indices)
    }

    private fun drawHighlightIndicator(c: Canvas, indices: Array<Highlight>?) {
        val lineData = mChart.lineData
        indices?.forEach {
            val dataSets = lineData.dataSets
            for (dataSet in dataSets) {
                // Data sets that return no entry for this highlight's x are skipped.
                val entry = dataSet.getEntryForXValue(it.x, it.y) ?: continue
                val circle =
                    mChart.getTransformer(dataSet.axisDependency).getPixelForValues(entry.x, entry.y * mAnimator.phaseY)
                // The shared paint is reset to a white fill on each pass, because the previous
                // data set left it as a colored stroke.
                mHighlightIndicatorPaint.color = Color.WHITE
                mHighlightIndicatorPaint.style = Paint.Style.FILL
                c.drawCircle(
                    circle.x.toFloat(),
                    circle.y.toFloat(),
                    10f,
                    mHighlightIndicatorPaint
                )
                mHighlightIndicatorPaint.color = dataSet.color
                mHighlightIndicatorPaint.style = Paint.Style.STROKE
                mHighlightIndicatorPaint.strokeWidth = dataSet.lineWidth

                c.drawCircle(
                    circle.x.toFloat(),
                    circle.y.toFloat(),
                    10f,
                    mHighlightIndicatorPaint
                )

            }
        }
    }


}
