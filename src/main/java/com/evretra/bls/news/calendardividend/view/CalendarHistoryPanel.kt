/*
 * Sets up a CombinedChart once when the panel is constructed, then fills it with bar and line
 * series built from a DividendChartBean. setDates first builds one DividendMarketBean per date,
 * holding every series' value for that date. It attaches that bean to each entry, so the marker
 * can list all series for a tapped column. xAxisLabels is shared state: setDates refills it, and
 * the x-axis formatter installed by initChart reads it. At most five columns show at once, and the
 * chart opens scrolled to the latest ones.
 */
package com.evretra.bls.news.calendardividend.view

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardividend.model.DividendChartBean
import com.evretra.bls.news.calendardividend.model.DividendMarketBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.format.NumberUtils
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

/**
 * 此文件用来初始化图表panel
 */
class CalendarHistoryPanel(val chart: CombinedChart) {
    companion object {
        private const val BASE_WIDTH = 0.4f
        private const val MAX_VISIBLE_COUNT = 5//最多显示的条目个数
        private const val DELAY_SHOW = 10L
    }

    //在图表中绑定的markerView
    private var calendarHistoryMarketView: CalendarHistoryMarketView? = null
    //x轴坐标
    private val xAxisLabels = mutableListOf<String>()

    init {
        initChart()
    }

    /**
     * 初始化图表基本信息
     */
    private fun initChart() {
        chart.initBaseSetting()
        // Bars are drawn first, so lines are painted on top of them.
        chart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)

        //设置是否可以拖动
        chart.isDragEnabled = true
        //选中高亮的样式
        chart.isDrawMarkers = true
        calendarHistoryMarketView = CalendarHistoryMarketView(chart.context)
        // Gives the marker a reference to its chart, which MarkerView uses when placing itself
        // near the chart's edges.
        calendarHistoryMarketView!!.setChartView(chart)
        chart.marker = calendarHistoryMarketView
        chart.isDoubleTapToZoomEnabled = false
        chart.xAxis.setTextColor(chart.getColor(R.color.font_3))
        chart.xAxis.setDrawGridLines(false);//不显示网格线

        //设置Y轴(左右)
        chart.axisLeft.setTextColor(chart.getColor(R.color.font_3))
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return NumberUtils.formatRound(value, 2)
            }
        }
        //用来设置右侧Y轴的属性
        chart.axisRight.isEnabled = true
        chart.axisRight.apply {
            setDrawGridLines(false)//纵向的线(不显示)
            gridColor = chart.getColor(R.color.font_3)
            gridLineWidth = 0.5f
            isDrawAxisLine = false//不现实边界线
            axisLineColor = chart.getColor(R.color.font_3)
            axisLineWidth = 0.5f
            textSize = 9f//右侧y坐标数值
            setTextColor(chart.getColor(R.color.font_3))
        }
        //显示零线
        chart.axisRight.apply {
            isDrawZeroLine = true//是否显示零线
            zeroLineWidth = 0.5f
            zeroLineColor = chart.getColor(R.color.grey_3)//颜色
        }

        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return NumberUtils.formatRound(value, 2)
            }
        }
        //设置X轴显示
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                val size = xAxisLabels.size
                val index = value.toInt()
                // Only whole x values inside the label range get text. With 3 labels, 2.0 gives
                // xAxisLabels[2], while -0.5 or 1.5 gives an empty string.
                return if (value == index.toFloat() && index in 0 until size) xAxisLabels[index] else ""
            }
        }
        chart.setAdapterScrollingConflict(true)

        val animator = chart.animator
        val viewPortHandler = chart.viewPortHandler
        val renderer =
            FinanceCombinedChartRenderer(chart, animator, viewPortHandler, true)
        // Replaces the default renderer, reusing the chart's own animator and viewport handler.
        chart.renderer = renderer
    }

    /**
     * 设置显示市场数据
     */
    fun setDates(bean: DividendChartBean) {
        // When names is empty the chart stays cleared, and xAxisLabels keeps its previous labels.
        chart.clear()
        if (bean.names.isNotEmpty()) {
            xAxisLabels.clear()
            xAxisLabels.addAll(bean.dates)

            val barData = BarData()
            val lineData = LineData()
            val marketDatas = ArrayList<DividendMarketBean>()
            // Assumes values[i] holds one number per date and that layoutList has one entry per
            // name. For example, 3 names and 4 dates give 4 DividendMarketBeans of 3 items each.
            bean.dates.forEachIndexed { index, s ->
                val beans = arrayListOf<DividendMarketBean.MarketItemBean>()
                bean.names.forEachIndexed { i, s ->
                    beans.add(
                        DividendMarketBean.MarketItemBean(
                            s, bean.values[i][index], bean.layoutList[i].showFluctuationColour
                        )
                    )
                }
                marketDatas.add(
                    DividendMarketBean(
                        s, beans
                    )
                )
            }
            bean.names.forEachIndexed { index, s ->
                if (bean.layoutList[index].type == 1) {//柱形图
                    // The x value is the date index t, the same index used for marketDatas[t].
                    val entries = bean.values[index].mapIndexed { t, u ->
                        BarEntry(t.toFloat(), u.toFloat(), marketDatas[t])
                    }
                    val dataSet = BarDataSet(entries, s)
                    // Color.parseColor throws IllegalArgumentException for a colour string it
                    // cannot parse.
                    dataSet.color = Color.parseColor(bean.layoutList[index].colour)
                    dataSet.setDrawValues(false)//不显示柱形图头部的值
                    dataSet.highLightColor =
                        ContextCompat.getColor(chart.context, R.color.main_c4)

                    // A yIndex of 1 binds the series to the left axis; any other value binds it to
                    // the right.
                    if (bean.layoutList[index].yIndex == 1) {
                        dataSet.axisDependency = YAxis.AxisDependency.LEFT
                    } else {
                        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                    }
                    barData.addDataSet(dataSet)
                } else {//折线图
                    val entries = bean.values[index].mapIndexed { t, u ->
                        Entry(t.toFloat(), u.toFloat(), marketDatas[t])
                    }
                    val dataSet = LineDataSet(entries, s)
                    dataSet.lineWidth = 1.5f
                    dataSet.color = Color.parseColor(bean.layoutList[index].colour)
                    dataSet.mode = LineDataSet.Mode.LINEAR
                    dataSet.setDrawValues(false)
                    dataSet.setDrawCircles(true)
                    dataSet.setCircleColor(Color.parseColor(bean.layoutList[index].colour))
                    dataSet.form = Legend.LegendForm.LINE
                    if (bean.layoutList[index].yIndex == 1) {
                        dataSet.axisDependency = YAxis.AxisDependency.LEFT
                    } else {
                        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
                    }
                    // Line points never highlight, so a tap can only select a bar entry.
                    dataSet.isHighlightEnabled = false
                    lineData.addDataSet(dataSet)
                }
            }
            val data = CombinedData()

            // Both branches add bars when any exist and lines when any exist. Only the order of
            // the setData calls follows the type of the first series.
            if (bean.layoutList[0].type == 1) {
                if (barData.dataSetCount > 0) {
                    // The width comes from the first series' point count, even when the first
                    // series is a line.
                    barData.barWidth = getBarWidthBySize(bean.values[0].size)
                    data.setData(barData)
                }
                if (lineData.dataSetCount > 0) {
                    data.setData(lineData)
                }
            } else {
                if (lineData.dataSetCount > 0) {
                    data.setData(lineData)
                }

                if (barData.dataSetCount > 0) {
                    barData.barWidth = getBarWidthBySize(bean.values[0].size)
                    data.setData(barData)
                }
            }
            chart.data = data

            // Half a column of padding on each side keeps the end bars from being clipped. For
            // example, 4 dates give an axis from -0.5 to 3.5.
            chart.xAxis.axisMinimum = -0.5f
            chart.xAxis.axisMaximum = data.xMax + 0.5f
            // Never fewer than five labels.
            chart.xAxis.labelCount = Math.max(xAxisLabels.size, MAX_VISIBLE_COUNT)
            // With 8 dates, xMax is 7, and moveViewToX(7 - 4.5 = 2.5) leaves columns 3 to 7 in
            // view. The chart stays hidden for 10 ms while it moves, then shows.
            if (xAxisLabels.size > MAX_VISIBLE_COUNT) {
                chart.visibility = View.INVISIBLE
                chart.moveViewToX(data.xMax - (MAX_VISIBLE_COUNT - 0.5f))
                chart.postDelayed({
                    chart?.visibility = View.VISIBLE
                }, DELAY_SHOW)
            } else {
                chart.visibility = View.VISIBLE
            }
            // Limits the visible span to five x units, so extra columns are reached by dragging.
            chart.setVisibleXRangeMaximum(MAX_VISIBLE_COUNT.toFloat())

            chart.isHighlightPerTapEnabled = true
            chart.invalidate()
        }
    }

    /**
     * Keeps bars about the same width on screen. With 5 or more points a bar spans 0.4 of a column
     * across a 5-column view. With 2 points the view is 2 columns wide, so the width becomes 0.4 *
     * 2 / 5 = 0.16, which is the same 8% of the chart's width.
     */
    private fun getBarWidthBySize(valueSize: Int): Float {
        return if (valueSize >= MAX_VISIBLE_COUNT) {
            BASE_WIDTH
        } else {
            BASE_WIDTH * valueSize / MAX_VISIBLE_COUNT
        }
    }
}
