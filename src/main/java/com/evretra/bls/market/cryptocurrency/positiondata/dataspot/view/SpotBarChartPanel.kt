/*
 * Turns a SpotDataBean into a grouped chart with one buy bar and one sell bar per date. The
 * constructor installs a shared marker view and the custom renderer once. setData runs on each
 * refresh: it rebuilds both data sets, groups the bars, passes the left-axis maximum to the
 * renderer as the highlight height, and scrolls to the newest group.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotCountMarketBean
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.widget.initBaseSetting
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galvenia.common.utils.BLResUtils

class SpotBarChartPanel(val chart: BarChart) {

    /**
     * Copied into every marker bean to format the buy and sell amounts in the tooltip.
     */
    var precision = 2  //小数位数

    private var barRenderer: SpotBarChartRenderer? = null

    init {
        chart.initBaseSetting()
        chart.setForceDrawMarkers(true)
        chart.xAxis.setDrawGridLines(false)//不显示x轴网格线
        chart.xAxis.setGranularity(1f)//X轴最小间隔为1
        chart.xAxis.setLabelCount(5)//X轴显示5个标签
        chart.axisLeft.setLabelCount(6, true)
        chart.axisLeft.axisMinimum = 0f
        chart.setAdapterScrollingConflict(true);
        val markerView = SpotCountMarketView(chart.context)
        barRenderer = SpotBarChartRenderer(chart, markerView)
        markerView.setChartView(chart)
        chart.marker = markerView
        chart.setDrawMarkers(true)
        chart.renderer = barRenderer
        chart.setAdapterScrollingConflict(true)
    }

    fun setData(res: SpotDataBean, time: Int, currency: String) {
        // Clearing first means an early return on empty dates or values leaves an empty chart
        // rather than the previous data.
        chart.clear()
        val xs: List<Long>? = res.dates        //X轴数据
        val lines: List<List<Double>> = res.values()   //Y轴数据,1.买单数量   2.卖单数量

        val entries1: MutableList<BarEntry> = ArrayList()
        val entries2: MutableList<BarEntry> = ArrayList()
        if (xs.isNullOrEmpty() || lines.isEmpty()) {
            return
        }

        val xSize = xs.size
        for (i in 0 until xSize) {
            if (lines.size >= 2) {
                // Row i of values supplies the buy amount at index 0 and the sell amount at index
                // 1.
                val buy = lines[i][0]
                val sell = lines[i][1]
                val markBean =
                    SpotCountMarketBean(
                        xs[i],
                        buy,
                        sell,
                        currency,
                        precision
                    )
                // Both bars of a date share one bean, so highlighting either bar shows the same
                // tooltip.
                val entry1 = BarEntry(i.toFloat(), buy.toFloat(), markBean)
                val entry2 = BarEntry(i.toFloat(), sell.toFloat(), markBean)
                entries1.add(entry1)
                entries2.add(entry2)
            }
        }

        val set1 = BarDataSet(entries1, "")
        set1.color = BLResUtils.getColor(R.color.color_EF5350)
        set1.highLightColor = BLResUtils.getColor(R.color.color_EDEEF0)
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true

        val set2 = BarDataSet(entries2, "")
        set2.color = BLResUtils.getColor(R.color.color_26A69A)
        set2.highLightColor = BLResUtils.getColor(R.color.color_EDEEF0)
        set2.setDrawValues(false)
        set2.isHighlightEnabled = true

        //将原始数据转为BarData
        val data = BarData(set1, set2)

        chart.apply {
            xAxis.resetAxisMinimum()//重置之前设置
            xAxis.resetAxisMaximum()//重置之前设置

            this.data = data
            (this.data as BarData).barWidth = 0.2f//设置barwidth
            /**x轴规划 无缝衔接*/
            xAxis.isCenterAxisLabels = true
            xAxis.axisMinimum = 0f
            // Group width is 2 × (0.2 bar + 0.05 space) + 0.5 group space = 1.0, so the axis ends
            // at xSize. For example, 30 dates give a maximum of 30, and group i fills [i, i+1).
            xAxis.axisMaximum =
                barData.getGroupWidth(0.5f, 0.05f) * xSize     //设置bar要显示的范围区间的大小,不调用那么看到的效果就是最后一个bar是一半的样子
            fitScreen()//重置缩放
            this.setVisibleXRangeMaximum(5f)
        }.let {
            barRenderer?.maxValue = it.axisLeft.axisMaximum
            // The 0.5 and 0.05 here must match getGroupWidth above and the renderer's 0.05, or the
            // bars, axis range and highlight drift apart; grouping also depends on the barWidth
            // set earlier.
            it.groupBars(0f, 0.5f, 0.05f)
        }


        chart.xAxis.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Centered labels sit mid-group, so 3.5 truncates to index 3; values outside 0
                // until xSize get an empty label.
                val index = value.toInt()
                if ((index < 0) || (index >= xSize)) {
                    return ""
                }
                return com.evretra.bls.uilib.utils.time.BLDateFormat.formatTime(
                    xs[index],
                    CurrencyPeriod.Companion.getChartTimeFormat(time)
                )
            }

        })
        chart.axisLeft.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Zero is printed as a bare 0; every other tick uses two-decimal abbreviated
                // formatting.
                if (value.toFloat() == 0f) {
                    return "0"
                }
                return MarketFormat.formatBigDataStr(value.toDouble(),2)
            }
        })
        chart.moveViewToX((chart.data as BarData).xMax)
        chart.invalidate()
        // Posted so it runs after this pass, raising the visible-range limit from 5 to 100 groups
        // once the first viewport is set.
        chart.post {
            chart.setVisibleXRangeMaximum(100f)
        }
    }

}
