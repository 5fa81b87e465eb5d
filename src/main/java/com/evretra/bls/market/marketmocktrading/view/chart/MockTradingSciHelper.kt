/*
 * Sets up a SciChart surface and feeds it one mountain (area) series of prices over a category
 * date axis. configChart must run first, because it stores the surface and attaches the axes and
 * modifiers that the other methods reach through the surface field. setData replaces the mountain
 * series with historical data. receivePush then either appends a new bar or updates the last one
 * from live quotes, and moves a dashed last-price line. getLastPrice reads back the newest y
 * value.
 */
package com.evretra.bls.market.marketmocktrading.view.chart

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity

import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketStockValueBean
import com.evretra.bls.uilib.entity.market.CT4KLinePeriod
import com.evretra.bls.uilib.entity.market.HistoryReturnBean
import com.evretra.bls.uilib.widget.sci.MySciChartSurface
import com.scichart.charting.ClipMode
import com.scichart.charting.Direction2D
import com.scichart.charting.model.dataSeries.XyDataSeries
import com.scichart.charting.modifiers.ModifierGroup
import com.scichart.charting.visuals.annotations.HorizontalLineAnnotation
import com.scichart.charting.visuals.axes.AutoRange
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.charting.visuals.renderableSeries.BaseRenderableSeries
import com.scichart.charting.visuals.renderableSeries.FastMountainRenderableSeries
import com.scichart.core.framework.UpdateSuspender
import com.scichart.data.model.DoubleRange
import com.scichart.drawing.common.SolidPenStyle
import com.scichart.extensions.builders.AxisBuilder
import com.scichart.extensions.builders.FontStyleBuilder
import com.scichart.extensions.builders.SciChartBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import java.util.Collections
import java.util.Date

import kotlin.math.pow

/**
 * Description: 分时图模板
 */
class MockTradingSciHelper {
    /**
     * Passed to the modifier group in initModifiers so that modifiers sharing this group name get
     * the same motion events.
     */
    val SHARED_MOTION_EVENTS = "SharedMotionEvents"

    var surface: MySciChartSurface? = null

    val sciChartBuilder: SciChartBuilder = SciChartBuilder.instance()

    var xAxis: IAxis? = null
    var yAxis: IAxis? = null
    var modifierGroup: ModifierGroup? = null
    private val gestureModifier = SLGestureModifier()

    //配置坐标轴、缩放、手势等要素
    fun configChart(surface: MySciChartSurface) {
        this.surface = surface
        this.surface!!.setTheme(R.style.SciChart_Mock_Trade)
        val xAxisBuilder = sciChartBuilder.newCategoryDateAxis()
        xAxis = initXAxis(xAxisBuilder)

        val yAxisBuilder = sciChartBuilder.newNumericAxis()
        yAxis = initYAxis(yAxisBuilder)
        xAxis!!.setVisibleRangeChangeListener { core, before, after, isAnimated ->

        }

        modifierGroup = initModifiers()
        // Adds the axes and modifiers inside a suspended update so the surface redraws once. The
        // gesture modifier is added after the group.
        UpdateSuspender.using(this.surface) {
            Collections.addAll(this.surface!!.xAxes, xAxis)
            Collections.addAll(this.surface!!.yAxes, yAxis)
            Collections.addAll(this.surface!!.chartModifiers, modifierGroup, gestureModifier)

        }

    }

    /**
     * bean.time is in seconds. The method works on the first FastMountainRenderableSeries, which
     * setData keeps as the only mountain series.
     */
    fun receivePush(bean: MarketStockValueBean, period: Int, chartMode: Int?) {
        UpdateSuspender.using(this.surface) {
            val dataSeries = surface?.renderableSeries?.firstOrNull {
                it is FastMountainRenderableSeries
            }?.dataSeries as XyDataSeries<Date, Double>?
            dataSeries?.apply {
                // With no history loaded there is no last bar to measure the next bar time from.
                if (count == 0) return@using
                val nextChartTime = bean.time * 1000
                //根据周期获取当前正在绘制的k线的毫秒数
                val lastKLineTime = xValues.last().time + CT4KLinePeriod.run { period.toTime() }
                // 0 取买价，1 取卖价，其余取收盘价
                val close = when (chartMode) {
                    0 -> bean.bidPrice
                    1 -> bean.askPrice
                    else -> bean.close
                }
                // Example with one-minute bars: the last x is 60000 ms, so lastKLineTime is
                // 120000. A push at 125 s (125000 ms) appends a point stamped 120000, the bar
                // boundary rather than the push time. A push at 90 s only updates the last y.
                if (nextChartTime >= lastKLineTime) {
                    append(Date(lastKLineTime), close)
                    // Keeps the visible width and scrolls so the new last index sits at the right
                    // edge. With range 0..100 and count now 151, the range becomes 50..150.
                    val range = surface?.xAxes?.first()?.visibleRange as DoubleRange?
                    if (range != null) {
                        val pageCount = range.max.toDouble() - range.min.toDouble()
                        val xStart = count - 1 - pageCount
                        val xEnd = count - 1.toDouble()
                        range.setMinMax(xStart, xEnd)
                    }
                } else {
                    //更新最后一个
                    updateYAt(count - 1, close)
                }
                // Runs after both an append and an update, so the price line always follows the
                // latest quote.
                updateLastPriceAnnotation(close!!)
            }
        }
    }

    /**
     * kLine.t holds times in seconds and kLine.c holds closes matched by index, so c must be at
     * least as long as t.
     */
    fun setData(kLine: HistoryReturnBean) {
        val dataSeries = sciChartBuilder.newXyDataSeries(Date::class.java, Double::class.javaObjectType)
            .withAcceptsUnsortedData()
            .withSeriesName("")
            .build()
        for ((index, time) in kLine.t.withIndex()) {
            dataSeries.append(Date(time * 1000), kLine.c[index])
        }
        // The old series is removed before the new one is added, so receivePush and getLastPrice
        // find the fresh data.
        mountainSeries?.apply {
            surface?.renderableSeries?.remove(this)
        }
        mountainSeries =
            sciChartBuilder.newMountainSeries().withDataSeries(dataSeries).withAreaFillLinearGradientColors(
                BLResUtils.getColor(R.color.theme_c0),BLResUtils.getColor(R.color.main_c5)
            )
            .build()
        surface?.renderableSeries?.add(mountainSeries)
        //设置精度
        surface?.yAxes?.firstOrNull()?.setMinimalZoomConstrain(1 / 10.0.pow(kLine.precision))
        surface?.yAxes?.firstOrNull()?.setLabelProvider(SLNumericLabelProvider(kLine.precision))
        // Shows every point; 240 bars give a visible range of 0.0 to 240.0 in category indices.
        surface?.xAxes?.first()?.setVisibleRange(DoubleRange(0.0, kLine.t.size.toDouble()))
    }

    //水平标注-股票最新价格
    var curPriceAnnotation: HorizontalLineAnnotation? = null
    /**
     * Built lazily on the first call with a dashed pen and a white 10sp label. Later calls only
     * move y1.
     */
    fun updateLastPriceAnnotation(value: Double) {
        surface?.run {

            if (curPriceAnnotation == null) {
                val style = SolidPenStyle(BLResUtils.getColor(R.color.kMarkerColor), false, 1F, floatArrayOf(7F, 3F, 3F))

                curPriceAnnotation = sciChartBuilder.newHorizontalLineAnnotation()
                    .withStroke(style)
                    .withAnnotationLabel()
                    .withHorizontalGravity(Gravity.FILL_HORIZONTAL).build()
                curPriceAnnotation?.annotationLabels?.get(0)?.setFontStyle(
                    FontStyleBuilder(BLAndroidUtils.app())
                        .withTypeface(Typeface.DEFAULT)
                        .withTextSize(10f, TypedValue.COMPLEX_UNIT_SP)
                        .withTextColor(Color.WHITE)
                        .build()
                )
                annotations.add(curPriceAnnotation)
            }
            curPriceAnnotation?.y1 = (value)
        }
    }

    /**
     * Returns null when there is no mountain series or when it holds no points.
     */
    fun getLastPrice(): Double? {
        return (surface?.renderableSeries?.firstOrNull {
            it is FastMountainRenderableSeries
        }?.dataSeries as XyDataSeries<Date, Double>?)?.run {
            //获取最后一个收盘价格
            if (count == 0) null else yValues.lastOrNull()
        }
    }

    /**
     * Pinch zoom, plus zoom and pan along X only, clipped at the data extents. Y is rescaled to
     * fit after zooming.
     */
    private fun initModifiers(): ModifierGroup {

        return sciChartBuilder.newModifierGroup().withMotionEventsGroup(SHARED_MOTION_EVENTS)
            .withPinchZoomModifier()
            .build()
            .withZoomPanModifier()
            .withXyDirection(Direction2D.XDirection)
            .withReceiveHandledEvents(true)
            .withClipModex(ClipMode.ClipAtExtents)
            .withZoomExtentsY(true).build().build()
    }

    var mountainSeries: BaseRenderableSeries? = null

    protected fun initXAxis(xAxisBuilder: AxisBuilder.CategoryDateAxisBuilder): IAxis {
        val axis = xAxisBuilder
            .withIsLabelCullingEnabled(false)
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMaxAutoTicks(4)
            .withLabelProvider(SLDateLabelProvider())
            .withGrowBy(0.01, 0.0)
            .build()
        return axis
    }

    /**
     * Y gets 20% padding above and below and always auto-ranges to the visible data, with at most
     * 5 auto ticks.
     */
    protected fun initYAxis(yAxisBuilder: AxisBuilder.NumericAxisBuilder): IAxis {
        val axis = yAxisBuilder
            .withIsLabelCullingEnabled(false)
            .withGrowBy(DoubleRange(0.2, 0.2))
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMaxAutoTicks(5)
            .withAutoRangeMode(AutoRange.Always)
            .withLabelProvider(SLNumericLabelProvider())
            .build()
        // Replaces the builder's tick provider after build, so the 5-tick SLTickProvider decides
        // where ticks go.
        axis.tickProvider = SLTickProvider(5)
        return axis
    }

}
