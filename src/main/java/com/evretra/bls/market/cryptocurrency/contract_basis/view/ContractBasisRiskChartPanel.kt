/*
 * Renders a contract-basis chart in a CombinedChart: two price series are drawn as smooth lines on
 * the left axis, and the basis is drawn as bars on the right axis. The constructor configures the
 * axes, draw order, marker view and label formatters once. setData is then called for each
 * dataset; it rebuilds the entries, rescales both y axes and redraws. The x formatter reads
 * xAxisLabels, which setData refills from the bean's dates. precision and chartName are copied
 * into each marker bean during setData, so set them before calling it.
 */
package com.evretra.bls.market.cryptocurrency.contract_basis.view

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskBean
import com.evretra.bls.market.cryptocurrency.contract_basis.bean.ContractBasisRiskContractMarkerBean
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.LimitLine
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
import kotlin.math.max
import kotlin.math.min

/**
 * <p>文件描述：合约期现基差风险图表控制器  合约期限 / 指数期限 / 基差 + 基差率<p>
 */
class ContractBasisRiskChartPanel(private val chart: CombinedChart) {

    /**
     * Decimal places for left-axis labels and for marker beans; the right axis uses at least five.
     */
    var precision = 2

    /**
     * Labels indexed by x value, since each entry's x is its list index; setData fills this list
     * and the x formatter reads it.
     */
    private val xAxisLabels = mutableListOf<String>()

    /**
     * Copied into every marker bean at setData time, so later changes only affect the next
     * setData.
     */
    var chartName: String = ""

    init {
        chart.initBaseSetting()
        chart.isForceDrawMarkers = true
        chart.isScaleEnabled = false     //false禁止放大缩小
        chart.isDragEnabled = true       //true拖拽
        chart.setAdapterScrollingConflict(true)
        // 开启拖拽高亮显示
        chart.setHighlightPerDragEnabled(true)

        // Bars come first so both price lines are painted over the basis bars.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE,
            CombinedChart.DrawOrder.LINE
        )

        chart.xAxis.run {
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        chart.axisLeft.run {
            textSize = 10f
            setDrawGridLines(false)
            setDrawAxisLine(false)
            isEnabled = true
            // Forcing exactly seven labels spaces them evenly between the custom min and max set
            // in setData; the right axis does not force the count.
            setLabelCount(7, true)
        }

        chart.axisRight.run {
            textSize = 10f
            textColor = BLResUtils.getColor(R.color.main_c2)
            isEnabled = true
            setLabelCount(7)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        chart.run {
            val markerView = ContractBasisRiskChartMarkerView(context)
            markerView.setChartView(this)
            marker = markerView
            setDrawMarkers(true)
        }

        // X 轴格式处理
        chart.xAxis.run {
            valueFormatter = object : ValueFormatter() {

                override
                fun getFormattedValue(value: Float): String {

                    // Truncates the float x to an index, e.g. 3.7 maps to label 3; with 10 labels,
                    // 10.2 falls outside 0 until 10 and gets an empty label.
                    val insert = 0
                    val count = xAxisLabels.size
                    val realValue = value.toInt()

                    if (realValue < (count + insert) && realValue >= insert) {
                        return xAxisLabels[realValue]
                    }

                    return ""
                }
            }
        }

        // 左 Y 轴格式处理
        chart.axisLeft.run {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return MarketFormat.parseMarketDouble(value.toDouble(), precision)
                }
            }
        }
        // 右 Y 轴格式处理，至少保留 5 位小数
        chart.axisRight.run {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Basis values are small, so precision 2 still shows 5 decimals while
                    // precision 8 shows 8.
                    return MarketFormat.parseMarketDouble(value.toDouble(), max(5, precision))
                }
            }
        }
    }

    /**
     * 根据数据设置参数
     */
    fun setData(
        bean: ContractBasisRiskBean,
        time: Int,
        exchange: String
    ) {

        // Removes the previous dataset before the new entries are built.
        chart.clear()

        xAxisLabels.clear()

        val contract = bean.contract()
        val pow = bean.pow()
        val basis = bean.basis()
        val basisRate = bean.basisRate()

        // Uses the longest of the three series; shorter ones, and basisRate, are padded with 0 by
        // getOrElse below.
        val dataSize = max(pow.size, max(contract.size, basis.size))

        val contractListValues: MutableList<Entry> = ArrayList()
        val powListValues: MutableList<Entry> = ArrayList()
        val lineBasisValues: MutableList<BarEntry> = ArrayList()

        // With null dates no labels are added and every x label is empty.
        bean.dates?.forEach {
            xAxisLabels.add(BLDateFormat.formatTime(it.toLong(), CurrencyPeriod.getChartTimeFormat(time)))
        }

        // 坐标轴上下各留 20% 的余量
        val minBasis = basis.minOrNull() ?: 0f
        val maxBasis = basis.maxOrNull() ?: 0f
        // 20% of the basis span, e.g. basis from -2 to 8 gives margin 2 and a right axis from -4
        // to 10.
        val basisMargin = (maxBasis - minBasis) * 0.2

        // Spans both price series, falling back to the other series when one is empty and to 0
        // when both are, e.g. contract 100 to 110 and pow 98 to 105 give a left axis of 95.6 to
        // 112.4.
        val maxPrice = max(contract.maxOrNull() ?: pow.maxOrNull() ?: 0f, pow.maxOrNull() ?: contract.maxOrNull() ?: 0f)
        val minPrice = min(contract.minOrNull() ?: pow.minOrNull() ?: 0f, pow.minOrNull() ?: contract.minOrNull() ?: 0f)
        val margin = 0.2 * (maxPrice - minPrice)

        for (i in 0 until dataSize) {

            val t = contract.getOrElse(i) { 0 }
            val ds = pow.getOrElse(i) { 0 }
            val pr = basis.getOrElse(i) { 0 }
            val timestamp = bean.dates?.get(i)?.toLong() ?: 0L
            val abc = basisRate.getOrElse(i) { 0 }

            // Both line entries at this index share one marker bean, so highlighting either line
            // shows the same four values; bars carry no marker.
            val marker = ContractBasisRiskContractMarkerBean(
                timestamp,
                t.toDouble(),
                ds.toDouble(),
                pr.toDouble(),
                abc.toDouble(),
                precision,
                chartName,
                exchange
            )

            contractListValues.add(Entry(i.toFloat(), t.toFloat(), marker))
            powListValues.add(Entry(i.toFloat(), ds.toFloat(), marker))
            lineBasisValues.add(BarEntry(i.toFloat(), pr.toFloat()))
        }

        val t1 = LineDataSet(contractListValues, "").apply {
            color = BLResUtils.getColor(R.color.color_chart_c6)
            highLightColor = BLResUtils.getColor(R.color.color_c2c5cc)

            mode = LineDataSet.Mode.CUBIC_BEZIER

            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
            setDrawCircles(false)
            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)

            // Dashed highlight line, 15 px on and 10 px off.
            enableDashedHighlightLine(15f, 10f, 0f)
        }

        val t2 = LineDataSet(powListValues, "").apply {

            color = BLResUtils.getColor(R.color.chart_1)
            highLightColor = BLResUtils.getColor(R.color.color_c2c5cc)

            mode = LineDataSet.Mode.CUBIC_BEZIER

            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
            setDrawCircles(false)

            setDrawVerticalHighlightIndicator(true)
            setDrawHorizontalHighlightIndicator(false)

            enableDashedHighlightLine(15f, 10f, 0f)
        }

        val t3 = BarDataSet(lineBasisValues, "").apply {

            color = BLResUtils.getColor(R.color.color_01E0AF)
            axisDependency = YAxis.AxisDependency.RIGHT
            setDrawValues(false)
            isHighlightEnabled = false
        }

        val lineData = LineData(t1, t2)
        val lineDataBar = BarData(t3).apply {
            // Bar width in x units; entries are one unit apart, so bars occupy a fifth of each
            // slot.
            barWidth = 0.2f
        }

        //设置数据
        val combinedData = CombinedData().apply {
            setData(lineData)
            setData(lineDataBar)
        }

        val lineColor = BLResUtils.getColor(R.color.gray_divider)

        chart.run {

            // Clears the limits from the last call so the chart can compute its x range from the
            // new data; the y limits are overwritten below.
            xAxis.resetAxisMaximum()
            xAxis.resetAxisMinimum()

            axisLeft.resetAxisMaximum()
            axisLeft.resetAxisMinimum()

            axisRight.resetAxisMinimum()
            axisRight.resetAxisMaximum()

            this.data = combinedData

            axisRight.setDrawLimitLinesBehindData(true)
            axisRight.removeAllLimitLines()
            axisRight.setDrawZeroLine(true)
            axisRight.zeroLineColor = lineColor

            // Resets any zoom or drag from the previous dataset so the whole series is visible.
            chart.fitScreen()

            axisLeft.axisMaximum = (maxPrice + margin).toFloat()
            axisLeft.axisMinimum = (minPrice - margin).toFloat()

            // With a positive maximum the right axis spans the padded basis range and gets a top
            // limit line, plus a bottom one only when values dip below zero.
            if (maxBasis > 0) {

                axisRight.axisMaximum = (maxBasis + basisMargin).toFloat()
                axisRight.axisMinimum = (minBasis - basisMargin).toFloat()

                if (minBasis < 0) {
                    val minBasisLimitLine = LimitLine(axisRight.axisMinimum, "")
                    minBasisLimitLine.lineWidth = 0.5f
                    minBasisLimitLine.lineColor = lineColor
                    axisRight.addLimitLine(minBasisLimitLine)
                }

                val maxBLimitLimitLine = LimitLine(axisRight.axisMaximum, "")
                maxBLimitLimitLine.lineWidth = 0.5f
                maxBLimitLimitLine.lineColor = lineColor
                axisRight.addLimitLine(maxBLimitLimitLine)
            } else {
                // All basis values are at or below zero, so the top is pinned at zero, e.g. basis
                // from -5 to -1 gives margin 0.8 and an axis from -5.8 to 0.
                axisRight.axisMaximum = 0f
                axisRight.axisMinimum = (minBasis - basisMargin).toFloat()
                val minBasisLimitLine = LimitLine(axisRight.axisMinimum, "")
                minBasisLimitLine.lineWidth = 0.5f
                minBasisLimitLine.lineColor = lineColor
                axisRight.addLimitLine(minBasisLimitLine)
            }

            // Widens the x range the chart computed from the data by half a slot on each side, so
            // the first and last bars and line ends are not cut at the edges.
            xAxis.axisMinimum = xAxis.axisMinimum - 0.5f
            xAxis.axisMaximum = xAxis.axisMaximum + 0.5f

            // Redraws with the new data, axis limits and limit lines.
            invalidate()
        }
    }
}
