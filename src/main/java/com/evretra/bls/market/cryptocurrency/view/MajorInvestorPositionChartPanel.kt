/*
 * Draws bull and bear positions as stacked bars on the left axis and a rate line on the right
 * axis, with a marker that shows the values of the touched point. Chart setup runs lazily on the
 * first setData call. Each setData then clears the chart and the label list and rebuilds bar and
 * line entries from the bean's bull, bear and rate lists. It also sets a visible window of at most
 * 15 points. The percentage flag is shared by the right-axis formatter and the marker, and each
 * line Entry carries a MarkerData that the marker reads when that point is highlighted.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.graphics.Color
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.databinding.MarketChartMarkerMajorInvestorPositionBinding
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.getDownColor
import com.evretra.bls.uilib.utils.market.getUpColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.LineChartRendererWithCircle
import com.github.mikephil.charting.utils.ViewPortHandler
import com.galvenia.common.utils.BLResUtils

/**
 * <p>Description:主力大户多空仓位</p>
 */
class MajorInvestorPositionChartPanel(val chart: CombinedChart) {
    /**
     * Read by the right-axis formatter at draw time. setPercentage also copies it into the marker.
     */
    private var percentage = false
    /**
     * Rebuilt in setData with one label per date. The x-axis formatter reads it by entry index.
     */
    private val xAxisLabels = mutableListOf<String>()

    /**
     * Created once at construction, so titles and the percentage flag set before the first setData
     * are kept. initChart attaches it to the chart.
     */
    private val marker = ChartMarkerView(chart.context).apply { setChartView(chart) }
    /**
     * setData calls initChart on every call, so this guard keeps the axis, formatter and renderer
     * setup to one run per panel.
     */
    private var initialized = false

    private fun initChart() {
        if (initialized) {
            return
        }
        initialized = true
        chart.initBaseSetting()
        chart.setForceDrawMarkers(true)
        // Bars are drawn first and the line second, so the rate line is painted over the bars.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE
        )
        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))
        chart.isDragEnabled = true
        chart.setDrawMarkers(true)
        chart.isDoubleTapToZoomEnabled = false
        chart.xAxis.textColor = chart.getColor(R.color.main_c3)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setLabelCount(5, false)
        chart.axisLeft.textSize = 10f
        // With force on, 3 evenly spaced labels run from the axis minimum to its maximum. Zero top
        // and bottom space means the axis range ends exactly at the data range.
        chart.axisLeft.setLabelCount(3, true)
        chart.axisLeft.axisLineColor = chart.getColor(R.color.gray_divider)
        chart.axisLeft.spaceTop = 0f
        chart.axisLeft.spaceBottom = 0f
        chart.axisRight.textSize = 10f
        chart.axisRight.setLabelCount(6)
        chart.axisRight.textColor = chart.getColor(R.color.main_c2)
        chart.axisRight.isEnabled = true
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        // The left axis carries bar values, shown as localized percentages with 0 decimals. Zero
        // is written as the literal "0%".
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) {
                    "0%"
                } else {
                    MarketFormat.parseMarketLocalizedPercent(value.toDouble(), false, 0)
                }
            }
        }

        // The right axis carries rate values. In percentage mode a value is multiplied by 100 and
        // shown with 2 decimals, for example 0.1234 becomes 12.34. Otherwise it is shown as is
        // with 2 decimals. Zero prints "0" in both modes.
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (percentage) {
                    return if (value == 0f) {
                        "0"
                    } else {
                        MarketFormat.parseMarketDouble(value.toDouble() * 100, 2)
                    }
                }
                return if (value == 0f) {
                    "0"
                } else {
                    MarketFormat.parseMarketDouble(value.toDouble(), 2)
                }
            }
        }

        // X values are entry indices truncated to Int. Any index outside the label list gives an
        // empty label, for example 3.2 with three labels truncates to 3 and prints "".
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val size = xAxisLabels.size
                val i = value.toInt()
                return if (i < 0 || i >= size) {
                    ""
                } else {
                    xAxisLabels[i]
                }
            }
        }

        chart.setAdapterScrollingConflict(true)
        // Only the line renderer is replaced. Bars still use the base CombinedChartRenderer.
        chart.renderer = object : CombinedChartRenderer(chart) {
            override fun createLineChartRenderer(
                chart: LineDataProvider,
                animator: ChartAnimator,
                viewPortHandler: ViewPortHandler
            ): LineChartRenderer {
                return LineChartRendererWithCircle(
                    chart,
                    animator,
                    viewPortHandler,
                    Color.TRANSPARENT,
                    BLResUtils.getColor(R.color.main_c5)
                )
            }
        }
        chart.marker = marker
    }

    /**
     * This only stores the flag and does not redraw, so the change appears on the next draw.
     */
    fun setPercentage(percentage: Boolean) {
        this.percentage = percentage
        marker.percentage = percentage
    }

    fun setTitle(bullTitle: String, bearTitle: String, title: String) {
        marker.setTitle(bullTitle, bearTitle, title)
    }

    /**
     * initChart runs before clear, so even a first call with null data leaves a configured, empty
     * chart. Null data or empty values return right after the clear.
     */
    fun setData(data: MajorInvestorPositionBean?, period: Int) {
        initChart()
        chart.clear()
        xAxisLabels.clear()
        if (data == null) {
            return
        }
        val values = data.values
        // Only values is checked here. The bars and the line come from bull(), bear() and rate().
        if (values.isNullOrEmpty()) {
            return
        }
        // Numeric timestamps are formatted with the period's chart format, and other strings are
        // kept as they are. With no dates the list stays empty and every x label is blank.
        val dates = data.dates ?: mutableListOf()
        dates.forEach { timestamp ->
            val formatTime = timestamp.toLongOrNull()?.let {
                BLDateFormat.formatTime(it, CurrencyPeriod.getChartTimeFormat(period))
            }
            xAxisLabels.add(formatTime ?: timestamp)
        }

        val barEntries = mutableListOf<BarEntry>()
        val bullValues = data.bull()
        val bearValues = data.bear()
        // The bar count is the longer of the two lists, and the shorter one is padded with 0f. For
        // example, 5 bull and 3 bear values give 5 bars, and the last two have bear 0.
        val barSize = kotlin.math.max(bullValues.size, bearValues.size)
        for (i in 0 until barSize) {
            val x = i.toFloat()
            val y1 = if (i < bullValues.size) {
                bullValues[i]
            } else {
                0f
            }
            val y2 = if (i < bearValues.size) {
                bearValues[i]
            } else {
                0f
            }
            // Each bar is one stacked entry holding [bull, bear] at x = index.
            barEntries.add(
                BarEntry(
                    x,
                    floatArrayOf(
                        y1, y2
                    )
                )
            )
        }

        // The line may differ in length from the bars. Both start at x = 0, so index i lines up on
        // the axis.
        val ratioValues = data.rate()
        val lineEntries = ArrayList<Entry>(ratioValues.size)
        // Each rate index also reads bullValues, bearValues and dates at that index. A value
        // missing there is taken as 0f, and a missing date as an empty time shown as "- -".
        ratioValues.forEachIndexed { index, value ->
            val marketData = MarkerData(
                bullValues.getOrElse(index) { 0f },
                bearValues.getOrElse(index) { 0f },
                value,
                dates.getOrElse(index) { "" }
            )
            // MarkerData rides along as the entry's data object, so refreshContent can read all
            // four values for this point.
            lineEntries.add(
                Entry(
                    index.toFloat(),
                    value,
                    marketData
                )
            )
        }

        //===================================Bar===================================
        val barDataSet = BarDataSet(barEntries, "")
        // The colors apply per stack segment in order: the bull segment gets the up color and the
        // bear segment gets the down color.
        barDataSet.setColors(
            getUpColor(),
            getDownColor()
        )
        barDataSet.setDrawValues(false)
        // Bar highlighting is off, so touches land on line entries, which carry MarkerData.
        barDataSet.isHighlightEnabled = false
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT

        val barData = BarData(barDataSet).apply {
            // Each bar takes 0.6 of the one-unit gap between x values.
            barWidth = 0.6f
        }

        //===================================Line===================================
        val lineDate = LineDataSet(lineEntries, "同比").apply {
            lineWidth = 1.5f
            color = chart.getColor(R.color.main_c1)
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            circleHoleColor = chart.getColor(R.color.main_c5)
            setDrawCircles(true)
            setCircleColors(chart.getColor(R.color.main_c1))
            circleRadius = 5f
            highLightColor = chart.getColor(R.color.main_c4)
            circleHoleRadius = 3f
            setDrawHorizontalHighlightIndicator(false)
            // Binding the rate to the right axis gives it a scale independent of the bars.
            axisDependency = YAxis.AxisDependency.RIGHT
            isHighlightEnabled = true
            enableDashedHighlightLine(15f, 10f, 0f)
        }
        val lineData = LineData(lineDate)
        //===================================具体展示的数据===================================
        val combinedData = CombinedData().apply {
            setData(barData)
            setData(lineData)
        }
        chart.data = combinedData
        //===================================设置展示的数据===================================
        val xAxis = chart.xAxis
        // xMin and xMax span both the bar data and the line data.
        val max = combinedData.xMax
        val min = combinedData.xMin
        // The half-unit padding keeps the outer bars from being clipped. For example, 20 points
        // give xMin 0 and xMax 19, so the axis runs from -0.5 to 19.5.
        xAxis.axisMinimum = min - 0.5f
        xAxis.axisMaximum = max + 0.5f
        // With at least 15 points the window is fixed at 15 units. With fewer, zooming in stops at
        // 10 units.
        chart.setVisibleXRangeMinimum(if (lineEntries.size >= 15) 15f else 10f)
        chart.setVisibleXRangeMaximum(15f)
        // This shows the newest 15 points. With max 19 the left edge is 4.5, so the window
        // 4.5..19.5 ends at the axis maximum.
        if (lineEntries.size >= 15) {
            chart.moveViewToX(max - 14.5f)
        }
        chart.invalidate()
        // Posted so it runs after the current invalidate is handled. It then raises the maximum
        // visible range to the axis maximum, which lets the user zoom out to every point.
        chart.post {
            chart.setVisibleXRangeMaximum(xAxis.axisMaximum)
        }
    }

    /**
     * The layout's cl_root view is bound once. Its text views are rewritten on each highlight.
     */
    private class ChartMarkerView(context: Context) : MarkerView(
        context, R.layout.market_chart_marker_major_investor_position
    ) {
        /**
         * These dp sizes feed setShadowDrawable in refreshContent as margin, corner radius, shadow
         * radius and padding.
         */
        private val margin = dp(6)
        private val radius = dp(6)
        private val shadowRadius = dp(1.5)
        private val padding = dp(2.5)
        var percentage = false
        private val binding = MarketChartMarkerMajorInvestorPositionBinding.bind(findViewById(R.id.cl_root))

        init {
            setAuto(true)
        }

        /**
         * Sets the three column headers. setData never touches these, so they persist across data
         * changes.
         */
        fun setTitle(bullTitle: String, bearTitle: String, title: String) {
            binding.tvTitleBull.text = bullTitle
            binding.tvTitleBear.text = bearTitle
            binding.tvTitleRate.text = title
        }

        /**
         * Entries without MarkerData leave the previous text in place, and super is called in
         * every case. A non-numeric or empty time shows "- -". Bull and bear always show as
         * percentages, while the rate follows the percentage flag. The shadow background is
         * reapplied on each refresh.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            e?.data?.let { data ->
                if (data is MarkerData) {
                    binding.tvDate.text = data.time.toLongOrNull()?.let {
                        BLDateFormat.formatTime(it, CurrencyPeriod.getMarkerTimeFormat())
                    } ?: "- -"
                    binding.tvBull.text =
                        MarketFormat.parseMarketLocalizedPercent(data.bull.toDouble(), false)
                    binding.tvBear.text =
                        MarketFormat.parseMarketLocalizedPercent(data.bear.toDouble(), false)
                    binding.tvRate.text = if (percentage) {
                        MarketFormat.parseMarketLocalizedPercent(data.rate.toDouble(), false)
                    } else {
                        MarketFormat.parseMarketDouble(data.rate.toDouble())
                    }
                    binding.root.setShadowDrawable(
                        this.getColor(R.color.white),
                        margin,
                        this.getColor(R.color.gray_mc_T0_16),
                        radius,
                        shadowRadius,
                        padding
                    )
                }
            }
            super.refreshContent(e, highlight)
        }
    }

    /**
     * Holds one point's bull, bear and rate values plus its raw date string. Missing bull, bear or
     * date values are filled with 0f or an empty string in setData.
     */
    private data class MarkerData(
        val bull: Float,
        val bear: Float,
        val rate: Float,
        val time: String
    )
}
