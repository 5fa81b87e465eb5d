/*
 * Wraps a `LineChart`. `init` sets up the axes and the `SpotLeverMarketView` marker once, and
 * `setChartData` rebuilds a single line from a `SpotDataBean` on each call. Each x value is an
 * index into `dates`, and each y value is the first number of the matching row. Each entry carries
 * a `SpotLeverMarketBean` for the marker. The axis formatters read the same `dates` list and the
 * chosen period, and the viewport opens on the last 20 points.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotLeverMarketBean
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galvenia.common.utils.BLResUtils

class SpotLineChartPanel(val chart: LineChart) {

    init {
        initChart()
    }

    private fun initChart() {
        chart.run {
            initBaseSetting()
            xAxis.run {
                setDrawGridLines(false)
                setLabelCount(5)
            }
            axisLeft.run {
                setLabelCount(3, true)
            }
            setAdapterScrollingConflict(true)

            val mv = SpotLeverMarketView(context)
            // The marker keeps a reference to the chart so MPAndroidChart can keep it inside the
            // chart bounds when it is drawn.
            mv.chartView = chart
            marker = mv
            setDrawMarkers(true)
            setAdapterScrollingConflict(true)
        }
    }


    fun setChartData(result: SpotDataBean, time: Int) {
        // Cleared first, so when `dates` or `dataList` is empty the chart is left blank.
        chart.clear()

        val dates = result.dates
        val dataList = result.values()
        val name = result.names?.get(0)
        val valuesList = mutableListOf<Entry>()
        // The extremes span every number in every row, even though only the first number of each
        // row is plotted; with no values both are 0.0.
        val maxValue = dataList.flatten().maxOrNull() ?: 0.0
        val minValue = dataList.flatten().minOrNull() ?: 0.0
        if (!dates.isNullOrEmpty()) {
            if (dataList.isNotEmpty()) {
                // Entries stop at the shorter of the two lists; 30 dates with 25 rows give indices
                // 0 to 24.
                for (index in dates.indices) {
                    if (index >= dataList.size) {
                        break
                    }
                    val value = dataList[index][0]
                    val bean = SpotLeverMarketBean(dates[index], value)
                    valuesList.add(Entry(index.toFloat(), value.toFloat(), bean))
                }

                val dataSet = LineDataSet(valuesList, name)
                dataSet.apply {
                    this.setDrawValues(false)
                    this.color = BLResUtils.getColor(R.color.color_01E0AF)
                    this.setDrawCircles(false)
                    this.setDrawVerticalHighlightIndicator(true)
                    this.setDrawHorizontalHighlightIndicator(false)
                    this.enableDashedHighlightLine(15f, 10f, 0f)
                    this.setHighlightEnabled(true)
                    this.setHighLightColor(BLResUtils.getColor(R.color.color_c2c5cc))
                }

                val lineData = LineData(dataSet)

                // Bounds fixed by an earlier call are reset, so they cannot clip the new data
                // before the new limits are set.
                chart.xAxis.resetAxisMaximum()
                chart.xAxis.resetAxisMinimum()
                chart.axisLeft.resetAxisMaximum()
                chart.axisLeft.resetAxisMinimum()

                chart.data = lineData

                // This adds headroom: a max of 50 gives an axis top of 60, and a min of 10 gives a
                // bottom of 8. A non-positive extreme keeps the automatic bound.
                if (maxValue > 0) {
                    chart.axisLeft.axisMaximum = (maxValue * 1.2).toFloat()
                }

                if (minValue > 0) {
                    chart.axisLeft.axisMinimum = (minValue * 0.8).toFloat()
                }

                // Half an index of margin on each side, so points 0 to 24 span -0.5 to 24.5 and
                // the end points do not touch the edges.
                chart.xAxis.axisMinimum = chart.data.xMin - 0.5f
                chart.xAxis.axisMaximum = chart.data.xMax + 0.5f

                chart.xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val dateVolume = dates.size
                        val valueInt = value.toInt()
                        // `toInt()` truncates toward zero, and any index outside `dates` gets an
                        // empty label.
                        if (valueInt >= 0 && valueInt < dateVolume) {
                            val format = BLDateFormat.formatTime(
                                dates[valueInt],
                                CurrencyPeriod.getChartTimeFormat(time)
                            )
                            return format
                        } else {
                            return ""
                        }
                    }
                }
                chart.axisLeft.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Zero is shown as plain "0"; other values go through the two-digit market
                        // format.
                        if (value == 0f) {
                            return "0"
                        } else {
                            return MarketFormat.parseMarketDouble(value.toDouble(), 2)
                        }
                    }
                }

                //缩放
                chart.fitScreen()
                // 缩放展示的 x 数量
                chart.setVisibleXRangeMaximum(20F)
                // `fitScreen` resets the zoom, and the 20-unit window sets the initial scale. With
                // 30 points, xMax is 29, so the view starts at 9.5 and ends at 29.5, which matches
                // the axis maximum.
                if (valuesList.size > 20) {
                    chart.moveViewToX(chart.data.xMax - 19.5f)
                }

                chart.invalidate()
                // Posted so the 20-unit window is applied first; raising the limit to 500
                // afterwards lets the user zoom out past it.
                chart.post {
                    chart.setVisibleXRangeMaximum(500F)
                }
            }
        }
    }
}
