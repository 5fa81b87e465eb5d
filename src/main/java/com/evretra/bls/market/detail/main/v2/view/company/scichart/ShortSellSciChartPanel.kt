/*
 * Draws a short-interest chart with two line series on one category date axis: hold ratio on a
 * left percent axis and closing price on a right numeric axis. Each batch passed to addData is put
 * at the front of source. Both series are then rebuilt from the whole list, and the visible window
 * is set to pageSize points. Panning the window to either end of the data calls
 * loadDataDispatcher, whose listener is set through setOnLoadDataListener. While the crosshair is
 * shown, a custom annotation holds a marker view filled from the nearest point and moves to the
 * side of the chart away from the crosshair.
 */
package com.evretra.bls.market.detail.main.v2.view.company.scichart

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.scichart.panel.BaseChartPanel
import com.evretra.bls.uilib.scichart.provider.SLDateLabelProvider
import com.evretra.bls.uilib.scichart.provider.SLNumericLabelProvider
import com.evretra.bls.uilib.scichart.provider.SLTickProvider
import com.scichart.charting.visuals.SciChartSurface
import com.scichart.charting.visuals.annotations.AnnotationCoordinateMode
import com.scichart.charting.visuals.annotations.CustomAnnotation
import com.scichart.charting.visuals.annotations.HorizontalAnchorPoint
import com.scichart.charting.visuals.annotations.VerticalAnchorPoint
import com.scichart.charting.visuals.axes.AutoRange
import com.scichart.charting.visuals.axes.AxisAlignment
import com.scichart.charting.visuals.axes.IAxis
import com.scichart.charting.visuals.axes.IAxisCore
import com.scichart.charting.visuals.axes.NumericAxis
import com.scichart.core.framework.UpdateSuspender
import com.scichart.data.model.DoubleRange
import com.scichart.data.model.IRange
import com.scichart.extensions.builders.AxisBuilder
import com.scichart.extensions.builders.FontStyleBuilder
import com.scichart.extensions.builders.SciChartBuilder
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLResUtils

import java.util.ArrayList
import java.util.Collections
import java.util.Date

import kotlin.LazyThreadSafetyMode
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ShortSellSciChartPanel(surface: SciChartSurface) : BaseChartPanel(surface) {
    /**
     * Receives the load-previous and load-more requests from onVisibleRangeChanged and is reset
     * after each batch that addData applies.
     */
    private val loadDataDispatcher = LoadDataDispatcher()

    /**
     * Number of points shown in the window that addData sets after each batch.
     */
    private var pageSize = 20
    /**
     * 数据源
     */
    private val source = mutableListOf<ShortInterestBean>()
    /**
     * Label provider for the right axis; addData sets its precision, and the crosshair marker
     * reads that precision back.
     */
    private val numberProvider: SLNumericLabelProvider by lazy(LazyThreadSafetyMode.NONE) { SLNumericLabelProvider() }

    // 持仓比例
    private val holdRatioData = sciChartBuilder.newXyDataSeries(Date::class.java, Double::class.javaObjectType).withAcceptsUnsortedData().withSeriesName("r").build()

    // 收盘价
    private val closeData = sciChartBuilder.newXyDataSeries(Date::class.java, Double::class.javaObjectType).withAcceptsUnsortedData().withSeriesName("c").build()

    // 持仓比例
    private val holdRatioSeries = sciChartBuilder.newLineSeries().withDataSeries(holdRatioData).withYAxisId("left").withXAxisId("xAxis")
        .withStrokeStyle(BLResUtils.getColor(R.color.color_chart_c6), 1f, true)
        .build()

    // 收盘价
    private val closeSeries = sciChartBuilder.newLineSeries().withDataSeries(closeData).withYAxisId("right").withXAxisId("xAxis")
        .withStrokeStyle(BLResUtils.getColor(R.color.font_3), 1f, true)
        .build()

    /**
     * Wrap-content layout lets the annotation size itself to the marker's current text.
     */
    private val markerView = MarketChartShortSellMarker(surface.context).apply {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Relative mode makes X1 0.02 and Y1 0.45 fractions of the chart area, so the marker stays put
     * while panning; dispatchCrossHairOnMove changes only its anchor and X1.
     */
    private val markerAnnotation: CustomAnnotation by lazy(LazyThreadSafetyMode.NONE) {
        SciChartBuilder.instance().newCustomAnnotation()
            .withX1(0.02)
            .withY1(0.45)
            .withXAxisId("xAxis")
            .withYAxisId("right")
            .withContent(markerView)
            .withCoordinateMode(AnnotationCoordinateMode.Relative)
            .withHorizontalAnchorPoint(HorizontalAnchorPoint.Left)
            .withVerticalAnchorPoint(VerticalAnchorPoint.Center).withZIndex(100)
            .build()
    }

    /**
     * Axes with the ids "xAxis", "left" and "right" are added in the same suspended block as the
     * series that refer to those ids, so the surface redraws once with everything attached.
     */
    override fun initChart() {
        super.initChart()

        surface.setTheme(R.style.SciChart_Bright_Spark)

        // 初始化X轴
        val xAxis = initXAxis(sciChartBuilder.newCategoryDateAxis()).apply {
            // Every pan or zoom of the x axis goes through onVisibleRangeChanged, which is where
            // paging is triggered.
            setVisibleRangeChangeListener { axis, oldRange, newRange, isAnimating ->
                onVisibleRangeChanged(axis, oldRange as IRange<*>, newRange as IRange<*>, isAnimating)
            }
        }

        UpdateSuspender.using(surface) {
            // 添加X和Y轴到图表
            Collections.addAll(surface.xAxes, xAxis)
            Collections.addAll(
                surface.yAxes,
                initCloseYAxis(sciChartBuilder.newNumericAxis()),
                initHoldRatioYAxis(sciChartBuilder.newNumericAxis())
            )
            Collections.addAll(surface.chartModifiers, modifierGroup, gestureModifier)
            Collections.addAll(surface.renderableSeries, holdRatioSeries, closeSeries)
        }
    }

    /**
     * A category axis spaces points by index, so visible ranges and crosshair x values are point
     * indices; growBy pads only the low side by 1%.
     */
    private fun initXAxis(builder: AxisBuilder.CategoryDateAxisBuilder): IAxis {
        return builder.withAxisId("xAxis")
            .withIsLabelCullingEnabled(false)
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMaxAutoTicks(6)
            .withDrawMajorGridLines(false)
            .withLabelProvider(SLDateLabelProvider())
            .withVisibleRange(curVisibleRange)
            .withGrowBy(0.01, 0.0)
            .withTickLabelStyle(FontStyleBuilder(BLAndroidUtils.app()).withTextSize(10f, TypedValue.COMPLEX_UNIT_SP).withTextColor(BLResUtils.getColor(R.color.font_3)).build())
            .build()
    }

    /**
     * Right axis for closing price: it always auto-ranges to the visible data with 20% padding
     * above and below. Horizontal grid lines come only from this axis.
     */
    private fun initCloseYAxis(builder: AxisBuilder.NumericAxisBuilder): IAxis {
        return (builder.withAxisId("right")
            .withIsLabelCullingEnabled(false)
            .withGrowBy(DoubleRange(0.2, 0.2))
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withMajorTickLineStyle(BLResUtils.getColor(R.color.gray_divider), 1.0F, true)
            .withMaxAutoTicks(5)
            .withAutoRangeMode(AutoRange.Always)
            .withLabelProvider(numberProvider)
            .withAxisAlignment(AxisAlignment.Right)
            .withTickLabelStyle(FontStyleBuilder(BLAndroidUtils.app()).withTextSize(10f, TypedValue.COMPLEX_UNIT_SP).withTextColor(BLResUtils.getColor(R.color.font_3)).build())
            .build() as NumericAxis).apply {
            tickProvider = SLTickProvider(5)
        }
    }

    /**
     * Left axis for hold ratio with the same auto-range and padding, labelled by a
     * PercentLabelProvider at its default precision; its grid lines are off so they do not double
     * the right axis's lines.
     */
    private fun initHoldRatioYAxis(builder: AxisBuilder.NumericAxisBuilder): IAxis {
        return (builder.withAxisId("left")
            .withIsLabelCullingEnabled(false)
            .withGrowBy(DoubleRange(0.2, 0.2))
            .withDrawMajorBands(false)
            .withDrawMajorTicks(false)
            .withDrawMinorTicks(false)
            .withDrawMajorGridLines(false)
            .withMaxAutoTicks(5)
            .withAutoRangeMode(AutoRange.Always)
            .withLabelProvider(PercentLabelProvider())
            .withAxisAlignment(AxisAlignment.Left)
            .withTickLabelStyle(FontStyleBuilder(BLAndroidUtils.app()).withTextSize(10f, TypedValue.COMPLEX_UNIT_SP).withTextColor(BLResUtils.getColor(R.color.font_3)).build())
            .build() as NumericAxis).apply {
            tickProvider = SLTickProvider(5)
        }
    }

    /**
     * The when takes the first matching branch, so if the whole data range is visible (e.g. data
     * 0..19, visible 0..20), only load-previous fires. Both branches pass the settlement date of
     * source's first element.
     */
    private fun onVisibleRangeChanged(axis: IAxisCore, oldRange: IRange<*>?, newRange: IRange<*>?, isAnimating: Boolean) {
        val max = axis.visibleRange.maxAsDouble
        val min = axis.visibleRange.minAsDouble
        val dataMax = axis.dataRange?.maxAsDouble ?: 0.0
        val dataMin = axis.dataRange?.minAsDouble ?: 0.0
        val safeMax = if (max.isNaN()) 0.0 else max
        val safeMin = if (min.isNaN()) 0.0 else min
        val safeDataMax = if (dataMax.isNaN()) 0.0 else dataMax

        if (source.size > 0) {
            when {
                safeMin <= dataMin -> {
                    loadDataDispatcher.dispatchLoadPrevious(source.first().settlementDate)
                }
                safeMax >= safeDataMax -> {
                    loadDataDispatcher.dispatchLoadMore(source.first().settlementDate)
                }
            }
        }
    }

    /**
     * Clears only the backing list; the drawn series keep their points until the next addData
     * replaces them.
     */
    fun reset() {
        source.clear()
    }

    /**
     * An empty batch returns before anything changes, so precision and the visible range stay as
     * they were.
     */
    fun addData(list: List<ShortInterestBean>, precision: Int) {
        if (list.isEmpty()) return
        numberProvider.precision = precision
        val lastSize = source.size
        // Each new batch goes in front of the existing points, so earlier pages are the ones
        // loaded later.
        source.addAll(0, list)
        val currentSize = source.size
        // startIndex equals list.size, which is the new index of the point that was first before
        // this batch.
        val startIndex = currentSize - lastSize

        // One date list is shared by both appends, so both series have identical x values at every
        // index.
        val dataList = ArrayList<Date>(source.size)
        source.forEach {
            dataList.add(Date(it.settlementDate))
        }
        // Clearing and re-appending under the suspender redraws once, without an empty frame in
        // between.
        UpdateSuspender.using(surface) {
            holdRatioData.clear()
            closeData.clear()
            holdRatioData.append(dataList, source.map { it.holdRatio })
            // A missing close price becomes NaN, so the point keeps its index and the two series
            // stay aligned.
            closeData.append(dataList, source.map { it.closePrice?.toDouble() ?: Double.NaN })
        }
        if (lastSize == 0) {// 第一次，将滚动条放到最右边
            // First batch of 50 with pageSize 20 shows indices 30..50, which is the newest end of
            // the data.
            resetVisibleRange(max(0.0, (currentSize - pageSize).toDouble()), currentSize.toDouble())
        } else {// 尾数不变
            // Example: 50 points, then a batch of 30, gives the window 30..50, so the point that
            // was at the left edge stays there.
            resetVisibleRange(startIndex.toDouble(), (startIndex + pageSize).toDouble())
        }
        loadDataDispatcher.reset()
    }

    override fun dispatchCrossHairOnShow() {
        super.dispatchCrossHairOnShow()

        // Guards against adding the same annotation twice when show is dispatched repeatedly.
        if (!surface.annotations.contains(markerAnnotation)) {
            Collections.addAll(surface.annotations, markerAnnotation)
        }
    }

    override fun dispatchCrossHairOnHide() {
        super.dispatchCrossHairOnHide()

        surface.annotations.remove(markerAnnotation)
    }

    override fun dispatchCrossHairOnMove(x: Double, y: Double) {
        // Rounding snaps the crosshair to the nearest category index.
        super.dispatchCrossHairOnMove(x.roundToInt().toDouble(), y)
        if (source.isNotEmpty()) {
            // Clamps the rounded x into 0..size-1, e.g. x = -0.4 gives 0 and x past the last point
            // gives the last index.
            val index = min(max(x.roundToInt(), 0), source.size - 1)
            markerView.updateData(source[index], numberProvider.precision).also {
                // centerX holds min + max, so centerX / 2 is the window's midpoint. For window
                // 30..50 the midpoint is 40; x = 35 puts the marker right-anchored at 0.98, on the
                // side away from the crosshair.
                val centerX = (curVisibleRange.max as Number).toDouble() + (curVisibleRange.min as Number).toDouble()
                if (x < centerX / 2) {
                    markerAnnotation.horizontalAnchorPoint = HorizontalAnchorPoint.Right
                    markerAnnotation.setX1(0.98)
                } else {
                    markerAnnotation.horizontalAnchorPoint = HorizontalAnchorPoint.Left
                    markerAnnotation.setX1(0.02)
                }
            }
        }
    }

    /**
     * The listener is handed to the dispatcher, which receives the paging requests from
     * onVisibleRangeChanged.
     */
    fun setOnLoadDataListener(onLoadDataListener: OnLoadDataListener?) {
        loadDataDispatcher.setOnLoadDataListener(onLoadDataListener)
    }
}
