/*
 * Sets up a LineChart for price history plus a price forecast and feeds it data. The first setData
 * call configures the chart once and installs TPPLineChartRenderer; later calls only rebuild the
 * data. setData builds four data sets in a fixed order: the price history, a dashed average
 * forecast with markers, and max and min forecast lines that the renderer reads to paint its
 * bands. Forecast points sit to the right of the last price on the same x scale, and the x range
 * is fixed so the whole span is always shown.
 */
package com.evretra.bls.market.detail.indicator.view

import android.graphics.Color
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.indicator.bean.PricePredictionBean
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import androidx.core.content.ContextCompat

class TechnicalPricePredictionChartPanel(
    val chart: LineChart
) {

    /**
     * Set on the first initChart call so that settings, marker and renderer are applied only once.
     */
    private var isInit = false
    private lateinit var renderer: TPPLineChartRenderer
    /**
     * Read by the axis formatter at draw time, so each setData updates the labels without
     * rebuilding the formatter.
     */
    private var precision = 2

    private fun initChart() {
        if (isInit) {
            return
        }
        isInit = true
        chart.initBaseSetting()
        chart.setHighlightPerTapEnabled(true)
        chart.noDataText = chart.getString(R.string.uilib_state_empty)

        // Dragging and double-tap zoom are off; together with the fixed x range below, the view
        // never scrolls.
        chart.isDragEnabled = false
        chart.setDrawMarkers(true)

        chart.isDoubleTapToZoomEnabled = false

        chart.axisLeft.isEnabled = false

        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(true)
        // The axis line stays, and a transparent text color hides the labels.
        chart.xAxis.textColor = Color.TRANSPARENT
        chart.xAxis.axisLineColor = chart.getColor(R.color.grey_3)
        chart.xAxis.axisLineWidth = 0.5f

        chart.axisRight.isEnabled = true
        chart.axisRight.textColor = chart.getColor(R.color.font_3)
        chart.axisRight.textSize = 10f
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawAxisLine(false)
        chart.axisRight.setDrawLabels(true)
        // Passing true forces exactly 5 evenly spaced labels between the axis minimum and maximum.
        chart.axisRight.setLabelCount(5, true)
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) {
                    "0"
                } else {
                    NumberUtils.formatStrict(value.toDouble(), precision)
                }
            }
        }

        // Setting chartView lets the MarkerView keep itself inside the chart bounds.
        chart.marker = PredictionMarkerView(chart.context).apply {
            chartView = chart
        }

        @Suppress("DEPRECATION")
        renderer = TPPLineChartRenderer(chart, chart.animator, chart.viewPortHandler)
        // Replacing the renderer makes drawExtras paint the bands, the dot and the price label.
        chart.renderer = renderer
    }

    fun setData(
        bean: HistoryReturnBean,
        predictions: List<PricePredictionBean>,
    ) {
        initChart()
        // With no predictions or no prices the previous chart data stays on screen.
        if (predictions.isEmpty() || bean.c.isEmpty()) {
            return
        }
        this.precision = bean.precision
        // The renderer uses the same digits for its current-price label.
        renderer.precision = precision

        val list = bean.c
        // x is the price's index. A null close is plotted at 0 and gets false as the flag
        // argument, and its marker shows the placeholder. bean.t needs at least as many items as
        // bean.c, and each t value is multiplied by 1000 to become the marker time.
        val entry = list.mapIndexed { index, d ->
            Entry(
                index.toFloat(),
                d?.toFloat() ?: 0f,
                PredictionMarkerView.MarkerKBean(
                    price = d,
                    bean.precision,
                    bean.t[index].toLong() * 1000
                ),
                d != null
            )
        }
        val pureLineDataSet = LineDataSet(entry, "")
        pureLineDataSet.lineWidth = 1.5f
        pureLineDataSet.color = chart.getColor(R.color.color_01E0AF)
        pureLineDataSet.mode = LineDataSet.Mode.LINEAR
        pureLineDataSet.setDrawValues(false)
        pureLineDataSet.setDrawCircles(false)
        pureLineDataSet.axisDependency = YAxis.AxisDependency.RIGHT

        pureLineDataSet.setDrawFilled(true)
        pureLineDataSet.fillDrawable = ContextCompat.getDrawable(chart.context, R.drawable.ppv_fill_color)

        // x of the last price, where every forecast set begins.
        val line2Index = entry.size - 1
        // Integer spacing between forecast points. With 30 prices and 3 predictions it is 60 / 3 =
        // 20, so the points land at 29 + 20 = 49, 69 and 89. predictions is non-empty here, so
        // there is no division by zero.
        val xIndex = (entry.size * 2 / predictions.size).toFloat()
        val predictionEntries = predictions.mapIndexed { index, bean ->
            return@mapIndexed Entry(
                line2Index + (index + 1) * xIndex,
                bean.avgAsFloat(),
                PredictionMarkerView.MarkerPBean(
                    bean.maxValue,
                    bean.avgValue,
                    bean.minValue,
                    bean.description,
                    bean.time,
                )
            )
        }.toMutableList().apply {
            // Starts the dashed line at the last price.
            add(0, entry.last().copy())
        }
        val dataSetC = LineDataSet(predictionEntries, "").apply {
            lineWidth = 1f
            color = chart.getColor(R.color.color_5B616E)
            mode = LineDataSet.Mode.LINEAR

            // Dashes of 20 on and 10 off, with no phase.
            enableDashedLine(20f, 10f, 0f)
            setDrawValues(false)
            setDrawCircles(true)
            setDrawCircleHole(false)
            circleColor = chart.getColor(R.color.color_5B616E)
            circleRadius = 3f
            axisDependency = YAxis.AxisDependency.RIGHT
            setDrawHorizontalHighlightIndicator(false)
        }

        val listH = predictions.mapIndexed { index, bean ->
            return@mapIndexed Entry(
                line2Index + (index + 1) * xIndex,
                bean.maxAsFloat(),
                false
            )
        }.toMutableList().apply {
            // The anchor copy is hidden; the renderer skips index 0 and starts its paths at the
            // last price itself.
            add(0, entry.last().copy().apply { isVisible = false })
        }
        val dataSetH = LineDataSet(listH, "").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
        }
        val listL = predictions.mapIndexed { index, bean ->
            return@mapIndexed Entry(
                line2Index + (index + 1) * xIndex,
                bean.minAsFloat(),
                false
            )
        }.toMutableList().apply {
            add(0, entry.last().copy().apply { isVisible = false })
        }
        val dataSetL = LineDataSet(listL, "").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            isHighlightEnabled = false
        }

        // The max and min sets cannot be highlighted, so taps only select price or average points,
        // which are the ones carrying marker data.
        dataSetH.isHighlightEnabled = false
        // Order matters because TPPLineChartRenderer reads sets 0 to 3 by position.
        val data = LineData(pureLineDataSet, dataSetC, dataSetH, dataSetL)
        chart.data = data

        chart.xAxis.axisMinimum = data.xMin
        // The x range is three times the last price index plus 2%; with 30 prices that is 29 * 3 *
        // 1.02 = 88.74.
        val maxX = pureLineDataSet.xMax * 3 * 1.02f
        chart.xAxis.axisMaximum = maxX
        // Equal visible minimum and maximum pin the view to that whole range.
        chart.setVisibleXRangeMinimum(maxX)
        chart.setVisibleXRangeMaximum(maxX)

        chart.invalidate()
    }

}
