/*
 * Draws stacked bars of activity values with one line series on a CombinedChart. The constructor
 * sets up the axes, the x-label formatter and the marker once. setData then rebuilds everything
 * from a list of models. For each kept model it adds a date label, a stacked BarEntry and a line
 * Entry, and both entries carry the same marker payload. The formatter reads the xAxisLabels list
 * that setData fills, so each call to setData replaces the labels and the chart data together.
 */
package com.evretra.bls.market.detail.main.tab.metal

import com.evretra.bls.market.R
import com.evretra.bls.uilib.chart.TradingActivityBean
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.time.BlsDateFormat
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
import com.galvenia.common.utils.BLResUtils

/**
 * 市场活跃度图
 * 条形图：市场活跃度
 * 线性图：配合交易活跃度最后一个值
 */
@Deprecated(message = "see CombinedChartPanel")
class ActiveChartPanel(
    val chart : CombinedChart
) {
    /**
     * Dates indexed by x position. setData clears and refills this list, and the formatter reads
     * it.
     */
    private val xAxisLabels = mutableListOf<String>()
    init {
        initChart()
    }

    private fun initChart() {
        chart.initBaseSetting()
        chart.setHighlightFullBarEnabled(false)
        chart.setDrawMarkers(true)
        chart.run {
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            setNoDataText(chart.getString(R.string.uilib_state_empty))
            axisLeft.let {
                it.gridLineWidth=0.5F
                it.axisLineWidth=0.5F
                it.gridColor= BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
                it.axisLineColor= BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
                it.textColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)
                it.textSize = 10F
            }
            xAxis.let {
                it.axisLineWidth = 0.5F
                it.axisLineColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.grey_1)
                it.textColor = BLResUtils.getColor(com.evretra.bls.uilib.R.color.font_3)
                it.textSize = 10F
                it.granularity = 1F
                it.setCenterAxisLabels(false)
                it.setAvoidFirstLastClipping(true)
            }
            setExtraBottomOffset(30F)
            // Turns an x value into its date label. Decimals are truncated, so 2.7 maps to label
            // index 2, and indexes outside the list give an empty label.
            xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    val labelCount = xAxisLabels.size
                    return if (value.toInt() in 0 until labelCount) {
                        xAxisLabels[value.toInt()]
                    } else ""
                }
            }
            val context = context
            // The marker reads the MultiDataChartMarker payload attached to each bar and line
            // entry in setData.
            marker= MultiDataChartMarkerView(context)
        }
    }

    /**
     * Palette of 21 colours. Stack segment i gets entry i through getColors, and the line reuses
     * the entry of the last segment.
     */
    private val sysColors = intArrayOf(
        BLResUtils.getColor(R.color.chart_1),
        BLResUtils.getColor(R.color.chart_2),
        BLResUtils.getColor(R.color.chart_3),
        BLResUtils.getColor(R.color.chart_4),
        BLResUtils.getColor(R.color.chart_5),
        BLResUtils.getColor(R.color.chart_6),
        BLResUtils.getColor(R.color.chart_7),
        BLResUtils.getColor(R.color.chart_8),
        BLResUtils.getColor(R.color.chart_9),
        BLResUtils.getColor(R.color.chart_10),
        BLResUtils.getColor(R.color.chart_11),
        BLResUtils.getColor(R.color.chart_12),
        BLResUtils.getColor(R.color.chart_13),
        BLResUtils.getColor(R.color.chart_14),
        BLResUtils.getColor(R.color.chart_15),
        BLResUtils.getColor(R.color.chart_16),
        BLResUtils.getColor(R.color.chart_17),
        BLResUtils.getColor(R.color.chart_18),
        BLResUtils.getColor(R.color.chart_19),
        BLResUtils.getColor(R.color.chart_20),
        BLResUtils.getColor(R.color.chart_21)
    )


    /**
     * Gives 0 for null, blank or the placeholder default string. It also gives 0 for text that
     * fails to parse, after printing the stack trace.
     */
    private fun toFloat(v: String?): Float {
        var result = 0f
        if (!v.isNullOrBlank() && v != BLResUtils.getString(R.string.market_value_default)) {
            try {
                result = v.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    fun setData(activityList:List<TradingActivityBean.TradingActivityModelsBean>){
        xAxisLabels.clear()
        // Keeps at most the 12 newest models. For example, 15 models keep items 3 to 14, which are
        // then placed at x 0 to 11.
        val showActivityList=if (activityList.size >=12){
            activityList.takeLast(12)
        }else{
            activityList
        }


        val dateFormat = BlsDateFormat.defaultDateFormat(BlsDateFormat.FINAL_GLOBAL_YYYY_MM_dd)

        // Each bar sits at x = index, with one stacked segment per activity in list order. The
        // label is added in the same pass, so the label index matches x.
        val barEntries =showActivityList.mapIndexed { index, model ->

            xAxisLabels.add(dateFormat.format(model.timestamp))
            // The marker lists only activities whose parsed value is nonzero. It still keeps their
            // original text values for display.
            val marker=MultiDataChartMarker(
                model.publishTime,
                model.activities.filter { toFloat(it.active) != 0f }.map {
                    MultiDataItem(it.name,it.active)
                })
            BarEntry(index.toFloat(), model.activities.map { toFloat(it.active) }.toFloatArray(),
                     marker)
        }

        val lineEntries =showActivityList.mapIndexed { index, model ->
            val median: Float
            // The line point is the value of the model's last activity, or 0 when the model has no
            // activities.
            median = if (model.activities.isEmpty()) {
                0F
            } else {
                toFloat(model.activities.last().active)
            }
            val marker=MultiDataChartMarker(
                model.publishTime,
                model.activities.filter { toFloat(it.active) != 0f }.map {
                    MultiDataItem(it.name,it.active)
                })
            Entry(index.toFloat(), median,marker)
        }

        val barSet=BarDataSet(barEntries,"").apply {

            // Stack labels come from the newest model, and the colour count comes from the first
            // bar's segment count. They line up with the segments only when every model has the
            // same activities in the same order.
            stackLabels = showActivityList.last().activities.map { it.name }.toTypedArray()
            setColors(*getColors(barEntries[0].yVals.size))
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
        }
        val barData=BarData(barSet).apply {
            barWidth=0.4F
        }

        val lineData=LineData()
        val lineSet=LineDataSet(lineEntries,"").apply {
            // Uses the palette colour at the last activity's index. With 5 activities that is
            // sysColors[4], the same colour as the fifth bar segment.
            color= sysColors[showActivityList.last().activities.size-1]
            lineWidth=1.5F
            mode=LineDataSet.Mode.LINEAR
            setDrawValues(false)
            setDrawCircles(false)
            // The line is plotted against the right axis, while the bars use the left axis.
            axisDependency = YAxis.AxisDependency.RIGHT
            form=Legend.LegendForm.LINE
        }
        lineData.addDataSet(lineSet)
        val combinedData=CombinedData().apply {
            setData(barData)
            setData(lineData)
        }

        chart.xAxis.let {
            // The x range is padded by half a unit on each side so the outer bars (width 0.4) are
            // not cut. With 12 points the range runs from -0.5 to 11.5.
            it.axisMinimum = -0.5F
            it.axisMaximum = combinedData.xMax + 0.5f
            it.labelRotationAngle=-60F
            // Asks for one label per data point, and granularity 1 keeps the labels on whole
            // indexes.
            it.labelCount=xAxisLabels.size
        }
        chart.data=combinedData
        chart.invalidate()
    }


    /**
     * Returns the first length colours in palette order, one per stack segment.
     */
    private fun getColors(length:Int):IntArray{
        return sysColors.copyOfRange(0,length)
    }

}
