/*
 * Drives a funding-rate history view: a combined chart draws rate bars on the left axis and a
 * price line on the right axis, and a small non-interactive line chart shows the whole price
 * series behind a two-handle seek bar. setData turns each bean into one x index, fills both
 * charts, sets the axis ranges and then syncs the seek bar after a delay. Chart pinch and drag
 * gestures push the visible window to the seek bar as percentages through refreshSeekBar, and
 * scale maps seek-bar percentages back to a zoom and position. The marker reads the MarkerData
 * attached to each price-line entry.
 */
package com.evretra.bls.market.cryptocurrency.rate.view

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.rate.model.FundingRateHistoryBean
import com.evretra.bls.market.databinding.MarketChartMarkerMajorInvestorPositionBinding
import com.evretra.bls.uilib.chart.BidirectionalSeekBar
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.ktx.setShadowDrawable
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLThreadUtils
import kotlin.math.roundToInt

/**
 * Both charts are configured once from init; barChart is the overview line chart drawn under the
 * seek bar.
 */
class FundingRateHistoryChartPanel(
    private val chart: CombinedChart,
    private val barChart: LineChart,
    private val seekBar: BidirectionalSeekBar
) {

    /**
     * Read when the right axis is drawn and copied into each MarkerData, so setData must assign it
     * before building entries.
     */
    private var precision: Int = 2

    /**
     * Its size counts as 100% in every percent conversion; while it is empty, refreshSeekBar and
     * scale do nothing.
     */
    private var dataList = listOf<FundingRateHistoryBean>()

    /**
     * Invoked by setData when no bean has a rate; the main chart is then left cleared and shows
     * its no-data text.
     */
    var emptyCallback: (() -> Unit)? = null

    /**
     * Holds one label per bean in index order, so x value n on the axis shows the label of bean n.
     */
    private val xAxisLabels = arrayListOf<String>()

    /**
     * A single marker instance is reused for every highlight; setChartView lets it position itself
     * against chart.
     */
    private val marker = ChartMarkerView(chart.context).apply { setChartView(chart) }

    init {
        initChart()
        initBarChart()
    }

    fun initChart() {
        // 先设置一些基本参数
        chart.initBaseSetting()

        // 强制显示标记
        chart.setForceDrawMarkers(true)
        // Bars are drawn first so the price line is painted on top of them.
        chart.drawOrder = arrayOf(
            CombinedChart.DrawOrder.BAR,
            CombinedChart.DrawOrder.LINE
        )
        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))
        chart.isDragEnabled = true
        chart.setDrawMarkers(true)

        // 不支持双击放大功能
        chart.isDoubleTapToZoomEnabled = false

        // X轴设置
        chart.xAxis.apply {
            setLabelCount(5)
            textColor = chart.getColor(R.color.main_c3)
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        chart.axisLeft.apply {
            textSize = 10f
            setAxisLineColor(chart.getColor(R.color.gray_divider))
            isEnabled = true
            labelCount = 7
        }

        chart.axisRight.apply {
            textSize = 10f
            textColor = chart.getColor(R.color.main_c2)
            isEnabled = true
            setDrawGridLines(false)
            setDrawAxisLine(false)
        }

        // Left axis carries rates, shown with 4 decimals and a percent sign; zero is written as
        // "0.0%".
        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) "0.0%" else NumberUtils.formatStrict(value.toDouble(), 4) + "%"
            }
        }

        // precision is read at draw time, so a later setData changes the price labels without
        // rebuilding the formatter.
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) "0" else NumberUtils.formatStrict(value.toDouble(), precision)
            }
        }

        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates toward zero, so 3.7 shows label 3; an index outside the list
                // shows an empty label.
                return xAxisLabels.getOrElse(value.toInt()) { "" }
            }
        }
        chart.setAdapterScrollingConflict(true)
        chart.renderer = object : CombinedChartRenderer(chart, chart.animator, chart.viewPortHandler) {}
        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            }

            override fun onChartLongPressed(me: MotionEvent) {
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
            }

            override fun onChartSingleTapped(me: MotionEvent) {
            }

            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
            }

            // Only scale and translate refresh the seek bar, so its handles follow pinching and
            // dragging but not taps.
            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                refreshSeekBar()
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                refreshSeekBar()
            }
        }

        chart.marker = marker
    }

    /**
     * The overview chart takes no touch and has zero viewport offsets, so the price area fills the
     * view edge to edge under the seek bar.
     */
    private fun initBarChart(){
        val yAxisColor = Color.WHITE
        val chart = barChart

        chart.setViewPortOffsets(0f, 0f, 0f, 0f)
        chart.setBackgroundColor(Color.TRANSPARENT)

        chart.setBorderColor(BLResUtils.getColor(R.color.gray_button_pre))
        chart.setBorderWidth(2f)
        chart.description.isEnabled = false

        chart.setTouchEnabled(false)
        chart.setDrawBorders(true)

        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        chart.setMaxHighlightDistance(300f)

        chart.xAxis.isEnabled = false

        chart.axisLeft.apply {
            isEnabled = false
            setDrawLabels(false)
            textColor = yAxisColor
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            setDrawGridLines(false)
            axisLineColor = yAxisColor
        }

        chart.axisRight.isEnabled = false

        chart.legend.isEnabled = false

        chart.invalidate()
    }

    /**
     * Assigning precision and dataList before anything else makes the formatters, marker and the
     * delayed refreshSeekBar see the new values; both the chart and the labels are cleared first.
     */
    fun setData(currency: String, period: Int, precision: Int, dataList: List<FundingRateHistoryBean>) {
        this.precision = precision
        this.dataList = dataList
        marker.setPriceTitle(currency)
        chart.clear()
        xAxisLabels.clear()



        if (dataList.isNotEmpty()) {
            val combinedData = CombinedData()

            val histogramEntries = arrayListOf<BarEntry>()
            val lineEntries = arrayListOf<Entry>()
            val priceEntries = arrayListOf<Entry>()

            var isRateCollectionEmpty = true

            dataList.forEachIndexed { index, value ->
                // 设置X轴标签值
                xAxisLabels.add(value.time?.let { BLDateFormat.formatTime(it, CurrencyPeriod.getChartTimeFormat(period)) } ?: "")
                // Only bean 0 with a null price is skipped, so xMin becomes 1; later null prices
                // still produce entries with NaN.
                if (index == 0 && (value.price == null)) return@forEachIndexed

                // Only the first rate in rateList is used.
                val rate = value.rateList?.firstOrNull()?.rate

                rate?.let { isRateCollectionEmpty = false }

                val markerData = MarkerData(value.time, value.price, rate, precision)

                // NaN keeps the index slot for a missing rate or price.
                histogramEntries.add(BarEntry(index.toFloat(), floatArrayOf(rate?.toFloat() ?: Float.NaN)))
                lineEntries.add(Entry(index.toFloat(), value.price?.toFloat() ?: Float.NaN, markerData))
                priceEntries.add(Entry(index.toFloat(), value.price?.toFloat() ?: Float.NaN))
            }


            // Returning here leaves chart cleared and skips the seek-bar refresh.
            if (isRateCollectionEmpty) {
                emptyCallback?.invoke()
                return
            }

            setBarChartData(priceEntries)

            // 创建直方图数据集
            val set1 = BarDataSet(histogramEntries, "bar").apply {
                // A rate of 0 or more uses upColor; negative and NaN rates fail the comparison and
                // use downColor.
                colors = entries.map { if (it.y >= 0) upColor else downColor }
                setDrawValues(false)
                isHighlightEnabled = false
                axisDependency = YAxis.AxisDependency.LEFT
            }

            val barData = BarData(set1).apply {
                // Width is in x units, so each bar fills 40% of its index slot.
                barWidth = 0.4f
            }
            combinedData.setData(barData)

            val set2 = LineDataSet(lineEntries, "line").apply {
                lineWidth = 1.5f
                color = chart.getColor(R.color.chart_1)
                mode = LineDataSet.Mode.LINEAR
                setDrawValues(false)
                setDrawCircles(false)
                setCircleColor(chart.getColor(R.color.chart_1))
                highLightColor = chart.getColor(R.color.main_c4)
                setDrawHorizontalHighlightIndicator(false)
                axisDependency = YAxis.AxisDependency.RIGHT
                isHighlightEnabled = true
            }

            // 创建折线数据集
            val lineData = LineData().apply {
                addDataSet(set2)
            }

            combinedData.setData(lineData)

            // 设置chart数据
            chart.data = combinedData
            // Half a unit of padding keeps the edge bars whole: indices 0..49 give an axis of
            // -0.5..49.5.
            chart.xAxis.axisMinimum = combinedData.xMin - 0.5f
            chart.xAxis.axisMaximum = combinedData.xMax + 0.5f

            // The first view spans 10 to 100 indices; with 150 entries xMax is 149, so the window
            // starts at 49.5 and ends at the axis maximum 149.5, showing the newest hundred.
            chart.setVisibleXRangeMaximum(100f)
            chart.setVisibleXRangeMinimum(10f)
            if (lineEntries.size >= 100){
                chart.moveViewToX(combinedData.xMax - 99.5f)
            }
            barData.apply {
                // Pads the bar range by 20% on each side: rates -0.01..0.03 give adj 0.008 and an
                // axis of -0.018..0.038.
                var adj = (yMax - yMin) * 0.2f
                chart.axisLeft.axisMaximum = yMax + adj
                chart.axisLeft.axisMinimum = yMin - adj
            }

            // 刷新
            chart.invalidate()

            // 设置chart数据之后，此方法可以允许进行缩放
            chart.post {
                // Runs after the first draw and lifts the 100-index cap to the full axis width, so
                // the user can zoom out past the initial window.
                chart.setVisibleXRangeMaximum(chart.xAxis.axisMaximum)
            }

            // 再等100ms后刷新拖动框
            BLThreadUtils.runOnUiThreadDelayed({
                refreshSeekBar()
            }, 100)
        }
    }

    /**
     * The overview series is the price series, filled down to barChart's left-axis minimum so the
     * area below the line is shaded.
     */
    private fun setBarChartData(entries: MutableList<Entry>) {
        val set1 = LineDataSet(entries, "seek").apply {
            mode = LineDataSet.Mode.LINEAR
            cubicIntensity = 0.2f
            setDrawFilled(true)
            setDrawCircles(false)
            lineWidth = 1.0f
            color = BLResUtils.getColor(R.color.gray_button_pre)
            fillColor = BLResUtils.getColor(R.color.gray_options)
            setDrawHorizontalHighlightIndicator(true)
            fillFormatter = IFillFormatter { _, _ -> barChart.axisLeft.axisMinimum }
        }
        val data = LineData(set1).apply {
            setDrawValues(false)
        }

        barChart.data = data

        barChart.invalidate()
    }

    /**
     * Converts the visible x window to percents of dataList.size. Example: size 200, left 50,
     * xRange 200, scaleX 2 gives a width of 100, so begin 25 and end 75. When left is at or past
     * size, the window is measured back from right instead, and an end above 100 leaves the seek
     * bar unchanged.
     */
    private fun refreshSeekBar() {
        if (dataList.isEmpty()) return

        val size = dataList.size

        val left = chart.lowestVisibleX
        val right = chart.highestVisibleX
        val visibleRange = chart.xRange
        val scale = chart.viewPortHandler.scaleX

        var begin = 0
        var end = 0
        if (left < size) {
            begin = (left * 100 / size).roundToInt()
            end = ((left + visibleRange / scale) * 100 / size).roundToInt()
        } else {
            begin = ((right - visibleRange / scale) * 100 / size).roundToInt()
            end = (right * 100 / size).roundToInt()
        }
        if (end > 100) return

        seekBar.setProgress(begin, end)
    }


    // left: 0~100
    // right: 0~100
    fun scale(left: Int, right: Int) {
        if (dataList.isEmpty()) return

        val size = dataList.size

        // Clears the highlight so the marker is not left on a point that the new window may not
        // show.
        chart.highlightValue(null)

        var leftIndex = left * size / 100
        var rightIndex = right * size / 100

        if (rightIndex - leftIndex <= 0) {
            if (rightIndex == size) {
                leftIndex = rightIndex - 1
            } else {
                rightIndex = leftIndex + 1
            }
        }

        val visible = rightIndex - leftIndex

        // The zoom factor is relative to the current view: 100 visible and 50 wanted gives 2.
        val scaleX = chart.visibleXRange / visible

        chart.zoom(scaleX, 1f, 0f, 0f)

        // The final call leaves leftIndex at the left edge of the view.
        chart.moveViewToX(rightIndex.toFloat())
        chart.moveViewToX(leftIndex.toFloat())
    }

    /**
     * Reuses a two-row marker layout: the rate row is hidden, the bear row shows the funding rate
     * and the bull row shows the price.
     */
    private class ChartMarkerView(context: Context): MarkerView(context, R.layout.market_chart_marker_major_investor_position) {

        private val binding = MarketChartMarkerMajorInvestorPositionBinding.bind(findViewById(R.id.cl_root))

        init {
            setAuto(true)
            binding.apply {
                tvTitleRate.visibility = View.GONE
                tvRate.visibility = View.GONE
                tvTitleBear.text = BLResUtils.getString(R.string.market_crypto_funding_rate_title)
            }
        }

        /**
         * The price row title is the currency followed by the localized price word.
         */
        fun setPriceTitle(currency: String) {
            binding.tvTitleBull.text = currency + " " + BLResUtils.getString(R.string.market_stock_price)
        }

        /**
         * Only price-line entries carry MarkerData; for any other entry the texts are left as they
         * were. Missing values show "- -", rates get 4 decimals and a percent sign, and the price
         * uses the precision stored in the entry. super runs last, after the texts are set.
         */
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val markerData = e?.data as? MarkerData
            if (markerData != null){
                binding.tvDate.text = markerData.time?.let { BLDateFormat.formatTime(it, CurrencyPeriod.getMarkerTimeFormat()) } ?: "- -"
                val rate = markerData.rate
                binding.tvBear.text = when {
                    rate == null -> "- -"
                    rate == 0.0 -> "0.0%"
                    else -> NumberUtils.formatStrict(rate, 4) + "%"
                }
                val price = markerData.price
                binding.tvBull.text = when {
                    price == null -> "- -"
                    else -> NumberUtils.formatStrict(price, markerData.precision)
                }

                binding.root.setShadowDrawable(
                    bgColor = getColor(R.color.white),
                    shapeRadius = 6.dp,
                    shadowColor = getColor(R.color.gray_mc_T0_16),
                    shadowRadius = 6.dp,
                    offsetX = 1.5.dp,
                    offsetY = 2.5.dp
                )
            }

            super.refreshContent(e, highlight)
        }
    }

    /**
     * Holds the values for one x index, captured when setData builds the entries, including the
     * precision in force at that time.
     */
    private data class MarkerData(
        val time: Long?,
        val price: Double?,
        val rate: Double?,
        var precision: Int = 2
    )
}
