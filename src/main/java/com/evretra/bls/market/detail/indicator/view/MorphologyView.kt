/*
 * Frame view that draws a pattern's candles on a CombinedChart, with a line through selected
 * closes, and shows the last candle's OHLC in a marker. initChart() styles the chart once at
 * construction and installs ChartRenderer with the shared marker. setData() then builds the candle
 * and line data sets from the bean's kData. It also installs axis formatters that use the stock's
 * time zone and precision, limits the visible x range to about 60 candles and refreshes the marker
 * text before redrawing.
 */
package com.evretra.bls.market.detail.indicator.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewMorphologyBinding
import com.evretra.bls.market.detail.indicator.bean.IndicatorPeriod
import com.evretra.bls.market.detail.indicator.bean.MorphologyBean
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.initBaseSetting
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.commonlib.utils.LogUtil
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.max

class MorphologyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: MarketViewMorphologyBinding = MarketViewMorphologyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created in initChart() and handed to ChartRenderer, so setData() updates the same marker
     * that the renderer draws.
     */
    private lateinit var marker: OHLCMarkerView

    init {
        initChart()
    }

    private fun initChart() {
        binding.chart.apply {
            initBaseSetting()
            setDrawBorders(true) //绘制边界
            setBorderWidth(0.5f) //边界边框大小
            setBorderColor(this@MorphologyView.getColor(R.color.grey_3)) //边界颜色
            // Candles are drawn first, so the pivot line lies on top of them.
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.CANDLE, //绘制顺序
                CombinedChart.DrawOrder.LINE,
            )
            xAxis.setDrawAxisLine(false) //不绘制X轴线
            axisLeft.setDrawAxisLine(false)//不绘制Y轴线
            // 不绘制右侧Y轴
            axisRight.isEnabled = false
        }
        // 重写绘制标记的方法
        marker = OHLCMarkerView(context)
        binding.chart.renderer = ChartRenderer(marker, binding.chart, binding.chart.animator, binding.chart.viewPortHandler)
    }

    fun setData(data: MorphologyBean, stockId: String) {
        // Without kData the view is hidden and the chart keeps whatever it showed before.
        val klineArray = data.data?.kData ?: run {
            visibility = GONE
            return
        }
        val valueBean = MarketHelper.getInstance().getValueBean(stockId)
        val timeZone = valueBean?.utcShowStr ?: ""
        // Falls back to a precision of 1 when the stock has no value bean.
        val precision = valueBean?.precision ?: 1
        visibility = VISIBLE
        val lineEntries = mutableListOf<Entry>() //k线的   折线
        // Each close index becomes the x value. Open, high, low and pivot are read at the same
        // index, so those arrays must be at least as long as close. Only closes whose pivot is 2
        // join the line: pivots [0, 2, 0, 2] give line points at x = 1 and x = 3.
        val candleEntries = klineArray.close.mapIndexed { index, closePrice ->
            if (klineArray.pivot[index].toInt() == 2) {
                lineEntries.add(Entry(index.toFloat(), closePrice.toFloat()))
            }
            CandleEntry(
                index.toFloat(),
                klineArray.high[index].toFloat(),
                klineArray.low[index].toFloat(),
                klineArray.open[index].toFloat(),
                closePrice.toFloat()
            )
        }
        val candleDataSet = CandleDataSet(candleEntries, "").apply {
            setHighlightEnabled(false) //单击图表时不高亮显示
            decreasingColor = MarketUiHelper.getInstance().downColor
            increasingColor = MarketUiHelper.getInstance().upColor
            // Only rising candles are set to filled here; falling candles keep the data set's
            // default paint style.
            increasingPaintStyle = Paint.Style.FILL
            setShadowColorSameAsCandle(true)
            setDrawValues(false)  //不绘制附加观察值（例如Y轴值）
        }
        val candleData = CandleData(candleDataSet)
        val lineDataSet = LineDataSet(lineEntries, "").apply {
            setDrawValues(false) //不绘制附加观察值（例如Y轴值）
            setDrawCircles(false)
            lineWidth = 1.5f
            color = this@MorphologyView.getColor(R.color.kDownColor)
            setHighlightEnabled(false) //单击图表时不高亮显示
        }
        // Maps an x value back to the candle's start time. startTime is in seconds, so it is
        // multiplied by 1000, and an x outside the array prints "- -". A blank time zone formats
        // in the default zone; otherwise the zone is "GMT" plus utcShowStr, such as GMT+8. A
        // formatting exception is logged and leaves the label empty.
        binding.chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index < 0 || index >= klineArray.startTime.size) "- -" else {
                    //按照地区真实时间
                    if (timeZone.isBlank()) {
                        BLDateFormat.formatTime(klineArray.startTime[index] * 1000L, BLDateFormat.formatMdHm)
                    } else {
                        try {
                            val time = klineArray.startTime[index] * 1000L
                            BLDateFormat.formatTime(time, BLDateFormat.formatMdHm, "GMT$timeZone")
                        } catch (e: Exception) {
                            LogUtil.printException(e)
                            ""
                        }
                    }
                }
            }
        }
        // Y labels are formatted by parseMarketDouble with the stock's precision.
        binding.chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return value.toDouble().parseMarketDouble(precision)
            }
        }
        val combinedData = CombinedData()
        combinedData.setData(candleData)
        val lineData = LineData(lineDataSet)
        combinedData.setData(lineData)
        binding.chart.data = combinedData
        binding.chart.xAxis.setAvoidFirstLastClipping(true) //防止折线的第一个点被挡住一半
        binding.chart.xAxis.mEntryCount = candleEntries.size

        //将显示的数量控制在60
        binding.chart.xAxis.axisMinimum = max(combinedData.xMin, combinedData.xMax - 60) - 1
        binding.chart.xAxis.axisMaximum = combinedData.xMax + 1
        // The scroll depends on the number of pivot-line points, not on the number of candles;
        // when it runs, the view moves to xMax - 60.
        if (lineEntries.size > 60) {
            binding.chart.moveViewToX(combinedData.xMax - 60)
        }
        // A non-numeric period gives null, and the marker then shows "- -" for the interval.
        val intervalName = data.period.toIntOrNull()
        val lastIndex = klineArray.close.size - 1
        // The marker shows the last candle; an empty close array gives -1 and leaves the marker
        // text unchanged.
        val indexMarkCount = lastIndex
        if (indexMarkCount >= 0) {
            marker.setData(data.symbol, intervalName?.run { IndicatorPeriod.getAbName(intervalName) }
                ?: "- -",
                klineArray.open[indexMarkCount].parseMarketDouble(precision),
                klineArray.high[indexMarkCount].parseMarketDouble(precision),
                klineArray.low[indexMarkCount].parseMarketDouble(precision),
                klineArray.close[indexMarkCount].parseMarketDouble(precision))
        }
        // Redraws so that the new data, axis range and marker text appear together.
        binding.chart.invalidate()
    }

}
