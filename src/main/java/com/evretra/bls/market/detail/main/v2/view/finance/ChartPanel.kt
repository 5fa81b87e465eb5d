/*
 * Draws a finance indicator on a CombinedChart, with one x slot per period. Each period gets a bar
 * on the left axis and a point on a growth line on the right axis. The constructor configures the
 * axes, formatters, marker and renderer once. setKeyIndicators or setReportData then replace the
 * data and refill xAxisLabels, which the x-axis formatter reads by index. Both data methods cap
 * the viewport at five periods and scroll to the latest ones when there are more. The left-axis
 * formatter reads keyIndicator and percentage at draw time, so they must be set before the chart
 * redraws.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.bean.IndicatorType
import com.evretra.bls.market.detail.main.v2.bean.KeyIndicatorsBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.market.utils.parseMarketPercent
import com.evretra.bls.uilib.entity.calendar.ChartReportBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.renderer.FinanceCombinedChartRenderer
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max

class ChartPanel(val chart: CombinedChart) {

    /**
     * Set only by setKeyIndicators and never reset in this class, so after the first call the left
     * axis keeps key-indicator formatting.
     */
    private var keyIndicator: Boolean = false
    private var percentage: Boolean = false
    private val xAxisLabels: MutableList<String> = mutableListOf()
    private lateinit var chartMarkerView :ChartMarkerView
    private var maxValue = 4f
    private var minValue = -1f

    init {
        initChart()
    }

    private fun initChart() {
        chart.initBaseSetting()
        // Bars are drawn first so the growth line is painted over them.
        chart.setDrawOrder(arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE))
        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))

        chart.isDragEnabled = true
        chart.setDrawMarkers(true)

        chartMarkerView = ChartMarkerView(chart.context)
        // Gives the base MarkerView the chart so it can keep the popup inside the chart's bounds.
        chartMarkerView.chartView = chart
        chart.marker = chartMarkerView

        chart.isDoubleTapToZoomEnabled = false
        chart.axisLeft.textColor = chart.getColor(R.color.color_8E939D)
        chart.xAxis.textColor = chart.getColor(R.color.color_8E939D)

        chart.xAxis.setDrawGridLines(false)

        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return when {
                    // Zero always prints as "0". Other values print as a percent or compact number
                    // for key indicators, or as compact text with an extra 0 argument for report
                    // data.
                    value == 0F -> {
                        "0"
                    }
                    keyIndicator -> {
                        if (percentage) {
                            parseMarketPercent(value.toDouble(), false)
                        } else {
                            formatBigDataStr(value.toDouble())
                        }
                    }
                    else -> {
                        formatBigDataStr(value.toDouble(), 0)
                    }
                }
            }
        }

        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val size = xAxisLabels.size
                val index = value.toInt()
                // Only whole-number positions inside the label list get text. With 4 labels, 2.0
                // gives xAxisLabels[2], while 2.5 or the padded edge -0.5 give an empty string.
                if (value == index.toFloat() && index in 0 until size) {
                    return xAxisLabels[index]
                }
                return ""
            }
        }

        chart.setAdapterScrollingConflict(true)
        chart.renderer = FinanceCombinedChartRenderer(chart, chart.animator, chart.viewPortHandler)
    }

    fun setKeyIndicators(bean: KeyIndicatorsBean, indicatorType: Int) {
        keyIndicator = true
        // These four type codes switch both the left axis and the marker to percent formatting.
        percentage = indicatorType == 25
                || indicatorType == 24
                || indicatorType == 22
                || indicatorType == 21

        // Clearing before the empty check means an empty bean shows the no-data text instead of
        // the previous chart.
        chart.clear()
        if (bean.dataInfos.isEmpty()) {
            return
        }
        xAxisLabels.clear()
        for (data in bean.dataInfos) {
            xAxisLabels.add(data.period)
        }

        // The list index is the x value, so the x formatter maps each point back to its period. A
        // missing ratio plots as 0, and 0.05 plots as 5.0.
        val lineEntries = bean.dataInfos.mapIndexed { index, dataInfo ->
            // 同比增长率
            var indicatorYoy = dataInfo.otherIndicator?.toFloat() ?: 0F
            indicatorYoy *= 100
            Entry(
                index.toFloat(),
                indicatorYoy,
                dataInfo
            )
        }
        val lineDataSet =
            LineDataSet(lineEntries, "同比").apply {
                lineWidth = 1.5f
                color = chart.getColor(R.color.chart_1)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawCircles(true)
                circleColor = chart.getColor(R.color.chart_1)
                form = Legend.LegendForm.LINE
                axisDependency = YAxis.AxisDependency.RIGHT
                // Line points cannot be highlighted, so taps select bars, whose entries carry the
                // bean that the marker reads.
                isHighlightEnabled = false
            }
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        val barEntries = bean.dataInfos.mapIndexed { index, dataInfo ->
            BarEntry(
                index.toFloat(),
                dataInfo.indicatorData?.toFloat() ?: 0f,
                dataInfo
            )
        }

        val barDataSet = BarDataSet(barEntries, IndicatorType.getName(bean.levelThreeType)).apply {
            color = chart.getColor(R.color.kUpColor)
            setDrawValues(false)
            highLightColor = chart.getColor(R.color.main_c4)
            axisDependency = YAxis.AxisDependency.LEFT
        }

        val barData = BarData(barDataSet).apply {
            // Each bar takes 0.2 of one x unit, leaving gaps between periods.
            barWidth = 0.2f
        }

        val data = CombinedData()
        data.setData(barData)
        data.setData(lineData)
        chart.data = data

        val xAxis = chart.xAxis
        // Half a unit of padding on each side keeps the edge bars whole; 8 periods give an axis
        // from -0.5 to 7.5.
        xAxis.axisMinimum = data.xMin - 0.5f
        xAxis.axisMaximum = data.xMax + 0.5f
        xAxis.labelCount = max(xAxisLabels.size, 5)
        // Shows at most five slots. With 8 entries, moving the left edge to 7 - 4.5 = 2.5 shows
        // indices 3 to 7, the latest five.
        chart.setVisibleXRangeMaximum(5F)
        if (lineEntries.size > 5) {
            chart.moveViewToX(data.xMax - 4.5f)
        }
        chart.isHighlightPerTapEnabled = true
        // Repeats the scroll after the view's queued work has run, so it also takes effect when
        // the first call happened before the chart had its size.
        chart.post {
            if (lineEntries.size > 5) {
                chart.moveViewToX(data.xMax - 4.5f)
            }
        }
        chart.invalidate()

        // The marker reads these values only when a bar is next tapped, so updating them last is
        // enough.
        chartMarkerView.percentage = percentage
        chartMarkerView.setTitle(IndicatorType.getName(bean.levelThreeType))
    }

    /**
     * Maps an index to its label, or to "- -" when the index is outside the list.
     */
    private fun getDates(lineEntries: Int): String {
        return if (lineEntries in 0 until xAxisLabels.size) {
            xAxisLabels[lineEntries]
        } else {
            "- -"
        }
    }

    /**
     * Pairs dataList and dates by index and overwrites each bean's period with its date, so the
     * marker shows it. A date list shorter than dataList leaves "- -" as the period.
     */
    fun setReportData(dataList: List<ChartReportBean>, dates: List<String>, title: String) {
        chart.clear()
        if (dataList.isEmpty()) {
            return
        }

        xAxisLabels.clear()
        xAxisLabels.addAll(dates)

        val lineEntries = dataList.mapIndexed { i, data ->
            var value = data.ratioAsFloat()
            data.period = getDates(i)
            Entry(i.toFloat(), value, data)
        }
        val lineDataSet =
            LineDataSet(lineEntries, BLResUtils.getString(R.string.market_finance_compare)).apply {
                lineWidth = 1.5f
                color = chart.getColor(R.color.chart_1)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawCircles(true)
                circleColor = chart.getColor(R.color.chart_1)
                form = Legend.LegendForm.LINE
                axisDependency = YAxis.AxisDependency.RIGHT
                isHighlightEnabled = false
            }
        val lineData = LineData()
        lineData.addDataSet(lineDataSet)

        val barEntries = dataList.mapIndexed { index, dataInfo ->
            BarEntry(
                index.toFloat(),
                dataInfo.rawValue?.toFloat() ?: 0f,
                dataInfo
            )
        }

        val barDataSet = BarDataSet(barEntries, "").apply {
            color = chart.getColor(R.color.kUpColor)
            setDrawValues(false)
            highLightColor = chart.getColor(R.color.main_c4)
            axisDependency = YAxis.AxisDependency.LEFT
        }

        val barData = BarData(barDataSet).apply {
            barWidth = 0.2f
        }

        val data = CombinedData()
        // The order here does not change drawing, because the draw order was fixed in initChart.
        data.setData(lineData)
        data.setData(barData)
        chart.data = data

        val xAxis = chart.xAxis
        xAxis.axisMinimum = data.xMin - 0.5f
        xAxis.axisMaximum = data.xMax + 0.5f
        xAxis.labelCount = max(xAxisLabels.size, 5)
        chart.setVisibleXRangeMaximum(5F)
        if (lineEntries.size > 5) {
            chart.moveViewToX(data.xMax - 4.5f)
        }
        // Records the left-axis range that the chart computed from the new data.
        maxValue = chart.axisLeft.axisMaximum
        minValue = chart.axisLeft.axisMinimum
        // Unlike setKeyIndicators, this method scrolls only once and does not repeat the scroll
        // after layout.
        chart.isHighlightPerTapEnabled = true
        chart.invalidate()
        chartMarkerView.setTitle(title)
    }
}
