/*
 * Wraps a CombinedChart for F10 cards. The init block sets up the axes, formatters, marker,
 * renderer and an empty-state layer once. setData then turns a MarketF10ChartBean's series into
 * bar or line data sets, and attaches one MarkerBean per x position to every entry. The axis
 * formatters read isLeftPercent, fractionDigits and xAxisLabels only when drawing, so setData
 * updates them before invalidate. The expected order is to construct, optionally call
 * setFractionDigits, then call setData.
 */
package com.evretra.bls.market.detailf10.template.chart

import com.evretra.bls.market.R
import com.evretra.bls.market.detailf10.bean.MarketF10ChartBean
import com.evretra.bls.market.detailf10.template.chart.MarketF10ChartMarkerView.MarkerBean
import com.evretra.bls.market.detailf10.template.chart.MarketF10ChartMarkerView.MarkerItemBean
import com.evretra.bls.market.utils.formatBigDataStr
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.widget.initBaseSetting
import com.evretra.bls.uilib.widget.statelayout.StateLayout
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
import kotlin.math.max

/**
 * 绘制卡片使用
 */
class MarketF10CombinedChart(val chart: CombinedChart) {

    /**
     * 左边Y轴是否为百分比
     */
    private var isLeftPercent = false

    /**
     * Sets the decimal places for non-percent left-axis labels. It is read each time a label is
     * formatted, so a change takes effect on the next redraw.
     */
    private var fractionDigits = 0

    private var markerView: MarketF10ChartMarkerView? = null

    /**
     * x轴显示内容 即时间轴
     */
    private var xAxisLabels: List<String> = listOf()

    private var stateLayout: StateLayout? = null

    init {
        initChart()
    }

    private fun initChart() {

        // The empty-state layer stays visible until setData receives a usable bean.
        stateLayout =
            StateLayout.Builder(chart).setStyle(1).create()
        // 默认处于数据为空的状态
        stateLayout?.showEmptyData()

        chart.initBaseSetting()
        // 先画bar后画line 不然bar会将折线盖住
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE
        )
        // 无数据的显示，同样是空状态层
        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))
        // 设置可拖拽
        chart.isDragEnabled = true
        // 打开marker
        chart.setDrawMarkers(true)
        // The marker and chart are linked both ways: chartView gives the marker its host chart,
        // and chart.marker makes the chart draw it on highlight.
        markerView = MarketF10ChartMarkerView(chart.context).apply {
            this.chartView = chart
            this@MarketF10CombinedChart.chart.marker = this
        }
        // 关闭双击放大
        chart.isDoubleTapToZoomEnabled = false

        // 设置文字颜色
        chart.axisLeft.setTextColor(chart.getColor(R.color.color_8E939D))
        chart.xAxis.setTextColor(chart.getColor(R.color.color_8E939D))
        // 关闭纵向辅助线
        chart.xAxis.setDrawGridLines(false)

        // 设置左侧格式化
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // 为0的时候显示0
                if (value == 0f) {
                    return "0"
                }
                return if (isLeftPercent) {
                    NumberUtils.formatPercent(value.toDouble(), 2)
                } else {
                    formatBigDataStr(value.toDouble(), fractionDigits)
                }
            }
        }

        // x轴使用外部的日期字符串
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val size = xAxisLabels.size
                val index = value.toInt()
                // Only whole-number x values inside the label range get text. With 3 labels, 2f
                // gives labels[2], while 2.5f and the padded minimum -0.5f give "". -0.5f
                // truncates to 0 but is not equal to 0f.
                if (value == index.toFloat() && index in 0 until size) {
                    return xAxisLabels[index]
                }
                return ""
            }
        }
        chart.setAdapterScrollingConflict(true)
        val animator = chart.animator
        val viewPortHandler = chart.viewPortHandler
        // Replaces the chart's default combined renderer, reusing the chart's own animator and
        // viewport handler.
        val renderer = FinanceCombinedChartRenderer(chart, animator, viewPortHandler)
        chart.renderer = renderer
    }

    fun setFractionDigits(fractionDigits: Int) {
        // Negative digit counts are clamped to 0.
        this.fractionDigits = max(0, fractionDigits)
    }

    fun setData(bean: MarketF10ChartBean?) {

        if (bean == null || !bean.canUse()) {
            stateLayout?.showEmptyData()
            return
        }

        // The content is shown and the old data cleared before the new series are built.
        stateLayout?.showContent()

        chart.clear()

        // The labels are replaced before any drawing, so the x formatter and the marker dates use
        // the new dates.
        xAxisLabels = bean.dates!!

        val combinedData = CombinedData()

        var maxLeftVisibleCount = 0
        val markerList = arrayListOf<MarkerBean>()

        // 准备marker数据
        bean.layoutList!!.forEachIndexed { index, layout ->
            val values = bean.values!![index]
            val names = bean.names!![index]

            // values[index] and names[index] belong to layout index. The first series creates one
            // MarkerBean per x position, titled with its date, and later series append their rows
            // to it. For example, two series of 3 points give 3 MarkerBeans with 2 rows each.
            values.forEachIndexed { i, v ->
                val date = xAxisLabels.getOrNull(i) ?: "- -"
                val value = values.getOrNull(i)
                val showValue = layout.getShowStr(value, bean.unit)
                val isUp = layout.isUp((value?.toDoubleOrNull()))

                // A missing bean is appended. This matches index i because each series walks i
                // upward from 0, and every earlier index already exists.
                if (markerList.getOrNull(i) == null) {
                    // 不存在的时候先创建
                    markerList.add(MarkerBean(date, arrayListOf()).apply {
                        this.dataList?.add(MarkerItemBean(names, showValue, isUp))
                    })
                } else {
                    markerList[i].dataList?.add(MarkerItemBean(names, showValue, isUp))
                }
            }
        }

        // 判断是否为左百分比
        val isLeftPercent =
            bean.layoutList?.firstOrNull { it.yIndex == 1 }?.dataType == 3
        // The left axis is percent only if the first layout with yIndex 1 has dataType 3. With no
        // such layout the comparison is null == 3, which is false.
        this.isLeftPercent = isLeftPercent

        bean.layoutList?.forEachIndexed { index, layout ->
            val values = bean.values!![index]

            // Type 1 builds bars and type 2 builds a line. Any other type is skipped, though its
            // series still added marker rows above.
            when (layout.type) {
                1 -> {
                    val entries = arrayListOf<BarEntry>()

                    values.forEachIndexed { i, v ->
                        val markerData =
                            markerList.getOrNull(i) ?: MarkerBean()
                        // Each bar carries markerList[i], so highlighting it shows every series at
                        // that x. A non-numeric value is plotted as 0f.
                        entries.add(BarEntry(i.toFloat(), v?.toFloatOrNull() ?: 0f, markerData))
                    }

                    val dataSet = BarDataSet(entries, "bar")
                    dataSet.color = chart.getColor(R.color.kUpColor)
                    dataSet.setDrawValues(false)

                    // yIndex 1 plots against the left axis, and any other value against the right.
                    if (layout.yIndex != 1) {
                        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                    } else {
                        dataSet.axisDependency = YAxis.AxisDependency.LEFT
                    }

                    val barData = BarData(dataSet)
                    barData.barWidth = 0.2f
                    // CombinedData holds one BarData, so a later type-1 layout replaces this one.
                    combinedData.setData(barData)

                    // This holds the size of the last bar or line series processed, not the
                    // largest.
                    maxLeftVisibleCount = entries.size
                }

                2 -> {
                    val entries = arrayListOf<Entry>()

                    values.forEachIndexed { i, v ->
                        val markerData =
                            markerList.getOrNull(i) ?: MarkerBean()
                        entries.add(Entry(i.toFloat(), v?.toFloatOrNull() ?: 0f, markerData))
                    }

                    val dataSet = LineDataSet(entries, "line")
                    dataSet.lineWidth = 1.5f
                    dataSet.color = chart.getColor(R.color.chart_1)
                    // 线条形状
                    dataSet.mode = LineDataSet.Mode.LINEAR
                    dataSet.setDrawValues(false)
                    dataSet.setDrawCircles(true)
                    dataSet.setCircleColor(chart.getColor(R.color.chart_1))

                    dataSet.form = Legend.LegendForm.LINE
                    if (layout.yIndex != 1) {
                        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                    } else {
                        dataSet.axisDependency = YAxis.AxisDependency.LEFT
                    }

                    // Line points are excluded from tap highlighting, so the marker comes from bar
                    // entries.
                    dataSet.isHighlightEnabled = false

                    val lineData = LineData()
                    lineData.addDataSet(dataSet)
                    // CombinedData holds one LineData, so a later type-2 layout replaces this one.
                    combinedData.setData(lineData)

                    maxLeftVisibleCount = entries.size
                }
            }
        }

        chart.data = combinedData

        chart.xAxis?.apply {

            // Half a unit of padding keeps the edge bars inside the axis. For example, xMin 0 and
            // xMax 6 give an axis of -0.5 to 6.5.
            axisMinimum = combinedData.xMin - 0.5f
            axisMaximum = combinedData.xMax + 0.5f

            // 设置显示个数
            labelCount = maxOf(xAxisLabels.size, 5)
        }

        // At most 5 x units are visible at once, and the rest are reached by dragging.
        chart.setVisibleXRangeMaximum(5f)
        // 超过5个可以左右滑动
        if (maxLeftVisibleCount > 5) {
            // This scrolls to the newest points. With xMax 6 the view starts at 1.5, which shows x
            // from 2 to 6.
            chart.moveViewToX(combinedData.xMax - 4.5f)
        }

        // marker 开放点击
        chart.setHighlightPerTapEnabled(true)
        // 在刷新完后再调用一次
        chart.post {
            // The scroll is repeated on the next UI loop pass after the new data has been
            // processed.
            if (maxLeftVisibleCount > 5) {
                chart.moveViewToX(combinedData.xMax - 4.5f)
            }
        }

        // The redraw runs the formatters, which now read the updated fields.
        chart.invalidate()
    }

}
