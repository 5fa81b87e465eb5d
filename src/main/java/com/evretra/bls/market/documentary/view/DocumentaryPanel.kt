/*
 * Turns a list of follow items into a scrollable bar chart, with one bar per item at x = its
 * index. Bars above zero use the up colour, and zero or negative bars use the down colour. X
 * labels come from each item's dateTime, looked up by index. Tapping a bar shows a
 * DocumentaryMarketView with the item's details. setDates rebuilds everything on each call.
 */
package com.evretra.bls.market.documentary.view

import com.evretra.bls.market.R
import com.evretra.bls.market.documentary.model.AccountFollowListBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.FinanceCombinedChartRenderer
import kotlin.math.max

class DocumentaryPanel(
    val chart: CombinedChart,
) {
    private val xAxisLabels = mutableListOf<String>()
    private var documentaryMarketView: DocumentaryMarketView? = null

    init {
        initChart()
    }

    private fun initChart() {
        chart.initBaseSetting()
        // Only the bar layer is drawn, so CombinedData needs nothing but BarData.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
        )

        chart.isDragEnabled = true
        chart.setDrawMarkers(true)

        val marketView = DocumentaryMarketView(chart.context)
        // The marker is tied to this chart so it can place itself within the chart's bounds.
        marketView.chartView = chart
        documentaryMarketView = marketView
        chart.marker = marketView

        //取消双击
        chart.isDoubleTapToZoomEnabled = false
        //x轴
        chart.xAxis.apply {
            setTextColor(chart.getColor(R.color.font_3))
            setDrawGridLines(false)
        }

        //y轴
        chart.axisLeft.apply {
            setDrawZeroLine(true);
            setTextColor(chart.getColor(R.color.font_3))
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toString()
                }
            }
        }

        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // A label appears only for a whole-number value inside the label list. With 3
                // labels, 1.0 gives the second date, while 2.5 or 3.0 give "".
                val valueCount = xAxisLabels.size
                val position = value.toInt()
                return if (value != position.toFloat() || position < 0 || position >= valueCount) {
                    ""
                } else {
                    xAxisLabels[position]
                }
            }
        }

        //设置ScrollView滚动冲突
        chart.setAdapterScrollingConflict(true)
        chart.renderer = FinanceCombinedChartRenderer(
            chart,
            chart.animator,
            chart.viewPortHandler,
        )
    }

    fun setDates(bean: List<AccountFollowListBean.Item>) {
        chart.clear()
        // An empty list leaves the chart cleared with no labels and skips the rebuild.
        if (bean.isNotEmpty()) {
            xAxisLabels.clear()
            for (item in bean) {
                xAxisLabels.add(item.dateTime)
            }
        } else {
            xAxisLabels.clear()
            return
        }
        val yRiseEntries = mutableListOf<BarEntry>()
        val yFallEntries = mutableListOf<BarEntry>()

        for (position in bean.indices) {
            val item = bean[position]
            // Zero profit falls into the down set, so every item lands in exactly one set.
            if (item.profit > 0.0) {
                // The item is attached to the entry so the marker can read it back on highlight.
                yRiseEntries.add(BarEntry(position.toFloat(), item.profit.toFloat(), item))
            } else {
                yFallEntries.add(BarEntry(position.toFloat(), item.profit.toFloat(), item))
            }
        }

        var yRiseDataSet = BarDataSet(yRiseEntries, "盈亏涨").apply {
            color = MarketUiHelper.getInstance().upColor
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
        }
        var yFallDataSet = BarDataSet(yFallEntries, "盈亏跌").apply {
            color = MarketUiHelper.getInstance().downColor
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
        }


        val barData = BarData()
        barData.addDataSet(yRiseDataSet)
        barData.addDataSet(yFallDataSet)
        barData.barWidth = 0.2f

        val combinedData = CombinedData()
        combinedData.setData(barData)
        chart.data = combinedData

        //x轴
        chart.apply {
            xAxis.apply {
                // Half a unit of padding on each side keeps the first and last bars whole. With 8
                // items, xMax is 7, the axis spans -0.5 to 7.5, and labelCount is max(9, 5) = 9.
                axisMinimum = -0.5f
                axisMaximum = combinedData.xMax + 0.5f
                labelCount = max(xAxisLabels.size + 1, 5)
            }
            // At most 5 x-units show at once, and the rest is reached by dragging.
            setVisibleXRangeMaximum(5f)
            setHighlightPerTapEnabled(true)
            invalidate()
        }
    }
}
