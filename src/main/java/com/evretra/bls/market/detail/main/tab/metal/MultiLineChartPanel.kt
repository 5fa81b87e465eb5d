/*
 * Draws purchase volume history on a LineChart as one line per year, with one popup that lists
 * every year's value at the selected x position. The constructor styles the chart once through
 * initChart. setData then turns the beans into datasets, x-axis labels and per-entry marker data,
 * and redraws. The x-axis formatter reads xAxisLabels each time it draws, so every setData call
 * refills that list before the chart is invalidated. Volumes that are blank, equal to the default
 * placeholder or not numeric become NaN.
 */
package com.evretra.bls.market.detail.main.tab.metal

import android.graphics.Color
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.bean.PurchaseHistoryModelsBean
import com.evretra.bls.uilib.ktx.getString
import com.evretra.commonlib.utils.ScreenUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.UniversalNumberValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galvenia.common.utils.BLResUtils

/**
 * Keeps only the x-axis label list between calls; the styling and the marker are attached to the
 * chart that is passed in.
 */
@Deprecated(message = "see MetalMultiLineChartPanel")
class MultiLineChartPanel(val chart: LineChart) {

    /**
     * Index i holds the label for x = i, taken from the first year's publish times in setData.
     */
    private val xAxisLabels = mutableListOf<String>()

    private fun initChart() {
        chart.description.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.isDoubleTapToZoomEnabled = true
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleYEnabled(true)
        chart.setScaleXEnabled(true)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false)
        chart.setHardwareAccelerationEnabled(true)
        chart.setDrawMarkers(true)

        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.setDrawAxisLine(true)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        chart.setNoDataText(chart.getString(R.string.uilib_state_empty))
        chart.extraBottomOffset = 12f

        chart.axisLeft.apply {
            axisLineWidth = 0.5f
            gridLineWidth = 0.5f
            gridColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
            axisLineColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
            textColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)
            textSize = 10f
            valueFormatter = UniversalNumberValueFormatter(0)
        }

        chart.xAxis.apply {
            axisLineWidth = 0.5f
            axisLineColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
            textColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)
            textSize = 10f
            granularity = 1f
            setCenterAxisLabels(false)
            setAvoidFirstLastClipping(true)

            // Maps an axis position to a label by truncating it to an index; positions outside 0
            // until size get an empty label, e.g. with 12 labels x = 12 shows nothing.
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val labelCount = xAxisLabels.size
                    val index = value.toInt()
                    return if (index >= 0 && index < labelCount) xAxisLabels[index] else ""
                }
            }
        }

        chart.legend.apply {
            isEnabled = true
            isWordWrapEnabled = true

            verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            orientation = Legend.LegendOrientation.HORIZONTAL

            // The legend order is flipped only in RTL layouts; otherwise the library's default
            // direction applies.
            if (ScreenUtil.isRtl()) {
                direction = Legend.LegendDirection.RIGHT_TO_LEFT
            }

            setDrawInside(false)
            formSize = 12f
            textColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_2)
            formToTextSpace = 6f
            xEntrySpace = 30f
            yEntrySpace = 20f
            textSize = 10f
        }

        // Every highlight uses MultiDataChartMarkerView, which shows content only for entries
        // whose data is a MultiDataChartMarker; setData attaches one to each entry.
        val marker = MultiDataChartMarkerView(chart.context)
        chart.marker = marker
    }

    /**
     * Runs after xAxisLabels is initialised but before lineColors is, so initChart must not read
     * lineColors.
     */
    init {
        initChart()
    }

    /**
     * Returns NaN for null, blank, the market_value_default string, or text that fails to parse
     * (e.g. "1,200" throws, and the exception is printed), so callers can test for a missing
     * volume with isNaN.
     */
    private fun toFloat(v: String?): Float {
        if (v.isNullOrBlank() || v == BLResUtils.getString(R.string.market_value_default)) return Float.NaN
        try {
            return v.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Float.NaN
    }

    /**
     * Twenty dataset colours, picked by each year's position in setData.
     */
    private val lineColors = intArrayOf(
        BLResUtils.getColor(R.color.system_6),
        BLResUtils.getColor(R.color.system_7),
        BLResUtils.getColor(R.color.system_8),
        BLResUtils.getColor(R.color.system_9),
        BLResUtils.getColor(R.color.system_10),
        BLResUtils.getColor(R.color.system_11),
        BLResUtils.getColor(R.color.system_12),
        BLResUtils.getColor(R.color.system_13),
        BLResUtils.getColor(R.color.system_14),
        BLResUtils.getColor(R.color.system_15),
        BLResUtils.getColor(R.color.system_16),
        BLResUtils.getColor(R.color.system_17),
        BLResUtils.getColor(R.color.system_18),
        BLResUtils.getColor(R.color.system_19),
        BLResUtils.getColor(R.color.system_20),
        BLResUtils.getColor(R.color.system_21),
        BLResUtils.getColor(R.color.system_22),
        BLResUtils.getColor(R.color.system_23),
        BLResUtils.getColor(R.color.system_24),
        BLResUtils.getColor(R.color.system_25),
    )

    /**
     * Rebuilds the chart data: one dataset per bean in list order, with the year as its legend
     * label and the position in purchases as x. An empty list only clears the labels and returns,
     * leaving chart.data unchanged, so any earlier lines stay but their x labels become empty.
     */
    fun setData(dataList: List<PurchaseHistoryModelsBean>) {
        xAxisLabels.clear()
        if (dataList.isEmpty()) return

        // The labels come only from the first bean, so the publish time shown at each x is that of
        // the first year.
        for (item in dataList[0].purchases) {
            xAxisLabels.add(item.publishTime)
        }


        val lineDataSets = mutableListOf<LineDataSet>()
        dataList.forEachIndexed { yearIndex, item ->
            val valueList = mutableListOf<Entry>()
            item.purchases.forEachIndexed { index, purchasesBean ->
                val value = toFloat(purchasesBean.purchasingVolume)
                // The popup header is this entry's publishTime and its rows are every year's raw
                // volume at the same index; every bean's purchases must have an element at that
                // index or this throws. The fourth Entry argument is true only when the volume
                // parsed to a number.
                valueList.add(
                    Entry(
                        index.toFloat(),
                        toFloat(purchasesBean.purchasingVolume),
                        MultiDataChartMarker(
                            purchasesBean.publishTime,
                            dataList.map { bean -> MultiDataItem(bean.year, bean.purchases[index].purchasingVolume) }
                                .filter {
                                    // Only empty strings are dropped; a blank or placeholder value
                                    // still appears in the popup as written.
                                    it.value.isNotEmpty()
                                }
                        ),
                        !value.isNaN()
                    )
                )
            }
            val lineDataSet = LineDataSet(
                valueList,
                item.year
            )
            lineDataSet.lineWidth = 1.5f
            // Colours wrap around after twenty datasets, e.g. the year at index 20 reuses the
            // first colour.
            lineDataSet.color = lineColors[yearIndex % lineColors.size]
            lineDataSet.setDrawCircles(false)
            lineDataSet.setDrawValues(false)
            lineDataSets.add(lineDataSet)
        }

        val lineData =
            LineData(lineDataSets)

        val xAxis = chart.xAxis
        // Half a unit of padding on each side keeps the end points off the axis edges; e.g. 12
        // points at x 0..11 give an axis from -0.5 to 11.5.
        xAxis.axisMinimum = lineData.xMin - 0.5f
        xAxis.axisMaximum = lineData.xMax + 0.5f
        // Asks for one label per point; granularity 1 keeps the labels on whole indices.
        xAxis.setLabelCount(xAxisLabels.size)

        chart.data = lineData
        chart.invalidate()
    }
}
