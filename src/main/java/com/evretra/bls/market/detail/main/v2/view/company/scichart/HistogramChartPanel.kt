/*
 * Draws short interest per settlement date as columns on a hidden category-date x-axis and a
 * hidden right y-axis, under the line chart. All points live in one XY series. Each addData
 * inserts its batch at index 0, so later calls place their points before the earlier ones, and
 * reset empties the series. The cross-hair position is rounded to a whole index so it snaps to a
 * column.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.scichart.panel.BaseChartPanel
import com.evretra.bls.uilib.scichart.provider.SLDateLabelProvider
import com.evretra.bls.uilib.scichart.provider.SLNumericLabelProvider
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.charting.visuals.axes.AutoRange
import com.scichart.charting.visuals.axes.AxisAlignment
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.charting.visuals.renderableSeries.FastColumnRenderableSeries
import com.scichart.core.framework.UpdateSuspender
import com.scichart.data.model.DoubleRange
import com.scichart.extensions.builders.AxisBuilder
import com.galvenia.common.utils.BLResUtils
import java.util.Collections
import java.util.Date
import kotlin.math.roundToInt

class HistogramChartPanel(surface: SciChartSurface) : BaseChartPanel(surface) {

    /**
     * Unsorted data is accepted because batches are inserted at the front rather than appended in
     * date order.
     */
    private val histogramData = sciChartBuilder
        .newXyDataSeries(Date::class.java, Double::class.javaObjectType)
        .withAcceptsUnsortedData()
        .withSeriesName("h")
        .build()

    /**
     * The axis ids "right" and "xAxis" must match the ids given in initHYAxis and initHXAxis, or
     * the series has no axes to bind to. Each column fills 0.8 of its category slot, and the
     * zero-width stroke uses the fill colour.
     */
    private val histogramSeries: FastColumnRenderableSeries = sciChartBuilder.newColumnSeries()
        .withDataSeries(histogramData)
        .withYAxisId("right")
        .withXAxisId("xAxis")
        .withDataPointWidth(0.8)
        .withStrokeStyle(BLResUtils.getColor(R.color.color_chart_c4), 0.0f)
        .withFillColor(BLResUtils.getColor(R.color.color_chart_c4))
        .build()

    override fun initChart() {
        super.initChart()
        // UpdateSuspender groups the axis, modifier and series additions into a single redraw.
        // modifierGroup and gestureModifier are inherited from BaseChartPanel.
        UpdateSuspender.using(surface) {
            Collections.addAll(surface.xAxes, initHXAxis(sciChartBuilder.newCategoryDateAxis()))
            Collections.addAll(surface.yAxes, initHYAxis(sciChartBuilder.newNumericAxis()))
            Collections.addAll(surface.chartModifiers, modifierGroup, gestureModifier)
            Collections.addAll(surface.renderableSeries, histogramSeries)
        }
    }

    /**
     * On a category axis, x values are point indices rather than times, so gaps between settlement
     * dates take no space. The axis is hidden, starts at curVisibleRange, and is padded by 1% on
     * the low side only.
     */
    private fun initHXAxis(builder: AxisBuilder.CategoryDateAxisBuilder): IAxis {
        return builder.withAxisId("xAxis")
            .withIsLabelCullingEnabled(false)
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMaxAutoTicks(6)
            .withDrawMajorGridLines(false)
            .withLabelProvider(SLDateLabelProvider())
            .withVisibility(View.GONE)
            .withVisibleRange(curVisibleRange)
            .withGrowBy(0.01, 0.0)
            .build()
    }

    /**
     * AutoRange.Always refits the y range to the data on every redraw, and a growBy of 0.2 on each
     * side adds padding. For example, data from 100 to 200 is shown from 80 to 220.
     */
    private fun initHYAxis(builder: AxisBuilder.NumericAxisBuilder): IAxis {
        return builder.withAxisId("right")
            .withIsLabelCullingEnabled(false)
            .withGrowBy(DoubleRange(0.2, 0.2))
            .withDrawMajorBands(false)
            .withVisibility(View.GONE)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMajorTickLineStyle(BLResUtils.getColor(R.color.gray_divider), 1.0f, true)
            .withMaxAutoTicks(3)
            .withAutoRangeMode(AutoRange.Always)
            .withLabelProvider(SLNumericLabelProvider())
            .withAxisAlignment(AxisAlignment.Right)
            .build()
    }

    fun reset() {
        histogramData.clear()
    }

    /**
     * The batch keeps its own order and lands before all existing points. A null interest becomes
     * NaN, so its date keeps a slot but carries no value.
     */
    fun addData(list: List<ShortInterestBean>, precision: Int) {
        UpdateSuspender.using(surface) {
            histogramData.insertRange(0,
                list.map { Date(it.settlementDate) },
                list.map { it.interest ?: Double.NaN }
            )
        }
    }

    /**
     * Rounding snaps the cross-hair to the nearest column index, so 3.6 becomes 4.0 and 3.4
     * becomes 3.0.
     */
    override fun dispatchCrossHairOnMove(x: Double, y: Double) {
        super.dispatchCrossHairOnMove(x.roundToInt().toDouble(), y)
    }
}
