/*
 * Sets up a line chart that plots historical closes followed by three analyst targets, and feeds
 * its markers. initChart runs once from the constructor: it hides the left axis, configures the
 * right-axis labels, installs PPLineChartRenderer with the high, mean and low tags and the
 * current-price marker, and sets PPPMarkerView as the highlight marker. setData then stores the
 * precision and the target values that the axis formatter reads, builds the entries and resets the
 * x range. Because the formatter reads that shared state, labels drawn before the first setData
 * use precision 2 and none are blanked.
 */
package com.evretra.bls.market.detail.main.v2.view.company

import androidx.core.content.ContextCompat
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.view.company.PPMarkerView.MarketBean
import com.evretra.bls.market.detail.main.v2.view.company.PPPMarkerView.PPPMarkerData
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs

class PricePredictionChartPanel(val chart: LineChart) {

    /**
     * Tags for the high, mean and low targets; the renderer receives them in initChart, and
     * setData updates their precision.
     */
    private val markerH = PPMarkerView(chart.context)
    private val markerM = PPMarkerView(chart.context)
    private val markerL = PPMarkerView(chart.context)
    private val curPriceMarker = CurPriceMarkerView(chart.context)
    private lateinit var renderer: PPLineChartRenderer

    private var precision = 2
    /**
     * Target prices that the right-axis formatter reads to blank labels under the tags; empty
     * until setData runs.
     */
    private var markerValues = listOf<Double>()

    init {
        initChart()
    }

    private fun initChart() {
        chart.initBaseSetting()
        chart.setDragEnabled(false)
        chart.setDrawMarkers(true)
        chart.setDoubleTapToZoomEnabled(false)

        // x轴
        chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            // Colour 0 is fully transparent, so the x-axis labels are not visible while the axis
            // line still draws.
            textColor = 0
            axisLineColor = chart.getColor(R.color.grey_3)
            axisLineWidth = 0.5F
        }

        // y轴
        chart.axisLeft.isEnabled = false
        chart.axisRight.apply {
            isEnabled = true
            textColor = chart.getColor(R.color.font_3)
            textSize = 10F
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(true)
            // Forces exactly five evenly spaced labels, running from the axis minimum to the
            // maximum.
            setLabelCount(5, true)
            valueFormatter = object : ValueFormatter() {
                // Reads precision each time a label is formatted, so labels follow the value set
                // in setData.
                // A label that the high, mean or low label would stand on is left blank.
                override fun getFormattedValue(value: Float): String = when {
                    value == 0F -> "0"
                    markerValues.any { underMarker(it, value) } -> ""
                    else -> NumberUtils.formatStrict(value.toDouble(), precision)
                }
            }
        }

        renderer = PPLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        chart.renderer = renderer
        // High uses the market's up colour and low its down colour; mean is not tinted here.
        renderer.markerH = markerH.apply { setColor(MarketUiHelper.getInstance().getUpColor()) }
        renderer.markerM = markerM
        renderer.markerL = markerL.apply { setColor(MarketUiHelper.getInstance().getDownColor()) }
        renderer.curPriceMarker = curPriceMarker
        chart.marker = PPPMarkerView(chart.context).apply { chartView = chart }
    }


    /**
     * cur must not be zero, because each target's percent divides by it; PricePredictionView
     * checks this before calling.
     */
    fun setData(cur: Double, high: Double, mean: Double, low: Double, bean: HistoryReturnBean) {
        precision = bean.precision
        markerValues = listOf(high, mean, low)
        markerH.precision = precision
        markerM.precision = precision
        markerL.precision = precision

        // One entry per close at x = index; a null close is plotted at 0 and gets a null text.
        // Timestamps are multiplied by 1000 before they go into the marker data.
        val value = bean.c.mapIndexed { index, v ->
            Entry(
                index.toFloat(),
                v?.toFloat() ?: 0F,
                PPPMarkerData(bean.t[index] * 1000, v?.let { NumberUtils.formatStrict(it, precision) }),
                true,
            )
        } as MutableList<Entry>

        // 底部的值
        val lastT = value.last().data as PPPMarkerData

        // 顶部的值 高中低
        val h = MarketBean((high - cur) / cur * 100, high, lastT)
        // Targets are appended after the last close, so with 30 closes they sit at x = 30, 31 and
        // 32, and each reuses the last close's marker data. Percent is (target − cur) / cur × 100,
        // so cur 100 and high 120 give 20.
        value.add(Entry(value.size.toFloat(), high.toFloat(), h, false))
        val m = MarketBean((mean - cur) / cur * 100, mean, lastT)
        value.add(Entry(value.size.toFloat(), mean.toFloat(), m, false))
        val l = MarketBean((low - cur) / cur * 100, low, lastT)
        value.add(Entry(value.size.toFloat(), low.toFloat(), l, false))

        val set1 = LineDataSet(value, "").apply {
            lineWidth = 1.5F
            color = chart.getColor(R.color.color_01E0AF)
            mode = LineDataSet.Mode.LINEAR
            setDrawValues(false)
            setDrawCircles(false)
            axisDependency = YAxis.AxisDependency.RIGHT
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(chart.context, R.drawable.ppv_fill_color)
        }

        val curPrice = NumberUtils.formatStrict(cur, precision)
        // The current-price marker receives the price already formatted to the bean's precision.
        curPriceMarker.refreshContent(curPrice)

        val lineData = LineData(set1)
        chart.data = lineData
        chart.xAxis.axisMinimum = lineData.xMin
        // Doubling the maximum leaves empty space to the right of the targets, so with xMax 32 the
        // axis runs from 0 to 64. Setting the visible minimum and maximum to that same span keeps
        // the whole range on screen without scrolling.
        chart.xAxis.axisMaximum = lineData.xMax * 2F
        chart.setVisibleXRangeMinimum(lineData.xMax * 2F)
        chart.setVisibleXRangeMaximum(lineData.xMax * 2F)
        chart.invalidate()
    }

    /** Whether an axis label at [label] lies within a text line of a marker centred on [marker]. */
    private fun underMarker(marker: Double, label: Float): Boolean {
        val transformer = chart.getTransformer(YAxis.AxisDependency.RIGHT)
        // Both values go through the right-axis transformer to screen y. A gap smaller than the
        // axis text size in pixels counts as overlapping, so a 10-pixel text size blanks a label 6
        // pixels from a target.
        val gap = transformer.getPixelForValues(0F, marker.toFloat()).y - transformer.getPixelForValues(0F, label).y
        return abs(gap) < chart.axisRight.textSize
    }
}
