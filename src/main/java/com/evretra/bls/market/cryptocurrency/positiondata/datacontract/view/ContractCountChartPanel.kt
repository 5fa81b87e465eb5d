/*
 * Draws holding volume as bars on the left axis and price as a smooth line on the right axis of
 * one CombinedChart. A ContractCountMarketView marker shows details for the touched point. The
 * constructor sets up the axes, formatters and marker once, and setChartData clears and rebuilds
 * the data from a ContractDataBean. Dates become x indices 0..n-1, and their labels are stored in
 * xAxisLabels for the x formatter to read back. The precision taken from the bean is read by the
 * right-axis formatter on each redraw.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.datacontract.view

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.ContractDataMarketBean
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.market.MarketFormat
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
import com.galvenia.common.utils.BLResUtils

class ContractCountChartPanel(val chart: CombinedChart) {
    private val xAxisLabels = mutableListOf<String>()

    var precision = 2

    init {
        initChart()
    }

    private fun initChart() {
        chart.initBaseSetting()
        chart.setForceDrawMarkers(true)
        // Bars are drawn first so that the price line stays on top of them.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        )
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setLabelCount(5)
        chart.axisLeft.textSize = 10f
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.isEnabled = true
        // With the count forced to 6, the labels are spread evenly between the minimum and maximum
        // set in setChartData.
        chart.axisLeft.setLabelCount(6, true)
        chart.axisLeft.spaceBottom = 0f
        chart.axisLeft.spaceTop = 0f
        chart.axisRight.textSize = 10f
        chart.axisRight.textColor = BLResUtils.getColor(R.color.main_c2)
        chart.axisRight.isEnabled = true
        chart.axisRight.setLabelCount(6, true)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.setAdapterScrollingConflict(true)

        val marker = ContractCountMarketView(chart.context)
        marker.setChartView(chart)
        chart.marker = marker
        chart.setDrawMarkers(true)
        // Maps an x position back to its date label by truncating it to an index. For example,
        // with 3 labels, 1.7 shows label 1, and 3.0 falls outside the list and shows nothing.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val xVals = xAxisLabels
                val max = xVals.size
                val index = value.toInt()
                return if (index in 0 until max) {
                    xVals[index]
                } else {
                    ""
                }
            }
        }
        // Volume is shown with the big-number formatter at 2 decimals, while price on the right
        // axis uses the bean's precision.
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return MarketFormat.formatBigDataStr(value.toDouble(), 2)
            }
        }
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return MarketFormat.parseMarketDouble(value.toDouble(), precision)
            }
        }
    }

    /**
     * index chooses which element of each sumList row feeds the bars, and time chooses the date
     * pattern for the x labels.
     */
    fun setChartData(
        dataBean: ContractDataBean,
        index: Int,
        time: Int
    ) {
        chart.clear()
        xAxisLabels.clear()

        // Falls back to 2 decimals when the bean gives no precision.
        precision = dataBean.precision ?: 2

        // Dates are sorted in ascending order, and a missing list builds an empty chart.
        val xVals = dataBean.dates?.sortedBy { it } ?: listOf<Long>()
        val yVals = mutableListOf<Double>()

        xVals.forEach {
            xAxisLabels.add(BLDateFormat.formatTime(it, CurrencyPeriod.getChartTimeFormat(time)))
        }
        // Adds one bar value per sumList row; a missing or null element at index becomes 0.0. For
        // example, index 2 on a row of size 2 gives 0.0.
        dataBean.sumList()?.forEach {
            if (index < it.size) {
                yVals.add(it[index] ?: 0.0)
            } else {
                yVals.add(0.0)
            }
        }

        val priceXvals = dataBean.prices
        val lineEntries = mutableListOf<Entry>()
        val barEntries = mutableListOf<BarEntry>()

        // These extremes are applied to the axis ranges only after the data is attached below.
        val fuMax = dataBean.pricesList()?.maxOrNull()
        val fuMin = dataBean.pricesList()?.minOrNull()
        val yMax = yVals.maxOrNull()
        xVals.forEachIndexed { i, l ->
            val yVal = yVals[i]
            // When the bean has no price list, every point gets a price of 0.0.
            val price = priceXvals?.get(i) ?: 0.0
            val bean = ContractDataMarketBean(
                l,
                yVal,
                price,
                dataBean.currencyNow,
                index,
                precision,
                dataBean.unit
            )
            // Only the line entries carry the bean, so the marker has detail to show; highlighting
            // on the bars is turned off below.
            val entry = Entry(i.toFloat(), price.toFloat(), bean)
            val barEntry = BarEntry(i.toFloat(), yVal.toFloat())
            lineEntries.add(entry)
            barEntries.add(barEntry)
        }

        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.color = R.color.chart_1.getColor()
        lineDataSet.lineWidth = 1f
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircles(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.highLightColor =
            BLResUtils.getColor(R.color.color_c2c5cc)
        val lineData = LineData(lineDataSet)

        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = false
        barDataSet.color = R.color.color_26A69A.getColor()
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        val barData = BarData(barDataSet)
        // A bar width of 0.4 x units leaves gaps between neighbouring dates.
        barData.barWidth = 0.4f

        val combinedData = CombinedData()
        combinedData.setData(lineData)
        combinedData.setData(barData)

        // Resets the fixed limits so that the previous dataset's range does not carry over.
        chart.xAxis.resetAxisMaximum()
        chart.xAxis.resetAxisMinimum()
        chart.axisLeft.resetAxisMaximum()
        chart.axisLeft.resetAxisMinimum()
        chart.axisRight.resetAxisMinimum()
        chart.axisRight.resetAxisMaximum()

        chart.data = combinedData
        chart.fitScreen()
        // Shows at most 20 points at first. With more than 20, the view moves to the right end, so
        // 30 points give an xMax of 29 and the view starts at 9.5.
        chart.setVisibleXRangeMaximum(20f)
        if (lineEntries.size > 20) {
            chart.moveViewToX(chart.combinedData.xMax - 19.5f)
        }
        // Adds 20% headroom above the largest volume, so a yMax of 500 gives an axis maximum of
        // 600. If no volume is positive, the left maximum stays automatic.
        if (yMax != null && yMax > 0) {
            chart.axisLeft.axisMaximum = (yMax * 1.2f).toFloat()
        }
        chart.axisLeft.axisMinimum = 0f

        // The price axis runs from 80% of the lowest price to 120% of the highest, so prices of
        // 100..200 give 80..240. Without prices, the minimum is 0.
        if (fuMax != null)
            chart.axisRight.axisMaximum = (fuMax * 1.2).toFloat()
        if (fuMin != null)
            chart.axisRight.axisMinimum = (fuMin * 0.8).toFloat()
        else
            chart.axisRight.axisMinimum = 0f

        // Half a unit of padding on each side keeps the first and last bars from being cut off at
        // the edges.
        chart.xAxis.axisMinimum = chart.data.xMin - 0.5f
        chart.xAxis.axisMaximum = chart.data.xMax + 0.5f
        chart.invalidate()
        // After the current frame, the visible-range cap is raised to 500 points, so the first
        // 20-point window can then be zoomed out.
        chart.post { chart.setVisibleXRangeMaximum(500f) }
    }
}
