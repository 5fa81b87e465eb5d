/*
 * Builds the sub-renderers of a combined finance chart and sends each highlight to the renderer
 * whose data it belongs to. createRenderers fills the inherited mRenderers list, and
 * drawHighlighted walks that same list, so createRenderers must run first. The isDashedBar flag
 * only picks which bar renderer is built. Changing it therefore has effect only the next time
 * createRenderers runs.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.ViewPortHandler

class FinanceCombinedChartRenderer(
    chart: CombinedChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    var isDashedBar: Boolean = false
) : CombinedChartRenderer(chart, animator, viewPortHandler) {

    override fun createRenderers() {
        // Clearing first keeps repeated calls from stacking duplicate renderers. If the chart
        // reference is gone, the list stays empty.
        mRenderers.clear()

        val chart = mChart.get() as? CombinedChart ?: return
        val drawOrder = chart.drawOrder!!

        // Renderers are appended in drawOrder sequence. A kind is skipped when the chart has no
        // data of it, so the list can be shorter than drawOrder.
        for (order in drawOrder) {
            when (order) {
                CombinedChart.DrawOrder.BAR -> {
                    if (chart.barData != null) {
                        mRenderers.add(
                            if (isDashedBar) {
                                FinanceBarChartRendererWithDashed(chart, mAnimator, mViewPortHandler)
                            } else {
                                FinanceBarChartRenderer(chart, mAnimator, mViewPortHandler)
                            }
                        )
                    }
                }
                CombinedChart.DrawOrder.BUBBLE -> {
                    if (chart.bubbleData != null) {
                        mRenderers.add(BubbleChartRenderer(chart, mAnimator, mViewPortHandler))
                    }
                }
                CombinedChart.DrawOrder.LINE -> {
                    // Uses the custom FinanceLineChartRenderer instead of the default LineChartRenderer.
                    if (chart.lineData != null) {
                        mRenderers.add(FinanceLineChartRenderer(chart, mAnimator, mViewPortHandler))
                    }
                }
                CombinedChart.DrawOrder.CANDLE -> {
                    if (chart.candleData != null) {
                        mRenderers.add(CandleStickChartRenderer(chart, mAnimator, mViewPortHandler))
                    }
                }
                CombinedChart.DrawOrder.SCATTER -> {
                    if (chart.scatterData != null) {
                        mRenderers.add(ScatterChartRenderer(chart, mAnimator, mViewPortHandler))
                    }
                }
            }
        }
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        // Get the chart instance from WeakReference
        val chart = mChart.get() ?: return

        for (renderer in mRenderers) {
            var data: ChartData<*>? = null
            if (renderer is BarChartRenderer) {
                data = renderer.mChart.barData
            } else if (renderer is LineChartRenderer) {
                data = renderer.mChart.lineData
            } else if (renderer is CandleStickChartRenderer) {
                data = renderer.mChart.candleData
            } else if (renderer is ScatterChartRenderer) {
                data = renderer.mChart.scatterData
            } else if (renderer is BubbleChartRenderer) {
                data = renderer.mChart.bubbleData
            }

            // This is the position of this renderer's data in the combined data list. A renderer
            // of none of the five kinds, or one with null data, gets -1.
            val dataIndex = if (data == null)
                -1
            else
                (chart.data as CombinedData)
                    .allData.indexOf(data)

            // The inherited buffer is shared by every renderer, so it is emptied before each pass.
            mHighlightBuffer.clear()
            for (highlight in indices) {
                // A highlight with dataIndex -1 goes to every renderer. For example, if line data
                // sits at position 0 in allData, a highlight with dataIndex 0 reaches only the
                // line renderer.
                if (highlight.dataIndex == dataIndex || highlight.dataIndex == -1) {
                    mHighlightBuffer.add(highlight)
                }
            }

            renderer.drawHighlighted(c, mHighlightBuffer.toTypedArray())
        }
    }
}
