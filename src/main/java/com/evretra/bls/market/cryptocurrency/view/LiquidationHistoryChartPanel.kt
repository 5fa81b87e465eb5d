/*
 * Draws liquidation history on a CombinedChart. setData turns each bean into one x index with a
 * stacked buy/sell volume bar on the left axis and, when it has a price, a point on the right-axis
 * line. Axis and chart settings are applied once, on the first setData. xAxisLabels is filled by
 * setData and read by index from the x-axis formatter, and the right-axis formatter reads
 * precision each time it runs, so setPrecision applies at the next redraw.
 */
package com.evretra.bls.market.cryptocurrency.view

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.market.getDownColor
import com.evretra.bls.uilib.utils.market.getUpColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal

/**
 * 爆仓历史图：每个时间点一根堆叠柱（多单、空单爆仓量，左轴），价格为折线（右轴）
 */
class LiquidationHistoryChartPanel(val chart: CombinedChart) {

    /**
     * Index i holds the label for x = i.
     */
    private val xAxisLabels = mutableListOf<String>()
    /**
     * Decimal places of the right-axis price labels.
     */
    private var precision = 2
    /**
     * Guards the one-time setup in initChart.
     */
    private var initialized = false

    fun setPrecision(precision: Int) {
        this.precision = precision
    }

    private fun initChart() {
        if (initialized) {
            return
        }
        initialized = true
        chart.initBaseSetting()
        // Bars first, so the price line is drawn over them.
        chart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))
        chart.isDragEnabled = true
        chart.isDoubleTapToZoomEnabled = false
        chart.xAxis.textColor = chart.getColor(R.color.main_c3)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        // About five labels; false lets the chart choose the exact positions.
        chart.xAxis.setLabelCount(5, false)
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The value is truncated, e.g. 2.7 gives label 2; an index past the end gives
                // empty text.
                return xAxisLabels.getOrNull(value.toInt()) ?: ""
            }
        }
        chart.axisLeft.textSize = 10f
        // Exactly three labels, forced evenly across the range.
        chart.axisLeft.setLabelCount(3, true)
        chart.axisRight.textSize = 10f
        chart.axisRight.isEnabled = true
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Rounds half up, e.g. with precision 2, 1234.5678 becomes "1234.57";
                // toPlainString avoids exponent notation.
                return BigDecimal(value.toDouble()).setScale(precision, java.math.RoundingMode.HALF_UP).toPlainString()
            }
        }
    }

    fun setData(dataList: List<LiquidationHistoryBean>, period: Int) {
        initChart()
        // Cleared first, so empty data leaves the chart showing its no-data text with no stale
        // labels.
        chart.clear()
        xAxisLabels.clear()
        if (dataList.isEmpty()) {
            return
        }
        val barEntries = ArrayList<BarEntry>(dataList.size)
        val lineEntries = ArrayList<Entry>(dataList.size)
        dataList.forEachIndexed { index, bean ->
            xAxisLabels.add(bean.time?.let { BLDateFormat.formatTime(it, CurrencyPeriod.getChartTimeFormat(period)) } ?: "")
            barEntries.add(
                BarEntry(
                    index.toFloat(),
                    floatArrayOf(bean.totalBuyVol?.toFloat() ?: 0f, bean.totalSellVol?.toFloat() ?: 0f)
                )
            )
            // A bean without a price adds no point, and the line runs straight from the previous
            // priced point to the next.
            bean.price?.let { lineEntries.add(Entry(index.toFloat(), it.toFloat())) }
        }

        val barDataSet = BarDataSet(barEntries, "").apply {
            // Colors go to the stack segments in order: buy gets the up color, sell the down
            // color.
            setColors(getUpColor(), getDownColor())
            setDrawValues(false)
            isHighlightEnabled = false
            axisDependency = YAxis.AxisDependency.LEFT
        }
        val lineDataSet = LineDataSet(lineEntries, "").apply {
            lineWidth = 1.5f
            color = chart.getColor(R.color.main_c1)
            setDrawValues(false)
            setDrawCircles(false)
            axisDependency = YAxis.AxisDependency.RIGHT
        }
        val combinedData = CombinedData().apply {
            // Bars take 0.6 of each x unit, leaving a 0.4 gap.
            setData(BarData(barDataSet).apply { barWidth = 0.6f })
            setData(LineData(lineDataSet))
        }
        chart.data = combinedData
        // Half a unit of padding on both sides keeps the end bars whole, e.g. 10 beans at x 0 to 9
        // give an axis of -0.5 to 9.5.
        chart.xAxis.axisMinimum = combinedData.xMin - 0.5f
        chart.xAxis.axisMaximum = combinedData.xMax + 0.5f
        chart.invalidate()
    }
}
